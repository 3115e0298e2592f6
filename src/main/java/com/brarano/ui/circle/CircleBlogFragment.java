/*
 * Loads blog categories from the server and builds one BlogListFragment page per category, shown
 * in a ViewPager with a styled tab strip. afterCreated starts the request. Only a successful
 * response fills types and calls initView, so the pager stays without an adapter if the request
 * fails. progressBar is shown when the request starts and dismissed when it finishes.
 */
package com.brarano.ui.circle;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.ui.blog.BlogListFragment;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ConvertUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class CircleBlogFragment extends YjhFragment {
    public static CircleBlogFragment newInstance() {
        Bundle args = new Bundle();
        CircleBlogFragment fragment = new CircleBlogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<TypeModel> types = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<YjhFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_blog;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        typeGetI();
    }

    /**
     * titles and fragments are rebuilt together, so index i in both belongs to types[i]. Clearing
     * them first prevents duplicate tabs if this runs again. The child fragment manager keeps the
     * pages nested under this fragment.
     */
    private void initView() {
        titles.clear();
        fragments.clear();
        for (TypeModel t : types) {
            titles.add(t.getName());
            fragments.add(BlogListFragment.newInstance(t.getId()));
        }

        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getChildFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);

        // Sizes are converted from sp or dp to pixels. The tab strip is attached to the pager
        // last, after the pager already has its adapter.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
    }

    //博客分类
    private void typeGetI() {
        netWorker.blogType(new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
                // The previous category list is replaced entirely, not merged.
                types.clear();
                types.addAll(response.body().getInfor());
                CircleBlogFragment.this.initView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
