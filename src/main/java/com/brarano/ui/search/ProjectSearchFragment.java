/*
 * Shows keyword search results for service projects in a two-column grid, loading page 0 once the
 * fragment is both laid out and visible and appending further pages when the user stops scrolling
 * at the last item. afterCreated, setUserVisibleHint and setKeyword all lead into the same guarded
 * first load in lazyLoad, and setKeyword also resets the paging state. page, aidPage, canLoadMore
 * and isLoading are shared between the scroll listener and the network callback. A request is
 * always sent for the current page, a successful reply decides whether more pages exist, and a
 * failure rolls page back to aidPage.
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

import butterknife.BindView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.consume.service.ServiceProject;
import com.brarano.ui.consume.service.ServiceProjectRvAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * desc    : 服务项目
 */
public class ProjectSearchFragment extends YjhFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;
    /**
     * Page number sent with the next request; 0 means the reply replaces the list instead of being
     * appended.
     */
    private int page = 0;
    /**
     * Page value saved before each request so onError can restore it, e.g. a failed request for
     * page 2 puts page back to 1.
     */
    private int aidPage = 0;
    private ServiceProjectRvAdapter adapter;
    /**
     * Set once afterCreated has set up the views and the adapter; lazyLoad does nothing before
     * that, so setKeyword may be called before the view exists.
     */
    private boolean isPrepared;
    /**
     * Prevents page 0 from loading twice; setKeyword clears it so a new keyword triggers a fresh
     * load.
     */
    private boolean isLazyLoaded;
    private String keyword;

    /**
     * canLoadMore is true only when the last reply was a full page; isLoading blocks a second
     * load-more while one is in flight.
     */
    private boolean canLoadMore;
    private boolean isLoading;

    public ProjectSearchFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     * @return A new instance of fragment ProjectSearchFragment.
     */
    public static ProjectSearchFragment newInstance() {
        Bundle args = new Bundle();
        ProjectSearchFragment fragment = new ProjectSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void afterCreated() {
        srl.setColorSchemeResources(R.color.colorAccent);

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page 0 but keeps aidPage, so a failed refresh restores the page reached
                // before.
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes; onFinish turns it on.
        srl.setEnabled(false);

        int padding = SizeUtils.dp2px(5);
        // 5dp padding on three sides, none at the bottom.
        rv.setPadding(padding, padding, padding, 0);

        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only once scrolling settles, so one fling triggers at most one load-more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With no items both sides are -1, so an empty list also counts as the bottom.
                    boolean isBottom =
                            manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1;
                    if (isBottom) {
                        if (isLoading) {
                            return;
                        }
                        if (canLoadMore) {
                            // Example with a page size of 10: page 0 returned 10 items, so
                            // canLoadMore is true; here aidPage becomes 0 and page 1 is requested,
                            // and a reply of 4 items is appended and sets canLoadMore to false.
                            aidPage = page;
                            page++;
                            isLoading = true;
                            projectListI();
                        } else {
                            // noMoreShowed limits this toast to once per first-page load; a page-0
                            // reply resets it.
                            if (!noMoreShowed) {
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
                    }

                }
            }
        });

        adapter = new ServiceProjectRvAdapter(getContext());
        rv.setAdapter(adapter);

        // Must be set before lazyLoad, which checks it.
        isPrepared = true;
        lazyLoad();
    }

    private boolean noMoreShowed;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The ViewPager calls this as the page becomes visible; lazyLoad then loads only if the
        // views are ready and nothing has loaded yet for the current keyword.
        lazyLoad();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;

        if (adapter != null) {
            // adapter is null until afterCreated, so an early call only stores the keyword and
            // resets the counters.
            adapter.clearData();
        }
        canLoadMore = false;
        isLazyLoaded = false;
        page = 0;
        aidPage = 0;

        lazyLoad();
    }

    private void lazyLoad() {
        // All three conditions must hold; a hidden page waits to load until it becomes visible.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            srl.setEnabled(false);
            getList();
        }
    }

    private void getList() {
        // Remembers the previous page so a failed refresh does not lose the load-more position.
        aidPage = page;
        page = 0;
        projectListI();
    }

    private void projectListI() {
        final int reqPage = page;
        final String reqKeyword = keyword;
        netWorker.projectSearchList(reqKeyword,
                Integer.toString(reqPage),
                new JsonCallback<BaseModel<ListModel<ServiceProject>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ServiceProject>>> response) {
                        if (!TextUtils.equals(reqKeyword, keyword)) {
                            return;
                        }
                        ArrayList<ServiceProject> list = response.body().getInfor().getListItems();
                        // Page 0 replaces the data; any other page appends to it.
                        if (reqPage == 0) {
                            adapter.refreshData(list);
                            // A reply shorter than the system page size means this was the last
                            // page.
                            if (list.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                canLoadMore = false;
                            } else {
                                canLoadMore = true;
                            }
                            noMoreShowed = false;

                            if (adapter.getItemCount() == 0) {
                                vEmpty.setVisibility(View.VISIBLE);
                            } else {
                                vEmpty.setVisibility(View.GONE);
                            }
                        } else {
                            if (list.size() > 0) {
                                adapter.addMoreData(list);
                                if (list.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                    canLoadMore = false;
                                } else {
                                    canLoadMore = true;
                                }
                            } else {
                                // An empty later page ends paging and shows the toast directly,
                                // without checking noMoreShowed.
                                canLoadMore = false;
                                ToastUtils.showShort("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<ServiceProject>>> response) {
                        super.onError(response);
                        // page returns to the value it had before this request.
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the spinner and bar are always
                        // cleared and isLoading is released even when the request failed.
                        srl.setEnabled(true);
                        srl.setRefreshing(false);
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_simple;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

}
