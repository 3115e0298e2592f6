/*
 * Shows the JD home screen: a title bar with a search action above a tab strip and a ViewPager of
 * JdListFragment pages. afterCreated fills in the title bar and then requests the type list. Only
 * when that list arrives does setUi create one fragment per type and attach the pager to the tabs,
 * so until then the pager is empty. Back finishes the screen, and the right title text opens
 * JdSearchActivity.
 */
package com.brarano.ui.jingdong;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class JdHomeActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_home;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("京东");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("搜索");
        typeI();
    }

    @OnClick({R.id.tv_right, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                ActivityUtils.startActivity(JdSearchActivity.class);
                break;
        }
    }

    private void setUi(ArrayList<String> typeList) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The recommended page comes first; after it, each type serves as both a tab title and its
        // page's argument, in the same order, so titles and pages stay aligned.
        fragments.add(JdRecFragment.newInstance());
        for (String type : typeList) {
            fragments.add(JdListFragment.newInstance(type));
        }
        typeList.add(0, "推荐");
        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), typeList, fragments);
        vp.setAdapter(adapter);
        // Text sizes and padding are converted from sp or dp to pixels before being handed to the
        // tab layout.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
    }


    /**
     * 商品标签
     */
    private void typeI() {
        // Only onSuccess is overridden here, so after a failed request the pager stays without
        // pages.
        netWorker.jdTypeList(new JsonCallback<BaseModel<ArrayList<String>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ArrayList<String>>> response) {
                // An empty list yields a pager with no pages. A null body or null infor would
                // throw here, since nothing checks for it.
                ArrayList<String> lists = response.body().getInfor();
                setUi(lists);
            }
        });
    }
}
