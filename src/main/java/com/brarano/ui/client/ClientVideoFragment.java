/*
 * Shows one client's short videos in a three-column grid and loads them page by page. lazyLoad is
 * called from both afterCreated and setUserVisibleHint, and the isPrepared and isLazyLoaded flags
 * make its body run once, only after the views are set up and the fragment is visible. That body
 * loads page 0, and each later page is fetched when scrolling stops with the last cell fully
 * shown. The scroll listener and the network callback share page, aidPage, isLoading and
 * canLoadMore: page is advanced before a request, rolled back on error, and each reply decides
 * whether more pages remain.
 */
package com.brarano.ui.client;

import android.content.Intent;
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
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.video.VideoPlayActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ClientVideoFragment extends YjhFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Blocks a second page request while one is in flight, and is cleared in onFinish whether the
     * call succeeded or failed.
     */
    private boolean isLoading;
    /**
     * Set from each reply, and true only when the last page came back at the full system page
     * size.
     */
    private boolean canLoadMore;
    /**
     * Keeps the end-of-list toast from repeating on every idle scroll, and is reset when page 0
     * reloads.
     */
    private boolean noMoreShowed;
    private boolean isPrepared;
    private boolean isLazyLoaded;
    private int page = 0;
    /**
     * Holds the page number from before the current request so onError can roll back, e.g. page 2,
     * request page 3 fails, page returns to 2.
     */
    private int aidPage = 0;
    private String client_id;

    private ClientVideoRvAdapter adapter;

    /**
     * The client id travels in the arguments bundle, and afterCreated reads it back from there.
     */
    public static ClientVideoFragment newInstance(String client_id) {
        Bundle args = new Bundle();
        args.putString("client_id", client_id);
        ClientVideoFragment fragment = new ClientVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        client_id = getArguments().getString("client_id");

        int padSize = SizeUtils.dp2px(8);
        // Pads the grid 8dp at the sides, 10dp at the top and 4dp (padSize / 2) at the bottom.
        rv.setPadding(padSize, SizeUtils.dp2px(10), padSize, padSize / 2);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastCompletelyVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // Reacts only when scrolling has stopped and the final item is fully visible,
                    // e.g. with 30 items position 29 must be completely on screen.
                    if (lastCompletelyVisibleItem == manager.getItemCount() - 1) {
                        if (isLoading) {
                            return;
                        }
                        if (canLoadMore) {
                            // Saves the old page for rollback and marks loading before the request
                            // starts, so a second idle event cannot fire a duplicate.
                            aidPage = page;
                            page++;
                            isLoading = true;
                            videoListI();
                        } else if (!noMoreShowed) {
                            ToastUtils.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }
        });

        isPrepared = true;
        // If the fragment became visible before its views existed, the earlier call from
        // setUserVisibleHint returned early, so this call does the first load.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before afterCreated, and the isPrepared check in lazyLoad turns that case
        // into a no-op.
        lazyLoad();
    }

    private void lazyLoad() {
        if (!getUserVisibleHint() || !isPrepared || isLazyLoaded) {
            return;
        }
        isLazyLoaded = true;
        adapter = new ClientVideoRvAdapter(getContext());
        adapter.setOnRvItemClickListener(new ClientVideoRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                intent.putExtra("from", 3);
                // Hands over the adapter's own list together with the current page, so the player
                // receives everything loaded so far and where paging stopped.
                intent.putExtra("videos", adapter.getVideos());
                intent.putExtra("index", position);
                intent.putExtra("page",page);
                intent.putExtra("client_id", client_id);
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        getList();
    }

    private void getList() {
        // Resets to page 0 for a fresh load but keeps the previous page in aidPage, so a failed
        // reload restores it.
        aidPage = page;
        page=0;
        videoListI();
    }

    private void videoListI() {
        netWorker.clientVideoList(
                getToken(),
                client_id,
                java.lang.Integer.toString(page),
                new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                        ArrayList<ShortVideo> videos = response.body().getInfor().getListItems();
                        if (page == 0) {
                            adapter.refreshData(videos);
                            // A full page means more may exist, e.g. with a page size of 20, 20
                            // items keep paging on and 7 end it.
                            if (videos.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                canLoadMore = false;
                            } else {
                                canLoadMore = true;
                            }
                            noMoreShowed = false;
                        } else {
                            // An empty later page ends paging and tells the user at once.
                            if (videos.size() > 0) {
                                adapter.addMoreData(videos);
                                if (videos.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                    canLoadMore = false;
                                } else {
                                    canLoadMore = true;
                                }
                            } else {
                                canLoadMore = false;
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
                        super.onError(response);
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the first-load spinner and clears isLoading after success or
                        // failure alike.
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_item;
    }


}
