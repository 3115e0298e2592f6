/*
 * Service home tab. On creation it wires page listeners, then requests home info; only when that
 * returns does it build the banner, the channel pager, the two top images and four content pages.
 * The bottom pager and four tab headers stay in step: swiping fires onPageSelected, tapping a
 * header calls setCurrentItem, and both paths end in changeTab, which restyles the headers. The
 * tvUps, tvDowns and fragments lists share one index order (like, live, cheap, good), so all three
 * must change together. The progress bar is hidden once the request ends, whatever its outcome.
 */
package com.brarano.ui.consume.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.blog.BlogMainActivity;
import com.brarano.ui.consume.BannerAdapter;
import com.brarano.ui.consume.ConsumeFragmentVpAdapter;
import com.brarano.ui.consume.ConsumeRecommendLiveFragment;
import com.brarano.ui.consume.CostcoTypeVpAdapter;
import com.brarano.ui.consume.HomeInfo;
import com.brarano.ui.consume.SettledActivity;
import com.brarano.util.ImageWorker;
import com.brarano.widget.ScaleViewPager;
import com.brarano.widget.WrapViewPager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecommendFragment extends YjhFragment {
    @BindView(R.id.banner)
    ScaleViewPager banner;
    @BindView(R.id.rg_banner)
    RadioGroup rgBanner;
    @BindView(R.id.progressbar)
    ProgressBar pBar;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.v_type)
    WrapViewPager vType;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindViews({R.id.tv_like_up, R.id.tv_live_up, R.id.tv_cheap_up, R.id.tv_good_up})
    List<TextView> tvUps;
    @BindViews({R.id.tv_like_down, R.id.tv_live_down, R.id.tv_cheap_down, R.id.tv_good_down})
    List<TextView> tvDowns;

    /**
     * Stays empty until the home info arrives, and the tab click handlers test it to tell whether
     * the pager has pages yet.
     */
    private ArrayList<YjhFragment> fragments = new ArrayList<>();
    private HomeInfo homeInfo;

    public static ServiceRecommendFragment newInstance() {
        Bundle args = new Bundle();

        ServiceRecommendFragment msf = new ServiceRecommendFragment();
        msf.setArguments(args);
        return msf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_recommend;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        banner.setCoverWidth(-SizeUtils.dp2px(12));
        banner.setMinScale(0.8f);
        // Keeps the indicator in step with the banner by checking the radio child at the selected
        // index, so the group needs a RadioButton child for every banner page.
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rgBanner.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vType.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rgType.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Swiping the bottom pager restyles the headers through the same changeTab that tapping
        // uses.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The request is sent after all listeners are attached, so the adapters it sets up are
        // already observed.
        infoGetI();
    }

    @OnClick({R.id.iv_city, R.id.iv_service, R.id.v_like, R.id.v_live, R.id.v_cheap, R.id.v_good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_city:
                ActivityUtils.startActivity(BlogMainActivity.class);
                break;
            case R.id.iv_service:
                Intent i = new Intent(getContext(), SettledActivity.class);
                // The settle screen is opened with type 2.
                i.putExtra("type", 2);
                startActivity(i);
                break;
            case R.id.v_like:
                // Before the home info loads, vp has no adapter, so tab taps are ignored; after
                // that, indices 0 to 3 match the order of the pages added in setTopBarUI.
                if (fragments.size() > 0) {
                    vp.setCurrentItem(0);
                }
                break;
            case R.id.v_live:
                if (fragments.size() > 0) {
                    vp.setCurrentItem(1);
                }
                break;
            case R.id.v_cheap:
                if (fragments.size() > 0) {
                    vp.setCurrentItem(2);
                }
                break;
            case R.id.v_good:
                if (fragments.size() > 0) {
                    vp.setCurrentItem(3);
                }
                break;
        }
    }

    /**
     * Called only from a successful response, so homeInfo is set by then. getTopChannels must hold
     * at least two entries, because entries 0 and 1 feed the city and service icons.
     */
    private void setTopBarUI() {
        BannerAdapter bAdapter = new BannerAdapter(getContext(), rgBanner, R.drawable.indicator_black, homeInfo.getBanners());
        banner.setAdapter(bAdapter);

        CostcoTypeVpAdapter ctvAdapter = new CostcoTypeVpAdapter(getContext(), 2, rgType, homeInfo.getMainChannels());
        vType.setAdapter(ctvAdapter);

        ImageWorker.loadPic(this, homeInfo.getTopChannels().get(0), R.mipmap.service_city, ivCity);
        ImageWorker.loadPic(this, homeInfo.getTopChannels().get(1), R.mipmap.service_settle, ivService);
        // The page order here fixes the tab indices: 0 is the project list of type 1, 1 is the
        // live list, and 2 and 3 are the project lists of types 2 and 3.
        fragments.add(ServiceRecommendProjectFragment.newInstance(1));
        fragments.add(ConsumeRecommendLiveFragment.newInstance(2));
        fragments.add(ServiceRecommendProjectFragment.newInstance(2));
        fragments.add(ServiceRecommendProjectFragment.newInstance(3));
        // The child fragment manager ties the pages to this fragment's lifecycle.
        ConsumeFragmentVpAdapter fragmentAdapter = new ConsumeFragmentVpAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(fragmentAdapter);
        // Setting an adapter does not fire onPageSelected for the first page, so the first tab is
        // styled here by hand.
        changeTab(0);
    }

    /**
     * 切换tab样式
     */
    private void changeTab(int index) {
        // The bound is fixed at 4 to match both header lists, so index must be 0 to 3. Every
        // header is reset first, and only then is the chosen one highlighted in red with a red
        // background on its lower label.
        for (int i = 0; i < 4; i++) {
            tvUps.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.txt_black));
            tvDowns.get(i).setBackground(null);
            tvDowns.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.txt_hint));
        }
        tvUps.get(index).setTextColor(ContextCompat.getColor(getContext(), R.color.txt_red));
        tvDowns.get(index).setBackgroundResource(R.drawable.bg_red_15);
        tvDowns.get(index).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    private void infoGetI() {
        netWorker.serviceHomeInfo(new JsonCallback<BaseModel<HomeInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<HomeInfo>> response) {
                // The home info is unwrapped from the response envelope and stored for setTopBarUI
                // to read.
                homeInfo = response.body().getInfor();
                setTopBarUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                pBar.setVisibility(View.GONE);
            }
        });
    }
}
