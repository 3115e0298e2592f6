/*
 * Shows the user's followed shops as a paged, pull-to-refresh list with an edit mode for
 * unfollowing several at once. The first load is lazy and waits until the views are set up and the
 * fragment is visible. After that, `getList` reloads page 0, and scrolling the last row fully into
 * view asks for the next page. The callback in `listI` replaces or appends rows, decides
 * `canLoadMore` from the system page size, and restores the old page if the request fails. Delete
 * gathers the checked ids, confirms them in a dialog, calls the remove endpoint and reloads from
 * page 0.
 */
package com.brarano.ui.personal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

public class FocusShopFragment extends YjhFragment {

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

    private FocusShopRvAdapter adapter;
    /**
     * `page` is the zero-based page last requested. Before it changes, `aidPage` saves the old
     * value so `onError` can put it back. For example, if `page` is 2 and loading page 3 fails,
     * `page` returns to 2.
     */
    private int page = 0;
    private int aidPage = 0;    // 备份page
    private boolean isEdit;
    private SimpleDialog deleteDialog;
    private String deleteIds;
    /**
     * Set while a list request is in flight, so further scroll-idle events at the bottom do
     * not send more requests. `onFinish` clears it.
     */
    private boolean isLoading;
    private int listSeq;
    private boolean isPrepared;
    private boolean isLazyLoaded;
    /**
     * `canLoadMore` is false once a page comes back shorter than the page size. `noMoreShowed`
     * limits the end-of-list toast to once per page-0 load.
     */
    private boolean canLoadMore;
    private boolean noMoreShowed;

    public static FocusShopFragment newInstance() {
        Bundle bundle = new Bundle();
        FocusShopFragment fragment = new FocusShopFragment();
        fragment.setArguments(bundle);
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
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays disabled until the first load finishes, because `onFinish` turns
        // it back on.
        srl.setEnabled(false);

        rv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的itemPosition
                    int lastItemPos = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();
                    // Paging is only considered once scrolling has stopped with the last row fully
                    // visible.
                    if (lastItemPos == (itemCount - 1)) {
                        if (isLoading) {
                            return;
                        }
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
            }
        });
        adapter = new FocusShopRvAdapter(getContext());
        adapter.setOnRvOperateListener(new FocusShopRvAdapter.OnRvOperateListener() {
            @Override
            public void onAllChecked(boolean allChecked) {
                box.setChecked(allChecked);
            }
        });
        rv.setAdapter(adapter);

        isPrepared = true;
        // `lazyLoad` is called from both `afterCreated` and `setUserVisibleHint` because either
        // may happen first. The load runs when the second condition is met, and `isLazyLoaded`
        // keeps it to once.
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
                for (FocusDto dto : adapter.getData()) {
                    // The click has already toggled the box, so its new state is copied to every
                    // item. Payload 2 then redraws only the check images.
                    dto.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
                break;
            case R.id.v_delete:
                StringBuilder builder = new StringBuilder();
                for (FocusDto item : adapter.getData()) {
                    if (item.isChecked()) {
                        // Each checked id gets a leading comma, and `substring(1)` drops the first
                        // one. For example, ids 5 and 9 give ",5,9", which becomes "5,9". If
                        // nothing is checked, no dialog opens.
                        builder.append(",");
                        builder.append(item.getId());
                    }
                }

                if (builder.length() > 0) {
                    showDeleteDialog(builder.substring(1));
                }
                break;
        }
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;

        // This uses `vBottom` and `adapter`, so it must not be called before `afterCreated` has
        // run.
        if (isEdit) {
            vBottom.setVisibility(View.VISIBLE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
        } else {
            vBottom.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            // Clearing the select-all box here matches the adapter dropping item checks when
            // payload 0 rebinds rows.
            box.setChecked(false);
        }
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    private void getList() {
        // The current page is saved first, so a failed refresh leaves paging where it was.
        aidPage = isLoading ? aidPage : page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void showDeleteDialog(String items) {
        deleteIds = items;
        // The dialog and its listener are built once. `deleteIds` is rewritten on every call, so
        // `removeI` always reads the latest selection.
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

    // 列表
    private void listI() {
        final int seq = ++listSeq;
        netWorker.myFocusShopList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<FocusDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<FocusDto>>> response) {
                if (seq != listSeq) {
                    return;
                }
                ArrayList<FocusDto> dt = response.body().getInfor().getListItems();
                // New data in edit mode resets the select-all box.
                if (!dt.isEmpty() && isEdit) {
                    box.setChecked(false);
                }

                if (page == 0) {
                    adapter.refreshData(dt);
                    // A first page shorter than the system page size is the last page. For
                    // example, with a page size of 10, 7 rows means no more loads.
                    if (dt.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;

                    // 没有任何关注
                    if (adapter.getItemCount() > 0) {
                        vEmpty.setVisibility(View.GONE);
                    } else {
                        vEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty next page ends paging and shows the toast directly, without using
                    // `noMoreShowed`.
                    if (dt.size() > 0) {
                        adapter.addMoreData(dt);
                        if (dt.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
                if (seq == listSeq) {
                    page = aidPage;
                }
            }

            // Runs after both success and error of the latest request. It re-enables
            // pull-to-refresh, stops its spinner, hides `bar` and releases the `isLoading` guard.
            @Override
            public void onFinish() {
                super.onFinish();
                if (seq != listSeq) {
                    return;
                }
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    // 删除
    private void removeI() {
        // The comma-joined ids are split back into an array and sent as JSON.
        String[] oids = deleteIds.split(",");
        netWorker.shopFocusRemove(getToken(), JsonConvert.toJson(oids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                box.setChecked(false);
                // While the list reloads, `bar` is shown and pulling is disabled. Both are undone
                // by `listI`'s `onFinish`.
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
