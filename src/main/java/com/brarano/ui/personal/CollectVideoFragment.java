/*
 * Shows the user's saved short videos in a three-column grid, with swipe-to-refresh, paging when
 * scrolled to the end, and an edit mode for multi-select deletion. The first load runs only once
 * the view exists and the fragment is visible. Paging is driven by page, with aidPage saved so the
 * page can be restored if a request fails. isLoading blocks overlapping requests, and canLoadMore
 * comes from comparing each reply's size with the system page size. Edit mode state is passed to
 * CollectVideoRvAdapter as int payloads: 0 to leave, 1 to enter and 2 to redraw check boxes.
 */
package com.brarano.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.video.VideoPlayActivity;
import com.brarano.view.SimpleDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class CollectVideoFragment extends YjhFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.v_bottom)
    FrameLayout vBottom;

    private boolean canLoadMore;
    private boolean isLoading;
    /**
     * Set when a refresh or reload is asked for while a request runs; onFinish then starts it.
     */
    private boolean refreshPending;
    /**
     * Zero-based index of the last page requested. It is sent to the server as text.
     */
    private int page = 0;
    /**
     * Holds the page value from before a request so onError can put it back.
     */
    private int aidPage = 0;

    private CollectVideoRvAdapter adapter;
    /**
     * Makes sure the "no more" toast appears only once per refresh. A first-page load resets it.
     */
    private boolean noMoreShowed;
    private SimpleDialog deleteDialog;
    /**
     * Comma-joined ids of the checked videos. It is kept in a field so the reused dialog's
     * callback deletes the latest selection.
     */
    private String deleteIds;
    private boolean isEdit;

    public static CollectVideoFragment newInstance() {
        Bundle bundle = new Bundle();
        CollectVideoFragment fragment = new CollectVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_collect;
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
        // Swipe-to-refresh stays off until the first request finishes. videoListI's onFinish turns
        // it back on.
        srl.setEnabled(false);

        int padding = SizeUtils.dp2px(8);
        // The bottom padding is half the side padding, so 8dp sides give 4dp at the bottom.
        rv.setPadding(padding, SizeUtils.dp2px(10), padding, padding / 2);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a completely visible last item counts as the end, so a half-visible
                    // final row does not start loading.
                    int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItemPosition == manager.getItemCount() - 1) {
                        if (isLoading) {
                            return;
                        }
                        if (canLoadMore) {
                            // aidPage keeps the current page before the increment, so a failed
                            // request goes back, for example from 3 to 2.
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
        });
        adapter = new CollectVideoRvAdapter(getContext());
        adapter.setOnRvOperateListener(new CollectVideoRvAdapter.OnRvOperateListener() {
            @Override
            public void onItemClick(int index) {
                Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                // The player gets the whole current list, the tapped index and the current page,
                // so it can continue from the same list.
                intent.putExtra("from", 4);
                intent.putExtra("videos", adapter.getVideos());
                intent.putExtra("index", index);
                intent.putExtra("page", page);
                startActivity(intent);
            }

            @Override
            public void onAllChecked(boolean isAll) {
                box.setChecked(isAll);
            }
        });
        rv.setAdapter(adapter);
        // isPrepared is set before lazyLoad, so an earlier setUserVisibleHint call that found no
        // views will not load. This call then loads if the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    // adapter payloads: 0 = leave edit mode, 1 = enter edit mode, 2 = refresh check state
    @OnClick({R.id.box, R.id.v_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box:
                // Applies the select-all box state to every video, then uses payload 2 so only the
                // box images redraw.
                for (ShortVideo video : adapter.getVideos()) {
                    video.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
                break;
            case R.id.v_delete:
                StringBuilder sbIds = new StringBuilder();
                for (ShortVideo video : adapter.getVideos()) {
                    if (video.isChecked()) {
                        // Each id gets a leading comma, and substring(1) removes the first one.
                        // For ids 5 and 9 this builds ",5,9" and passes "5,9". If nothing is
                        // checked, no dialog opens.
                        sbIds.append(",");
                        sbIds.append(video.getId());
                    }
                }
                if (sbIds.length() > 0) {
                    showDeleteDialog(sbIds.substring(1));
                }
                break;
        }
    }

    /**
     * Needs afterCreated to have run, since it uses the bound vBottom and the adapter. Leaving
     * edit mode also unticks select-all, because payload 0 clears every item's flag.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        if (this.isEdit) {
            vBottom.setVisibility(View.VISIBLE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
        } else {
            vBottom.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            box.setChecked(false);
        }
    }

    private boolean isPrepared;
    private boolean isLazyLoaded;

    /**
     * Loads at most once per fragment instance, and only after both the view is ready and the
     * fragment is visible.
     */
    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    /**
     * Reloads from page 0. The old page is kept in aidPage so an error can restore it.
     */
    private void getList() {
        if (isLoading) {
            refreshPending = true;
            return;
        }
        isLoading = true;
        aidPage = page;
        page = 0;
        videoListI();
    }

    private void showDeleteDialog(String ids) {
        deleteIds = ids;
        // The dialog is built once and reused. Its confirm button always deletes whatever
        // deleteIds holds at that time.
        if (deleteDialog == null) {
            deleteDialog = new SimpleDialog(getContext());
            deleteDialog.setContent("确定删除收藏");
            deleteDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
                @Override
                public void onNext() {
                    videoRemoveI();
                }
            });
        }
        deleteDialog.show();
    }

    private void videoListI() {
        netWorker.myLoveVideoList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                ArrayList<ShortVideo> result = response.body().getInfor().getListItems();
                // New unchecked items are arriving, so in edit mode select-all can no longer be
                // fully checked.
                if (!result.isEmpty() && isEdit) {
                    box.setChecked(false);
                }
                if (page == 0) {
                    adapter.refreshData(result);
                    // A full page means more may follow. For example, with a page size of 20, a
                    // reply of 20 items allows more loading and a reply of 12 does not.
                    if (result.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                    if (adapter.getItemCount() > 0) {
                        vEmpty.setVisibility(View.GONE);
                    } else {
                        vEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty later page ends paging at once and shows the toast directly,
                    // without checking noMoreShowed.
                    if (result.size() > 0) {
                        adapter.addMoreData(result);
                        if (result.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
                super.onError(response);
                // Restores the page from before the request, so the next scroll to the end asks
                // for the same page again.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
                if (refreshPending) {
                    refreshPending = false;
                    getList();
                }
            }
        });
    }

    private void videoRemoveI() {
        // Turns the comma-joined ids back into an array, which is sent to the server as a JSON
        // array.
        String[] idList = deleteIds.split(",");
        netWorker.videoLoveRemove(getToken(), JsonConvert.toJson(idList),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        // progressBar is the inherited progress dialog, shown for the length of
                        // the delete request and dismissed in onFinish.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // After a delete, select-all is cleared, the inline bar is shown and swipe
                        // is turned off until the first-page reload below finishes.
                        box.setChecked(false);
                        bar.setVisibility(View.VISIBLE);
                        srl.setEnabled(false);
                        getList();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

}
