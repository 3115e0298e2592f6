/*
 * Shows Taobao goods split into category tabs. afterCreated sets the title, shows the search
 * button and requests the category list. Only when that request succeeds does setUi build one
 * TaoBaoListFragment per category name and link the tab strip to the pager. Until then the pager
 * is empty. Taps on the search button open TaoBaoSearchActivity, and the back icon closes this
 * screen.
 */
package com.brarano.ui.taobao;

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

public class TaoBaoHomeActivity extends YjhActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_home;
    }

    @Override
    protected View getViewAddMargin() {
        // vTitle is the view handed to the base class as the one to receive the added margin.
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("淘宝");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("搜索");
        typeI();
    }

    @OnClick({R.id.tv_right, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                ActivityUtils.startActivity(TaoBaoSearchActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The recommended tab comes first; after it, each category string serves both as a tab title
     * and as the fragment's argument, so the list order fixes the tab order.
     */
    private void setUi(final ArrayList<String> t) {
        final ArrayList<Fragment> fs = new ArrayList<>();
        fs.add(TaoBaoRecFragment.newInstance());
        for (String s : t) {
            fs.add(TaoBaoListFragment.newInstance(s));
        }
        t.add(0, "推荐");
        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), t, fs);
        vp.setAdapter(adapter);
        // Unselected tabs use 13sp grey text and the selected tab 16sp black, with both converted
        // to pixels first.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        // Called last, after the adapter and styles are set, so the tab strip is built from a
        // filled pager.
        tab.setViewPager(vp);
    }

    private void typeI() {
        // Only onSuccess is overridden, so on failure the screen keeps an empty pager, and any
        // error handling is left to JsonCallback.
        netWorker.taoBaoTypeList(new JsonCallback<BaseModel<ArrayList<String>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ArrayList<String>>> response) {
                ArrayList<String> infor = response.body().getInfor();
                setUi(infor);
            }
        });
    }
}
