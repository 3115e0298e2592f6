/*
 * Shows one category of goods as a two-column grid that pages in more results when the user
 * scrolls to the bottom. The category string comes from newInstance's arguments. Loading is lazy:
 * the first request waits until the views are ready and the fragment is visible. After that,
 * swipe-to-refresh reloads page 0. Every request goes through goodsListI, which shares page,
 * aidPage, isLoading and canLoadMore with the scroll listener. It replaces or appends to the
 * adapter depending on whether page is 0. On failure it rolls page back.
 */
package com.brarano.ui.taobao;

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
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 淘宝商品列表
 */

public class TaoBaoListFragment extends YjhFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    private TaoBaoGoodsRvAdapter adapter;

    /**
     * Category sent with every request; fixed for the fragment's life.
     */
    private String type;

    //region 懒加载
    private boolean isPrepared;
    /**
     * Ensures the first automatic load happens at most once, however often visibility changes.
     */
    private boolean isLazyLoaded;
    //endregion

    private int page = 0;//当前页码
    private int aidPage = 0;//中间量，请求失败时用于恢复页码
    private boolean isLoading;//正在加载
    private boolean canLoadMore;//可以加载更多（依据最后一次返回的数据数量判断）
    private boolean noMoreShowed;//是否显示过已经没有更多的Toast，只显示一次

    //region 淘宝商品列表
    public static TaoBaoListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        TaoBaoListFragment f = new TaoBaoListFragment();
        f.setArguments(bundle);
        return f;
    }
    //endregion

    @Override
    protected void afterCreated() {
        // Arguments exist only when the fragment was made through newInstance.
        type = getArguments().getString("type");

        //region srl
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Refresh stays off until the first request finishes; onFinish turns it on.
        srl.setEnabled(false);
        //endregion

        //region rv
        int dp = SizeUtils.dp2px(5);
        // No bottom padding, so the last row sits flush with the list edge.
        rv.setPadding(dp, dp, dp, 0);

        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//空闲
                    //判断是否滑动至底部，是否可以加载更多
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {//滑动到底部
                        // A request is already in flight, so this scroll stop is ignored instead
                        // of sending a duplicate page request.
                        if (isLoading) return;
                        if (canLoadMore) {//可以加载更多
                            // Saves the current page so onError can undo the increment. For
                            // example, page 2 becomes 3 here and goes back to 2 if the request
                            // fails.
                            aidPage = page;
                            page++;
                            isLoading = true;

                            //加载下一页数据
                            goodsListI();
                        } else {//没有更多了
                            //提示
                            if (!noMoreShowed) {
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
                    }
                }
            }
        });

        adapter = new TaoBaoGoodsRvAdapter(getContext());
        rv.setAdapter(adapter);
        //endregion

        //region lazyLoad
        isPrepared = true;
        // Covers the case where the fragment was already marked visible before its views existed.
        lazyLoad();
        //endregion
    }

    //region lazyLoad
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before afterCreated, so lazyLoad checks isPrepared before touching
        // views.
        lazyLoad();
    }

    private void lazyLoad() {
        // All three must hold: visible, views bound, and not yet loaded.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            //加载数据
            getList();
        }
    }
    //endregion

    //region 首页
    private void getList() {
        // Keeps the old page so a failed refresh leaves paging where it was.
        aidPage = page;
        page = 0;
        isLoading = true;

        goodsListI();
    }

    private void goodsListI() {
        // Page is sent as a decimal string starting at 0.
        netWorker.taoBaoGoodsList(getToken(), type, Integer.toString(page), new JsonCallback<BaseModel<ListModel<TaoBaoGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<TaoBaoGoods>>> response) {
                ArrayList<TaoBaoGoods> listItems = response.body().getInfor().getListItems();
                // Page 0 replaces the whole list; any other page appends to it.
                if (page == 0) {
                    adapter.refreshData(listItems);

                    // A short page means the server has no more. With a page size of 20, 20 items
                    // keep loading on, while 12 stop it.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    //刷新成功了，提示文字重置，以便下次使用
                    noMoreShowed = false;

                    //空View
                    if (adapter.getItemCount() == 0) {
                        vEmpty.setVisibility(View.VISIBLE);
                    } else {
                        vEmpty.setVisibility(View.GONE);
                    }
                } else {
                    // An empty later page adds nothing and ends paging right away.
                    if (listItems.size() > 0) {
                        adapter.addMoreData(listItems);

                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        canLoadMore = false;
                        //当前是空页，且已经被加载了
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<TaoBaoGoods>>> response) {
                super.onError(response);

                // Undo the increment or reset made before the request, so the next attempt asks
                // for the same page.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // OnFinish runs after both success and error, so the spinner, refresh state and
                // isLoading are always cleared here.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }
    //endregion

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_simple;
    }

    @Override
    protected View getViewAddMargin() {
        // No view in this fragment needs the extra margin.
        return null;
    }

}
