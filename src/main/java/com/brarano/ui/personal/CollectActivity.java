/*
 * Shows the favorites screen as six tabbed fragments in a ViewPager. A manage/done button in the
 * title bar toggles edit mode and pushes it to all six fragments at once. The fragments are kept
 * in fields so that changeEdit can reach every one of them, not just the visible page.
 */
package com.brarano.ui.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

public class CollectActivity extends YjhActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Starts false and is changed only by changeEdit, so the button text and the fragments' edit
     * state stay in step.
     */
    private boolean isEdit;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_vp;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("我的收藏");
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);

        // Titles are added in the same order as the fragments below, so each tab label lines up
        // with its page.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("视频");
        titles.add("悦信");
        titles.add("商品");
        titles.add("服务");
        titles.add("淘宝");
        titles.add("京东");
        // A raw ArrayList is used so that the six different fragment types fit in one list.
        ArrayList fragments = new ArrayList<>();

        videoFragment = CollectVideoFragment.newInstance();
        blogFragment = CollectBlogFragment.newInstance();
        // One fragment class serves both the goods and services tabs, told apart by the argument 1
        // or 2.
        goodsFragment = CollectConsumeFragment.newInstance(1);
        projectFragment = CollectConsumeFragment.newInstance(2);
        taoBaoFragment = CollectTaoBaoFragment.newInstance();
        jdFragment = CollectJdFragment.newInstance();


        fragments.add(videoFragment);
        fragments.add(blogFragment);
        fragments.add(goodsFragment);
        fragments.add(projectFragment);
        fragments.add(taoBaoFragment);
        fragments.add(jdFragment);

        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        // A limit of 5 with six pages keeps every page attached whichever tab is selected.
        vp.setOffscreenPageLimit(5);

        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));

        // Links the tab strip to the pager after the adapter has been set.
        tab.setViewPager(vp);
    }

    private CollectVideoFragment videoFragment;
    private CollectBlogFragment blogFragment;
    private CollectConsumeFragment goodsFragment;
    private CollectConsumeFragment projectFragment;
    private CollectTaoBaoFragment taoBaoFragment;
    private CollectJdFragment jdFragment;


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                changeEdit();
                break;
        }
    }

    private void changeEdit() {
        // The first tap turns edit mode on and shows "完成". The next tap turns it off and shows
        // "管理" again.
        isEdit = !isEdit;
        if (isEdit) {
            tvRight.setText("完成");
        } else {
            tvRight.setText("管理");
        }
        // Every fragment gets the same flag, not just the visible one, so switching tabs keeps the
        // mode.
        videoFragment.setEdit(isEdit);
        blogFragment.setEdit(isEdit);
        goodsFragment.setEdit(isEdit);
        projectFragment.setEdit(isEdit);
        taoBaoFragment.setEdit(isEdit);
        jdFragment.setEdit(isEdit);
    }
}
