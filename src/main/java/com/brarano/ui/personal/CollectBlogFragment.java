/*
 * Shows the user's collected blogs as a paged list that loads its first page lazily, only once the
 * view is ready and the page is visible to the user. Scrolling to the last fully visible item
 * requests the next page. The scroll listener and the request callbacks share page, aidPage,
 * isLoading and canLoadMore to avoid overlapping requests and to roll back a failed page. Edit
 * mode shows a bottom bar with a select-all box and a delete button. Delete asks for confirmation,
 * sends the checked ids, then reloads from page 0.
 */
package com.brarano.ui.personal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.brarano.model.Blog;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.brarano.view.SimpleDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class CollectBlogFragment extends YjhFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.v_bottom)
    FrameLayout vBottom;

    private CollectBlogRvAdapter adapter;

    /**
     * Set from whether the last page was full. noMoreShowed limits the "no more" toast to once
     * until the next first-page load resets it.
     */
    private boolean canLoadMore;
    private boolean noMoreShowed;
    /**
     * Blocks a next-page request while any list request is running; onFinish clears it whether the
     * request succeeds or fails.
     */
    private boolean isLoading;
    /**
     * Zero-based page index, sent to the server as a string.
     */
    private int page = 0;
    // page to restore if the list request fails
    private int aidPage = 0;
    // bumped by every first-page load so responses of older requests are ignored
    private int listGeneration;
    /**
     * isPrepared becomes true only after the views are set up. isLazyLoaded makes lazyLoad fetch
     * at most once per fragment instance.
     */
    private boolean isPrepared;
    private boolean isLazyLoaded;
    private boolean isEdit;
    /**
     * Comma-joined ids of the checked items, kept between opening the dialog and confirming it.
     */
    private String deleteIds;

    public static CollectBlogFragment newInstance() {
        Bundle args = new Bundle();
        CollectBlogFragment fragment = new CollectBlogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_collect;
    }

    @Override
    protected void afterCreated() {
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(() -> getList());
        // Pull-to-refresh stays off until the first request finishes, when onFinish turns it on.
        srl.setEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With an empty adapter both positions are -1, so an empty list also counts as
                    // scrolled to the end.
                    int lastItem = manager.findLastCompletelyVisibleItemPosition();
                    int allItem = manager.getItemCount() - 1;
                    if (lastItem == allItem) {
                        if (isLoading) {
                            return;
                        }
                        if (canLoadMore) {
                            // Remembers the current page so onError can undo the increment, e.g.
                            // page 2 asks for page 3 and returns to 2 on failure.
                            aidPage = page;
                            page++;
                            isLoading = true;
                            blogListI();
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
        adapter = new CollectBlogRvAdapter(getContext());
        // The adapter reports whether every item is checked, which keeps the select-all box in
        // step with per-item taps.
        adapter.setOnRvOperateListener(allChecked -> {
            box.setChecked(allChecked);
        });
        rv.setAdapter(adapter);

        isPrepared = true;
        // Covers the case where the page became visible before the views existed.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before afterCreated. In that case isPrepared is still false and lazyLoad
        // does nothing.
        lazyLoad();
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    private void lazyLoad() {
        // All three must hold; later reloads come from pull-to-refresh or a completed delete, not
        // from here.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    @OnClick({R.id.box, R.id.v_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box:
                // The box has already toggled when the click arrives, so its new state is copied
                // to every item.
                for (Blog data : adapter.getData()) {
                    data.setChecked(box.isChecked());
                }
                // payload 2: refresh the check state of the items
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Integer.valueOf(2));
                break;
            case R.id.v_delete:
                // Each id gets a leading comma and substring(1) drops the first one, e.g. ids 5
                // and 9 give ",5,9" then "5,9". With nothing checked, no dialog opens.
                StringBuilder sb = new StringBuilder();
                for (Blog datum : adapter.getData()) {
                    if (datum.isChecked()) {
                        sb.append(",").append(datum.getId());
                    }
                }
                if (sb.length() > 0) {
                    showDeleteDialog(sb.substring(1));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Needs afterCreated to have run, because it uses vBottom, adapter and box.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // payload 1: enter edit mode, payload 0: leave edit mode
        if (this.isEdit) {
            vBottom.setVisibility(View.VISIBLE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Integer.valueOf(1));
        } else {
            vBottom.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Integer.valueOf(0));
            box.setChecked(false);
        }
    }

    /**
     * Resets to the first page but saves the old index, so a failed refresh restores the page the
     * list had reached.
     */
    private void getList() {
        if (!isLoading) {
            aidPage = page;
        }
        page = 0;
        isLoading = true;
        listGeneration++;
        blogListI();
    }

    private void showDeleteDialog(String deleteIds) {
        this.deleteIds = deleteIds;
        // The dialog is built once and reused. Its listener calls blogRemoveI, which reads
        // this.deleteIds, so each confirm uses the latest selection.
        if (deleteDialog == null) {
            deleteDialog = new SimpleDialog(getContext());
            deleteDialog.setContent("确定删除收藏");
            deleteDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
                @Override
                public void onNext() {
                    blogRemoveI();
                }
            });
        }
        deleteDialog.show();
    }

    private SimpleDialog deleteDialog;

    private void blogListI() {
        // The page index and generation are captured when the request is built; responses from an
        // older generation are ignored.
        final int reqPage = page;
        final int generation = listGeneration;
        netWorker.myLoveBlogList(getToken(), Integer.toString(reqPage), new JsonCallback<BaseModel<ListModel<Blog>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Blog>>> response) {
                if (generation != listGeneration) {
                    return;
                }
                ArrayList<Blog> listItems = response.body().getInfor().getListItems();
                // Whenever a non-empty page arrives in edit mode, the select-all box is cleared.
                if (!listItems.isEmpty() && isEdit) {
                    box.setChecked(false);
                }
                // Page 0 replaces the list. A page shorter than the system page size means no
                // more, e.g. size 10 and 7 items sets canLoadMore false.
                if (reqPage == 0) {
                    adapter.refreshData(listItems);
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                    // Decided from the adapter's total after the refresh, not from this response
                    // alone.
                    if (adapter.getItemCount() > 0) {
                        vEmpty.setVisibility(View.GONE);
                    } else {
                        vEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (listItems.size() > 0) {
                        adapter.addMoreData(listItems);
                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page stops paging and toasts directly, without setting
                        // noMoreShowed.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Blog>>> response) {
                super.onError(response);
                if (generation == listGeneration) {
                    page = aidPage;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error; only the latest request hides the spinners
                // and releases isLoading.
                if (generation != listGeneration) {
                    return;
                }
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void blogRemoveI() {
        // The ids go to the server as a JSON array of strings, not as the comma-joined text.
        String[] split = deleteIds.split(",");
        netWorker.blogLoveRemove(getToken(), JsonConvert.toJson(split), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                box.setChecked(false);
                // The reload repeats the first-load state: bar shown and swipe disabled until
                // onFinish of the list request.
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
