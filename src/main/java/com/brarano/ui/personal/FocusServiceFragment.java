/*
 * Shows the followed service providers in a two-column RecyclerView grid with pull-to-refresh,
 * paging at the bottom and an edit mode for removing several at once. As in FocusFragment,
 * lazyLoad fetches page 0 once the views exist and the fragment is visible, and listI either
 * replaces or appends the adapter data. setEdit shows a bottom bar with a select-all box and a
 * delete button. onViewClicked checks rows or collects the checked ids into deleteIds, the confirm
 * dialog calls removeI, and a successful removal reloads the list from page 0.
 */
package com.brarano.ui.personal;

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
import com.brarano.view.SimpleDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

/**
 * 我的关注-服务商列表页面
 */
public class FocusServiceFragment extends YjhFragment {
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

    /**
     * isEdit is read only by listI, which clears the select-all box when new rows arrive in edit
     * mode; the rows' look changes through the payloads sent in setEdit.
     */
    private boolean isEdit;
    private boolean isPrepared;
    private boolean isLazyLoaded;

    private FocusServiceRvAdapter adapter;

    /**
     * Same paging state as FocusFragment: isLoading guards load-more, and aidPage keeps the page
     * from before a change so onError can restore it.
     */
    private boolean isLoading;
    private boolean canLoadMore;
    private boolean noMoreShowed;
    private int page = 0;
    private int aidPage = 0;

    /**
     * Comma-joined ids from the latest delete tap. removeI reads them only when the dialog is
     * confirmed, so the newest selection wins.
     */
    private String deleteIds;
    private SimpleDialog deleteDialog;


    /**
     * Takes no arguments, but an empty Bundle is still set.
     */
    public static FocusServiceFragment newInstance() {
        Bundle args = new Bundle();

        FocusServiceFragment fragment = new FocusServiceFragment();
        fragment.setArguments(args);
        return fragment;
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
        srl.setEnabled(false);

        int margin = SizeUtils.dp2px(7);
        rv.setPadding(margin, margin, margin, 0);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Uses the last completely visible item, so paging starts only when the final grid
                // cell is fully on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    if (isLoading)
                        return;

                    if (canLoadMore) {
                        aidPage = page;
                        page++;
                        isLoading = true;
                        listI();
                    } else {
                        if (!noMoreShowed) {
                            ToastUtils.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }
        });
        adapter = new FocusServiceRvAdapter(getContext());
        // The adapter reports whether every row is checked, so the select-all box follows taps on
        // single rows.
        adapter.setOnRvOperateListener(new FocusServiceRvAdapter.OnRvOperateListener() {
            @Override
            public void onAllChecked(boolean isAllChecked) {
                box.setChecked(isAllChecked);
            }
        });
        // The adapter is attached before any data arrives, so getData and getItemCount are usable
        // from the start.
        rv.setAdapter(adapter);

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_collect;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }


    /*
    全选/删除
     */
    @OnClick({R.id.box, R.id.v_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box:
                // Copies the box's new state to every row, then rebinds all items with payload 2
                // so the adapter can apply a partial update instead of a full rebind.
                for (FocusDto focusDto : adapter.getData()) {
                    focusDto.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
                break;
            case R.id.v_delete:
                // Joins the checked ids with a leading comma that substring(1) then drops. For
                // example, ids 5 and 9 give ",5,9", then "5,9". If no row is checked, no dialog is
                // shown.
                StringBuilder sb = new StringBuilder();
                for (FocusDto focusDto : adapter.getData()) {
                    if (focusDto.isChecked()) {
                        sb.append(",").append(focusDto.getId());
                    }
                }
                if (sb.length() > 0) {
                    showDeleteDialog(sb.substring(1));
                }
                break;
        }
    }


    /*
    编辑模式切换
     */
    public void setEdit(boolean edit) {
        // Rebinds every item with payload 1 when entering edit mode and 0 when leaving it. Leaving
        // also unchecks the select-all box, but this method does not clear the rows' checked
        // flags.
        isEdit = edit;
        if (isEdit) {
            vBottom.setVisibility(View.VISIBLE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
        } else {
            vBottom.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            box.setChecked(false);
        }
    }


    /*
    取消关注
     */
    private void showDeleteDialog(String ids) {
        deleteIds = ids;
        // The dialog and its listener are built once and reused; the listener always reads the
        // current deleteIds.
        if (deleteDialog == null) {
            deleteDialog = new SimpleDialog(getContext());
            deleteDialog.setContent("确定取消关注");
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
        final int requestPage = page;
        netWorker.myFocusServiceList(getToken(), Integer.toString(requestPage), new JsonCallback<BaseModel<ListModel<FocusDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<FocusDto>>> response) {
                ArrayList<FocusDto> items = response.body().getInfor().getListItems();
                // New rows arriving in edit mode uncheck the select-all box, so it no longer
                // claims that every row is checked.
                if (!items.isEmpty() && isEdit) {
                    box.setChecked(false);
                }
                if (requestPage == 0) {
                    // Page 0 replaces the adapter data, and the empty view follows the adapter's
                    // new item count. A short page (fewer items than the system page size) turns
                    // off canLoadMore.
                    adapter.refreshData(items);

                    if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
                    if (items.size() > 0) {
                        // Later pages append. An empty later page ends paging and shows the toast
                        // directly.
                        adapter.addMoreData(items);

                        if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
            public void onError(Response<BaseModel<ListModel<FocusDto>>> response) {
                super.onError(response);
                // Restores the page from before the failed request, so a later scroll asks for the
                // same page again.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, re-enabling refresh and clearing the loading
                // state.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }


    private void removeI() {
        // deleteIds is split back into an array, for example "5,9" becomes ["5","9"], and sent as
        // JSON.
        String[] ids = deleteIds.split(",");
        netWorker.serviceFocusRemove(getToken(), JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // After a removal the list reloads from page 0 in the same state as the first
                // load: the ProgressBar is shown and refresh stays off until listI's onFinish
                // turns it back on.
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
