/*
 * Lists the user's Taobao favorites in a two-column grid with pull-to-refresh, paging when
 * scrolled to the end, and an edit mode for deleting several at once. The first fetch is lazy and
 * waits until the views exist and the fragment is visible. page and aidPage work together so that
 * a failed request restores the previous page number, while isLoading and canLoadMore gate the
 * scroll-triggered fetches. The host switches edit mode with setEdit, and deleting sends the
 * checked item ids and then reloads from page 0.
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
import com.brarano.ui.taobao.TaoBaoGoods;
import com.brarano.view.SimpleDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class CollectTaoBaoFragment extends YjhFragment {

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

    private CollectTaoBaoRvAdapter adapter;
    /**
     * Zero-based; a response for page 0 replaces the list and any other page is appended.
     */
    private int page = 0;
    /**
     * Page number saved before a request and restored by onError.
     */
    private int aidPage = 0;

    private boolean isPrepared;
    private boolean isLazyLoaded;

    private boolean isEdit;

    private boolean isLoading;
    private boolean canLoadMore;
    private int requestSeq;

    /**
     * Makes the scroll-end "no more" toast appear once per page-0 load; it is reset after each
     * one.
     */
    private boolean noMoreShowed;

    public static CollectTaoBaoFragment newInstance() {
        Bundle args = new Bundle();
        CollectTaoBaoFragment fragment = new CollectTaoBaoFragment();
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
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Kept off until the first load finishes, because onFinish turns it on.
        srl.setEnabled(false);

        int padding = SizeUtils.dp2px(5);
        // Bottom padding is 0 so the grid runs to the bottom edge.
        rv.setPadding(padding, padding, padding, 0);

        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // Loads more only once the last item is fully visible after scrolling stops.
                    if (lastVisibleItem == (totalItemCount - 1)) {
                        if (isLoading) return;
                        if (canLoadMore) {
                            // E.g. page 2 moves to 3 with aidPage 2, so a failure goes back to 2.
                            aidPage = page ;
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

        adapter = new CollectTaoBaoRvAdapter(getContext());
        adapter.setOnRvOperateListener(new CollectTaoBaoRvAdapter.OnRvOperateListener() {
            @Override
            public void onAllChecked(boolean allChecked) {
                // Mirrors the adapter's all-checked result into the select-all box.
                box.setChecked(allChecked);
            }
        });
        rv.setAdapter(adapter);

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may arrive before afterCreated; isPrepared in lazyLoad defers the fetch until the
        // views exist.
        lazyLoad();
    }

    @OnClick({R.id.box, R.id.v_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box:
                for (TaoBaoGoods goods : adapter.getData()) {
                    // Copies the box's new state to every item, then redraws the check icons with
                    // payload 2.
                    goods.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
                break;
            case R.id.v_delete:
                StringBuilder ids = new StringBuilder();
                for (TaoBaoGoods goods : adapter.getData()) {
                    if (goods.isChecked()) {
                        // Ids are joined with a leading comma that substring(1) removes; e.g. 11
                        // and 12 give "11,12". If nothing is checked, no dialog is shown.
                        ids.append(",").append(goods.getItem_id());
                    }
                }

                if (ids.length() > 0) {
                    showDeleteDialog(ids.substring(1));
                }
                break;
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        if (edit) {
            vBottom.setVisibility(View.VISIBLE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
        } else {
            vBottom.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            // Leaving edit mode also clears select-all.
            box.setChecked(false);
        }
    }

    private void lazyLoad() {
        // Runs at most once per instance because isLazyLoaded is never reset.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    private void getList() {
        if (!isLoading) aidPage = page;
        isLoading = true;
        // A refresh always restarts at page 0 after saving the old page for onError.
        page = 0;
        listI();
    }

    private SimpleDialog deleteDialog;
    private String deleteIds;

    private void showDeleteDialog(String ids) {
        // Updated on every call, so the dialog built once still deletes the ids of the latest
        // request.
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
        final int seq = ++requestSeq;
        netWorker.taoBaoCollectList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<TaoBaoGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<TaoBaoGoods>>> response) {
                if (seq != requestSeq) return;
                ArrayList<TaoBaoGoods> list = response.body().getInfor().getListItems();
                // A non-empty page in edit mode clears the select-all box.
                if (!list.isEmpty() && isEdit) {
                    box.setChecked(false);
                }
                if (page == 0) {
                    adapter.refreshData(list);

                    // A short page means the last page; e.g. page size 20 with 15 items returned
                    // turns canLoadMore off.
                    if (list.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
                    // An empty later page ends paging and shows the toast at once.
                    if (list.size() > 0) {
                        adapter.addMoreData(list);
                        if (list.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
            public void onError(Response<BaseModel<ListModel<TaoBaoGoods>>> response) {
                super.onError(response);
                if (seq != requestSeq) return;
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (seq != requestSeq) return;
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void removeI() {
        // The comma-joined ids are split back into an array and sent as JSON.
        String[] ids = deleteIds.split(",");
        netWorker.taoBaoLoveRemove(getToken(), JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                box.setChecked(false);
                // Shows the bar and disables refresh during the reload from page 0; listI's
                // onFinish hides and enables them again.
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
