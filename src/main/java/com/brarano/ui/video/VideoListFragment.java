/*
 * Shows a paged grid of short videos for one type or one city, fetched from the server a page at a
 * time into the shared videos list. afterCreated reads the arguments, wires the listeners and
 * marks the fragment prepared, and lazyLoad then runs the first fetch once the fragment is both
 * prepared and visible. Pull-to-refresh reloads page 0 and replaces the list, scrolling to the
 * bottom asks for the next page and appends it, and changeCity clears the list and refetches.
 * Every request goes through videoListI: success recomputes canLoadMore, a failure rolls page back
 * to aidPage, and the finish step clears isLoading and re-enables refresh.
 */
package com.brarano.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class VideoListFragment extends YjhFragment {
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;
    /**
     * Sent as the request's type filter and null for the city-filtered tab.
     */
    private String type;
    private String city;
    private boolean isPrepared;
    private boolean isLazyLoaded;
    private VideoGvAdapter adapter;
    /**
     * Zero-based page sent with each request; 0 means the result replaces the list instead of
     * being appended.
     */
    private int page = 0;
    /**
     * Page value saved before each request so that onError can restore it.
     */
    private int aidPage = 0;
    /**
     * The adapter is built around this same list, so it is changed only in place (clear, addAll)
     * and never reassigned.
     */
    private ArrayList<ShortVideo> videos = new ArrayList<>();
    /**
     * True when the last page came back full, meaning another page may exist.
     */
    private boolean canLoadMore;
    /**
     * Limits the end-of-list toast from the scroll listener to once per page-0 load.
     */
    private boolean noMoreShowed;
    /**
     * Keeps a second scroll-triggered load from starting while one is in flight.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; responses to older requests are ignored.
     */
    private int requestId;

    /**
     * Values go into the arguments bundle so they survive fragment recreation; either may be null.
     */
    public static VideoListFragment newInstance(String type, String city) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("city", city);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        type = getArguments().getString("type");
        city = getArguments().getString("city");
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Refresh stays off until the first request finishes, because onFinish is what enables it.
        srl.setEnabled(false);
        gv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Loads more only when scrolling has stopped with the last item on screen.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        if (isLoading) {
                            return;
                        } else {
                            if (canLoadMore) {
                                // For example, at page 2 this saves aidPage 2 and requests page 3;
                                // if that fails, onError puts page back to 2.
                                aidPage = page;
                                page++;
                                isLoading = true;
                                videoListI();
                            } else {
                                if (!noMoreShowed) {
                                    ToastUtils.showShort("没有更多了");
                                    noMoreShowed = true;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                // The player gets the whole list, the tapped position, the current page and the
                // filters.
                intent.putExtra("from", 2);
                intent.putExtra("videos", videos);
                intent.putExtra("index", position);
                intent.putExtra("page", page);
                intent.putExtra("type", type);
                intent.putExtra("city", city);
                startActivity(intent);
            }
        });
        // Set last so that lazyLoad fetches only after the views and listeners above are ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * Resets to page 0 and fetches straight away, showing the progress bar over an emptied grid
     * and disabling refresh until the request finishes.
     */
    public void changeCity(String city) {
        this.city = city;
        videos.clear();
        freshAdapter();
        vEmpty.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);
        srl.setEnabled(false);
        page = 0;
        aidPage = 0;
        isLoading = true;
        videoListI();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            // Set before fetching, so only one automatic load ever happens.
            isLazyLoaded = true;
            getList();
        }
    }

    private void getList() {
        // At page 3, a failed refresh restores page 3 and keeps the loaded list paging correctly.
        aidPage = page;
        page = 0;
        isLoading = true;
        videoListI();
    }

    private void freshAdapter() {
        if (videos.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        // The adapter is created on the first call and only notified afterwards.
        if (adapter == null) {
            adapter = new VideoGvAdapter(getContext(), videos);
            gv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void videoListI() {
        final int reqId = ++requestId;
        netWorker.shortVideoList(getToken(), type, null, null, city, Integer.toString(page),
                new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                        if (reqId != requestId) {
                            return;
                        }
                        ArrayList<ShortVideo> listItems = response.body().getInfor().getListItems();
                        // Page 0 replaces the list even with an empty result, which shows the
                        // empty view.
                        if (page == 0) {
                            videos.clear();
                            videos.addAll(listItems);
                            freshAdapter();
                            // With a page size of 10, getting 10 items keeps paging on, while
                            // getting 7 turns it off.
                            if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                canLoadMore = false;
                            } else {
                                canLoadMore = true;
                            }
                            noMoreShowed = false;
                        } else {
                            if (listItems.size() > 0) {
                                videos.addAll(listItems);
                                freshAdapter();
                                if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                    canLoadMore = false;
                                } else {
                                    canLoadMore = true;
                                }
                            } else {
                                // An empty later page stops paging; page keeps the empty page's
                                // number.
                                canLoadMore = false;
                                ToastUtils.showShort("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
                        super.onError(response);
                        if (reqId != requestId) {
                            return;
                        }
                        // Restores the page saved before the request, so a later retry asks for
                        // the same page.
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (reqId != requestId) {
                            return;
                        }
                        // Runs after both success and error, so refresh is re-enabled, spinners
                        // stop and isLoading is always cleared.
                        srl.setEnabled(true);
                        srl.setRefreshing(false);
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }

}
