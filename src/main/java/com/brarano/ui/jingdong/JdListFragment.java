/*
 * Shows one type's JD products in a two-column grid, with pull-to-refresh and a next-page load on
 * reaching the bottom. Loading is lazy: the first request runs only once the views are prepared
 * and the page is visible, whichever of afterCreated or setUserVisibleHint comes last. Every
 * request goes through goodsListI, which reads the shared page counter; page 0 replaces the rows
 * and later pages append to them. aidPage holds the page from before a request so onError can
 * restore it, and isLoading blocks another page request until onFinish runs.
 */
package com.brarano.ui.jingdong;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class JdListFragment extends YjhFragment {

    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    private String type;
    private JdGoodsRvAdapter adapter;
    /**
     * Set to true after any non-empty result and to false once a later page comes back empty.
     */
    private boolean canLoadMore;
    private int page = 0;
    private boolean isLoading;
    private int aidPage = 0;
    /**
     * Ensures the "no more" notice appears only once until the next page-0 load resets it.
     */
    private boolean noMoreShowed;
    private boolean isLazyLoaded;
    private boolean isPrepared;

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    /**
     * The value is stored under "type" and read back in afterCreated. A fragment created without
     * this factory has no arguments, and afterCreated would throw.
     */
    public static JdListFragment newInstance(String aid) {
        Bundle args = new Bundle();
        args.putString("type", aid);
        JdListFragment fragment = new JdListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_simple;
    }

    @Override
    protected void afterCreated() {

        type = getArguments().getString("type");

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        srl.setEnabled(false);// 首次加载完成前禁止下拉刷新

        int td = SizeUtils.dp2px(5);
        rv.setPadding(td, td, td, 0);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                        if (isLoading) {
                            // 上拉加载时禁止多次请求
                            return;
                        }
                        if (canLoadMore) {
                            // Saves the current page so a failed request can roll back. For
                            // example, at page 2 aidPage becomes 2, the request asks for page 3,
                            // and an error resets page to 2.
                            aidPage = page;
                            page++;
                            isLoading = true;
                            goodsListI();
                        } else {
                            if (!noMoreShowed) {
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
                    }
                }
            }
        });
        adapter = new JdGoodsRvAdapter(getContext());
        rv.setAdapter(adapter);

        // Lazy loading is also attempted here, because setUserVisibleHint may have arrived before
        // the views existed.
        isPrepared = true;//准备完毕
        lazyLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 可见之后
        lazyLoad();
    }

    private void lazyLoad() {
        // 可见且准备完毕时只加载一次
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    private void getList() {
        // A refresh always restarts at page 0. aidPage keeps the previous page, so if the refresh
        // fails, paging resumes where it was.
        aidPage = page;
        page = 0;
        isLoading = true;
        goodsListI();
    }

    private void goodsListI() {
        // The page number is sent as text, for example "0" for the first page.
        netWorker.jdGoodsList(getToken(), type, Integer.toString(page), new JsonCallback<BaseModel<ListModel<JdGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<JdGoods>>> response) {
                ArrayList<JdGoods> listItems = response.body().getInfor().getListItems();
                // Page 0 means a fresh load: the rows are replaced, paging is re-enabled, and the
                // empty view follows the new row count.
                if (page == 0) {
                    adapter.refreshData(listItems);
                    canLoadMore = true;
                    noMoreShowed = false;
                    if (adapter.getItemCount() == 0) {
                        vEmpty.setVisibility(View.VISIBLE);
                    } else {
                        vEmpty.setVisibility(View.GONE);
                    }
                } else {
                    // For later pages, an empty result ends paging until the next refresh.
                    if (listItems.size() > 0) {
                        adapter.addMoreData(listItems);
                        canLoadMore = true;
                    } else {
                        canLoadMore = false;
                        if (!noMoreShowed) {
                            ToastUtils.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }

                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<JdGoods>>> response) {
                super.onError(response);
                // Rolls the counter back to the value saved in aidPage just before this request.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error. The first load therefore always
                // enables pull-to-refresh, and every load clears the spinner, the progress bar and
                // isLoading.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }
}
