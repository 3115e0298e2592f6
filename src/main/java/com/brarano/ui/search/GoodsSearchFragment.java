/*
 * The goods tab of the search results: goods matching the keyword in a two-column grid, paged.
 * Like ProjectSearchFragment it loads page 0 only once it is laid out, visible and not yet loaded
 * for the current keyword; setKeyword clears the results and starts over, and stopping at the
 * last row asks for the next page while the previous one was full.
 */
package com.brarano.ui.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.consume.shop.ShopGoods;
import com.brarano.ui.consume.shop.ShopGoodsRvAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * The result rows live inside ShopGoodsRvAdapter itself. refreshData replaces them, addMoreData
 * appends and clearData empties them; this class keeps no list of its own.
 */
public class GoodsSearchFragment extends YjhFragment {

    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;
    private ShopGoodsRvAdapter adapter;
    private String keyword;
    private int page = 0;
    private int aidPage = 0;
    private boolean canLoadMore;
    private boolean isLoading;
    private boolean isPrepared;
    private boolean isLazyLoaded;

    public static GoodsSearchFragment newInstance() {
        Bundle args = new Bundle();
        GoodsSearchFragment fragment = new GoodsSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_search;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        View root = getView();
        srl = root.findViewById(R.id.srl);
        vEmpty = root.findViewById(R.id.v_empty);
        bar = root.findViewById(R.id.bar);
        RecyclerView rv = root.findViewById(R.id.rv);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        srl.setEnabled(false);
        // Sets a 5dp padding on the left, top and right of the grid, and none at the bottom.
        int padding = SizeUtils.dp2px(5);
        rv.setPadding(padding, padding, padding, 0);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Unlike the list-based tabs, this one waits until the last item is completely
                // visible before asking for the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1
                        && !isLoading && canLoadMore) {
                    aidPage = page;
                    page++;
                    isLoading = true;
                    goodsListI();
                }
            }
        });
        // The adapter exists from the start, so setKeyword can clear it once the views are ready.
        // Before then it is null, and only the paging fields are reset.
        adapter = new ShopGoodsRvAdapter(getContext());
        rv.setAdapter(adapter);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * Clears the shown goods and resets paging. The new load starts now only if the tab is visible
     * and laid out.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (adapter != null) {
            adapter.clearData();
        }
        canLoadMore = false;
        isLazyLoaded = false;
        page = 0;
        aidPage = 0;
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            srl.setEnabled(false);
            getList();
        }
    }

    /**
     * Restarts from page 0, for the first load and for pull to refresh. aidPage keeps the old page
     * in case the request fails.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        goodsListI();
    }

    private void goodsListI() {
        // Copied into finals so that the callback knows which page and keyword it answers.
        final int reqPage = page;
        final String reqKeyword = keyword;
        netWorker.goodsSearchList(reqKeyword, Integer.toString(reqPage), new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
                // A reply for an earlier keyword is dropped.
                if (!TextUtils.equals(reqKeyword, keyword)) {
                    return;
                }
                ArrayList<ShopGoods> list = response.body().getInfor().getListItems();
                // Page 0 replaces the grid and is the only place where the empty view is updated.
                // An empty later page just shows the "no more" toast.
                if (reqPage == 0) {
                    adapter.refreshData(list);
                    vEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } else if (list.isEmpty()) {
                    ToastUtils.showShort("没有更多了");
                } else {
                    adapter.addMoreData(list);
                }
                // A page holding at least the system page size of items allows another page to be
                // loaded.
                canLoadMore = list.size() >= YjhApplication.getInstance().getSysInfo().getSys_pagesize();
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ShopGoods>>> response) {
                super.onError(response);
                // Puts page back to its value before the failed request.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                // Runs after success or error. It hides progress, stops the spinner, enables pull
                // to refresh and clears isLoading.
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }
}
