/*
 * Hosts the short-video tabs: it shows the stored city, requests the list of video types, and only
 * when that succeeds builds the tab fragments. initView always puts a city-filtered "nearby" list
 * first, then a list with type "0", then one list per server type, all as VideoListFragments in a
 * ViewPager. A city picked in CityActivity comes back through onActivityResult and is pushed only
 * to the first tab. The city label is shown only while that first tab is selected.
 */
package com.brarano.ui.video;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.CityActivity;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.ui.search.SearchActivity;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class VideoMainActivity extends YjhActivity {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private ArrayList<TypeModel> types = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<YjhFragment> fragments = new ArrayList<>();
    private String city;
    /**
     * Kept so a city change reaches only the first tab; it stays null until the types request
     * succeeds.
     */
    private VideoListFragment nearbyFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_main;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // The default text is shown when no city has been stored yet.
        city = SPUtils.getInstance().getString("city", "定位中");
        tvCity.setText(city);
        typeGetI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // city picked in CityActivity
                case 4:
                    city = data.getStringExtra("city");
                    tvCity.setText(city);
                    // Until the types request succeeds there is no tab yet; initView then builds it
                    // with this city.
                    if (nearbyFragment != null) {
                        nearbyFragment.changeCity(city);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                ActivityUtils.startActivityForResult(this, CityActivity.class, 4);
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initView() {
        // Clearing first keeps tabs from being duplicated if initView runs again.
        titles.clear();
        fragments.clear();
        titles.add("附近");
        // Must stay at position 0, because onPageSelected ties the city label to that index.
        nearbyFragment = VideoListFragment.newInstance(null,city);
        fragments.add(nearbyFragment);
        titles.add("精选");
        // This tab filters by type "0" with no city.
        fragments.add(VideoListFragment.newInstance("0",null));
        for (TypeModel type : types) {
            titles.add(type.getName());
            fragments.add(VideoListFragment.newInstance(type.getId(),null));
        }
        // Titles and fragments are parallel lists, so each index gives one tab.
        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvCity.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the label's layout space, so the title bar does not shift
                    // between tabs.
                    tvCity.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tab.setViewPager(vp);
    }

    private void typeGetI() {
        netWorker.shortVideoType(new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog covers the whole types request and is dismissed in onFinish
                // whether it succeeds or fails.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
                types.clear();
                // Types are replaced, not appended, before the tabs are built.
                types.addAll(response.body().getInfor());
                initView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

}
