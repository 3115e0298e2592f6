/*
 * Shows a user's collected goods or projects in a three-column grid, with pull-to-refresh, paging
 * on scroll and an edit mode for deleting several items. The first load waits until the view is
 * set up and the page is visible, and then runs only once. Paging state is shared by the scroll
 * listener, getList and listCallback: page is what is requested, and aidPage is what gets restored
 * on error. In edit mode, the select-all box and the adapter's check flags are kept in step
 * through the adapter listener. Delete builds a comma-joined ID list and confirms it in a reused
 * dialog before calling the remove endpoint and reloading from page 0.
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
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.consume.service.ProjectDetailActivity;
import com.brarano.ui.consume.shop.GoodsDetailActivity;
import com.brarano.view.SimpleDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class CollectConsumeFragment extends YjhFragment {

    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.v_bottom)
    FrameLayout vBottom;

    /**
     * Set once afterCreated has built the views and adapter. lazyLoad needs it because
     * setUserVisibleHint can run earlier.
     */
    private boolean isPrepared;
    private boolean isLazyLoaded;
    /**
     * Guards both load paths: it is set before every list request and cleared in
     * listCallback.onFinish.
     */
    private boolean isLoading;
    /**
     * Set when a refresh or reload is asked for while a request runs; onFinish then starts it.
     */
    private boolean refreshPending;
    private boolean canLoadMore;
    /**
     * Makes the no-more toast show at most once until a page-0 load resets it.
     */
    private boolean noMoreShowed;
    /**
     * The value 2 selects the project endpoints and project detail screen. Any other value uses
     * goods. The default is 1 when no argument is set.
     */
    private int type;
    private int page = 0;
    /**
     * The page value before the latest request, written back into page if that request fails.
     */
    private int aidPage = 0;

    private boolean isEdit;

    private SimpleDialog deleteDialog;
    private String deleteIds;

    private CollectConsumeRvAdapter adapter;

    public static CollectConsumeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CollectConsumeFragment fragment = new CollectConsumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_collect;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        type = getArguments().getInt("type", 1);

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first load finishes, when listCallback.onFinish
        // turns it on.
        srl.setEnabled(false);

        rv.setPadding(SizeUtils.dp2px(7), SizeUtils.dp2px(5), SizeUtils.dp2px(7), 0);

        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only checks once the scroll stops with the final item fully visible, so a partly
                // shown last row does not trigger paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {

                    if (isLoading) return;

                    if (canLoadMore) {
                        // Saves the current page before moving forward, so that onError can roll
                        // back. For example, a failed load of page 2 returns page to 1.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        listI();
                    } else if (!noMoreShowed) {
                        ToastUtils.showShort("没有更多了");
                        noMoreShowed = true;
                    }
                }
            }
        });

        adapter = new CollectConsumeRvAdapter(getContext());
        // Positions come from the adapter's own list. The type field decides which detail screen
        // opens for the item's id.
        adapter.setOnRvOperateListener(new CollectConsumeRvAdapter.OnRvOperateListener() {
            @Override
            public void onItemClick(int position) {
                CollectConsume consume = adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("id", consume.getId());

                if (type == 2) {
                    intent.setClass(getContext(), ProjectDetailActivity.class);
                } else {
                    intent.setClass(getContext(), GoodsDetailActivity.class);
                }
                startActivity(intent);
            }

            @Override
            public void onAllChecked(boolean isAllChecked) {
                box.setChecked(isAllChecked);
            }
        });
        rv.setAdapter(adapter);

        // The flag must be set before lazyLoad, or the visible-hint check would block the first
        // load.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @OnClick({R.id.box, R.id.v_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box:
                // The select-all state is copied onto every item, and payload 2 redraws all rows
                // without a full rebind.
                for (CollectConsume consume : adapter.getData()) {
                    consume.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
                break;

            case R.id.v_delete:
                // Each checked id gets a leading comma, and substring(1) removes the first one.
                // For example, ids 5 and 9 give ",5,9", which becomes "5,9". With nothing checked,
                // no dialog appears.
                StringBuilder ids = new StringBuilder();
                for (CollectConsume consume : adapter.getData()) {
                    if (consume.isChecked()) {
                        ids.append(",").append(consume.getId());
                    }
                }
                if (ids.length() > 0) showDeleteDialog(ids.substring(1));
                break;
        }
    }

    /**
     * Uses vBottom and adapter, so it needs afterCreated to have run. Entering edit mode sends
     * payload 1 to every row. Leaving sends payload 0 and also clears the select-all box.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            vBottom.setVisibility(View.VISIBLE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
        } else {
            vBottom.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            box.setChecked(false);
        }
    }

    private void lazyLoad() {
        // Loads only when the page is visible, the views exist, and no load has run yet.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    private void getList() {
        if (isLoading) {
            refreshPending = true;
            return;
        }
        // Restarts from page 0 but keeps the old page in aidPage, so a failed refresh restores the
        // page count.
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void showDeleteDialog(String ids) {
        // The dialog is created once and reused, so its confirm listener reads the IDs from this
        // field at confirm time rather than from a value captured when it was made.
        deleteIds = ids;
        if (deleteDialog == null) {
            deleteDialog = new SimpleDialog(getContext());
            deleteDialog.setContent("确定删除收藏吗");
            deleteDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
                @Override
                public void onNext() {
                    removeI();
                }
            });
        }
        deleteDialog.show();
    }

    private void listI() {
        if (type == 2) {
            netWorker.myLoveProjectList(getToken(), Integer.toString(page), listCallback);
        } else {
            netWorker.myLoveGoodsList(getToken(), Integer.toString(page), listCallback);
        }
    }

    private void removeI() {
        // Splits the joined IDs back into an array and sends it as JSON to the endpoint chosen by
        // type.
        String[] ids = deleteIds.split(",");
        if (type == 2) {
            netWorker.projectLoveRemove(getToken(), JsonConvert.toJson(ids), cancelCallback);
        } else {
            netWorker.productLoveRemove(getToken(), JsonConvert.toJson(ids), cancelCallback);
        }
    }

    private JsonCallback<BaseModel<ListModel<CollectConsume>>> listCallback = new JsonCallback<BaseModel<ListModel<CollectConsume>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<CollectConsume>>> response) {
            ArrayList<CollectConsume> consumes = response.body().getInfor().getListItems();

            // Once a load returns items while in edit mode, the select-all box is unchecked
            // because it no longer reflects the whole list.
            if (!consumes.isEmpty() && isEdit) box.setChecked(false);

            if (page == 0) {
                adapter.refreshData(consumes);
                // Fewer items than the system page size means this was the last page. For example,
                // with a size of 10, a result of 7 stops paging, and a result of 10 allows another
                // request.
                if (consumes.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize())
                    canLoadMore = false;
                else canLoadMore = true;
                noMoreShowed = false;
                if (adapter.getItemCount() > 0) {
                    vEmpty.setVisibility(View.GONE);
                } else {
                    vEmpty.setVisibility(View.VISIBLE);
                }

            } else {
                // An empty later page ends paging and shows the no-more toast, without touching
                // the list.
                if (consumes.size() > 0) {
                    adapter.addMoreData(consumes);
                    if (consumes.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize())
                        canLoadMore = false;
                    else canLoadMore = true;
                } else {
                    canLoadMore = false;
                    ToastUtils.showShort("没有更多了");
                }
            }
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

        @Override
        public void onError(Response<BaseModel<ListModel<CollectConsume>>> response) {
            super.onError(response);
            // Undoes the page step made before the failed request.
            page = aidPage;
        }
    };

    private JsonCallback<BaseModel<Void>> cancelCallback = new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            // After a delete, the select-all box is reset and the bar shown, and pull-to-refresh
            // is disabled until the reload from page 0 finishes.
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
    };
}
