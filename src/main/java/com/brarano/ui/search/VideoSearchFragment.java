/*
 * Shows keyword search results as a grid of short videos, loaded page by page through
 * netWorker.shortVideoList. afterCreated wires pull-to-refresh, scroll-to-end paging and item
 * clicks, then calls lazyLoad. lazyLoad fetches the first page only once the views exist and the
 * fragment is visible. setKeyword resets all paging state and reloads. videoListI is the single
 * request path: page 0 replaces the list, later pages append, and onFinish clears isLoading and
 * the spinners.
 */
package com.brarano.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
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
import com.brarano.ui.video.VideoGvAdapter;
import com.brarano.ui.video.VideoPlayActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class VideoSearchFragment extends YjhFragment {
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;
    private VideoGvAdapter adapter;
    // aidPage keeps the previous page so it can be restored when a request fails
    private int page = 0, aidPage = 0;
    // Identifies the latest request; responses from older requests are ignored
    private int loadSeq;
    /**
     * isLoading blocks a second page request while one is in flight; canLoadMore is true only when
     * the last page came back full; noMoreShowed limits the end-of-list toast to once per fresh
     * load.
     */
    private boolean isLoading, canLoadMore, noMoreShowed;
    /**
     * Shared with the adapter created in freshAdapter, so this list is mutated in place and the
     * adapter is only notified, never given a new list.
     */
    private ArrayList<ShortVideo> videos = new ArrayList<>();
    private String keyword;
    /**
     * isPrepared becomes true once afterCreated has set up the views; isLazyLoaded stops lazyLoad
     * from fetching again until setKeyword clears it.
     */
    private boolean isLazyLoaded, isPrepared;

    public static VideoSearchFragment newInstance() {
        Bundle args = new Bundle();
        VideoSearchFragment fragment = new VideoSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void afterCreated() {
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request ends, when onFinish enables it.
        srl.setEnabled(false);
        gv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    // Runs only when scrolling stops with the last item on screen; with 20 items,
                    // position 19 must be visible.
                    if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                        if (isLoading) return;
                        if (canLoadMore) {
                            // The current page is saved first so onError can roll back the
                            // increment if this page fails.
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

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("videos", videos);
                intent.putExtra("index", position);
                // The player receives the current page and keyword along with the loaded list and
                // the tapped position.
                intent.putExtra("page", page);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes re-run lazyLoad, which fetches only if the views are ready and this
        // keyword has not been loaded yet.
        lazyLoad();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Clearing before lazyLoad empties the grid at once. If the fragment is hidden or not yet
        // created, the fetch waits for setUserVisibleHint or afterCreated.
        videos.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        canLoadMore = false;
        isLazyLoaded = false;
        page = 0;
        aidPage = 0;
        loadSeq++;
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

    private void getList() {
        aidPage = page;
        // Resetting page to 0 makes onSuccess replace the list rather than append. aidPage lets
        // onError restore the old page if the refresh fails.
        page = 0;
        isLoading = true;
        videoListI();
    }

    private void freshAdapter() {
        // The empty view appears whenever the list is empty after a load, including a search with
        // no results.
        if (videos.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new VideoGvAdapter(getContext(), videos);
            gv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void videoListI() {
        final int seq = ++loadSeq;
        netWorker.shortVideoList(getToken(), null, null, keyword, null,
                Integer.toString(page), new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                        if (seq != loadSeq) return;
                        ArrayList<ShortVideo> tVideos = response.body().getInfor().getListItems();
                        if (page == 0) {
                            videos.clear();
                            videos.addAll(tVideos);
                            freshAdapter();
                            // A short page means the end was reached. With a system page size of
                            // 10, 7 results set canLoadMore to false. Exactly 10 leave it true, so
                            // the next page may come back empty.
                            if (tVideos.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                canLoadMore = false;
                            } else {
                                canLoadMore = true;
                            }
                            noMoreShowed = false;
                        } else {
                            if (tVideos.size() > 0) {
                                videos.addAll(tVideos);
                                freshAdapter();
                                if (tVideos.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                    canLoadMore = false;
                                } else {
                                    canLoadMore = true;
                                }
                            } else {
                                // An empty later page ends paging and shows the toast here,
                                // because the scroll listener shows it only when canLoadMore is
                                // already false.
                                canLoadMore = false;
                                ToastUtils.showShort("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
                        super.onError(response);
                        if (seq != loadSeq) return;
                        // Rolls page back so the next scroll to the end requests the same page
                        // again.
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (seq != loadSeq) return;
                        // Resets the loading flag and indicators when the latest request ends,
                        // which is what lets the scroll listener request another page.
                        srl.setEnabled(true);
                        srl.setRefreshing(false);
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }
}
