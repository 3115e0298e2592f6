/*
 * Shows one kind of recommended service project in a two-column grid, fetching pages from
 * netWorker and appending them as the user scrolls to the end. The kind comes from the "type"
 * argument set by newInstance. afterCreated builds the grid and adapter, and lazyLoad fetches page
 * 0 only once the fragment is both prepared and visible, whichever of afterCreated or
 * setUserVisibleHint happens second. Scroll-end requests and the shared callback coordinate
 * through page, aidPage, isLoading, canLoadMore and noMoreShowed.
 */
package com.brarano.ui.consume.service;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ServiceRecommendProjectFragment extends YjhFragment {

    private int type;

    /**
     * isPrepared is set once the views exist; isLazyLoaded keeps the first fetch from repeating on
     * later visibility changes.
     */
    private boolean isPrepared;
    private boolean isLazyLoaded;

    @BindView(R.id.rv)
    RecyclerView rv;

    private GridLayoutManager manager;
    private ServiceProjectRvAdapter adapter;

    // 1猜你喜欢 2物超所值 3超级大牌
    public static ServiceRecommendProjectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ServiceRecommendProjectFragment fragment = new ServiceRecommendProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreated() {
        // A missing "type" key reads as 0, which projectListI treats the same as type 1.
        type = getArguments().getInt("type");

        manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last item fully visible; with 10 items
                // that means position 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // aidPage keeps the page from before the increment so onError can roll
                        // back; for example, page 2 becomes 3, and returns to 2 on failure.
                        aidPage = page;
                        page = page + 1;
                        isLoading = true;
                        projectListI();
                    } else {
                        // The "no more" toast shows once per refresh, because noMoreShowed resets
                        // when page 0 loads.
                        if (!noMoreShowed) {
                            ToastUtils.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }
        });
        adapter = new ServiceProjectRvAdapter(getContext());
        rv.setAdapter(adapter);

        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consume_recommend_item;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // setUserVisibleHint can run before afterCreated, while rv is not yet bound, so isPrepared
        // gates the fetch.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;

            projectListI();
        }
    }

    private int aidPage = 0;
    private boolean isLoading;
    private boolean noMoreShowed;
    private boolean canLoadMore;
    private int page = 0;
    @BindView(R.id.bar)
    ProgressBar bar;
    private JsonCallback<BaseModel<ListModel<ServiceProject>>> callback = new JsonCallback<BaseModel<ListModel<ServiceProject>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<ServiceProject>>> response) {
            ArrayList<ServiceProject> listItems = response.body().getInfor().getListItems();
            // Page 0 replaces the adapter's data and later pages append to it. A page shorter than
            // the server page size marks the end; for example, 7 items with a page size of 10
            // disables further loading.
            if (page == 0) {
                adapter.refreshData(listItems);
                if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }
                noMoreShowed = false;
            } else {
                if (listItems.size() > 0) {
                    adapter.addMoreData(listItems);
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                } else {
                    // An empty later page also ends loading and shows the toast directly, without
                    // setting noMoreShowed.
                    canLoadMore = false;
                    ToastUtils.showShort("没有更多了");
                }
            }
        }

        @Override
        public void onError(Response<BaseModel<ListModel<ServiceProject>>> response) {
            super.onError(response);

            // Restoring aidPage makes the next scroll to the end retry the same page number.
            page = aidPage;
        }

        @Override
        public void onFinish() {
            // onFinish runs after both success and error, so either outcome hides the progress bar
            // and releases isLoading for the next request.
            super.onFinish();

            bar.setVisibility(View.GONE);
            isLoading = false;
        }
    };

    private void projectListI() {
        // 1猜你喜欢 2物超所值 3超级大牌
        if (type == 2) {
            netWorker.projectCheapList(Integer.toString(page), callback);
        } else if (type == 3) {
            netWorker.projectGoodList(Integer.toString(page), callback);
        } else {
            netWorker.projectMayLikeList(Integer.toString(page), callback);
        }
    }
}
