/*
 * My works: the signed-in user's videos and blogs on two tabs (MyVideoFragment, MyBlogFragment).
 * The manage/done button in the title bar switches both pages into and out of edit mode, where
 * works can be picked and deleted. Each page reports its total through updateTabTitle once its
 * list has loaded.
 */
package com.brarano.ui.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

public class WorksActivity extends YjhActivity {

    private TextView tvRight;
    private PagerTabLayout tab;
    private ViewPager vp;
    private ArrayList<String> titles = new ArrayList<>();
    private MyVideoFragment videoFragment;
    private MyBlogFragment blogFragment;
    private boolean isEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_works;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的作品");
        tvRight = findViewById(R.id.tv_right);
        tab = findViewById(R.id.tab);
        vp = findViewById(R.id.vp);
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_right) {
                    changeEdit();
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        tvRight.setOnClickListener(click);

        // Page 0 is the videos and page 1 the blogs, the indexes the fragments pass to
        // updateTabTitle.
        titles.add("我的视频");
        titles.add("我的悦信");
        videoFragment = MyVideoFragment.newInstance();
        blogFragment = MyBlogFragment.newInstance();
        ArrayList fragments = new ArrayList<>();
        fragments.add(videoFragment);
        fragments.add(blogFragment);
        vp.setAdapter(new YjhFragmentVpAdapter(getSupportFragmentManager(), titles, fragments));
        vp.setOffscreenPageLimit(1);

        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
    }

    /**
     * Replaces the title of one tab, for example "我的视频(3)" once the videos have loaded.
     */
    public void updateTabTitle(int index, String title) {
        titles.set(index, title);
        // Rebuilds the tab strip from the adapter, which reads the same titles list.
        tab.setViewPager(vp);
    }

    private void changeEdit() {
        isEdit = !isEdit;
        tvRight.setText(isEdit ? "完成" : "管理");
        videoFragment.setEdit(isEdit);
        blogFragment.setEdit(isEdit);
    }
}
