/*
 * Shows the user's own blog posts in a paged RecyclerView inside WorksActivity, with
 * pull-to-refresh, scroll-to-end paging and a multi-select delete mode. Loading starts lazily once
 * the views exist and the page is visible. getList restarts at page 0, the scroll listener
 * advances the page, and blogListI fetches the current page and either replaces or appends the
 * adapter data. setEdit, called by the host, shows a bottom bar whose select-all box and delete
 * button drive the checked flags and the removal request.
 */
package com.brarano.ui.personal;

import android.content.Context;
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
import java.util.List;

/**
 * 我的博客
 */

public class MyBlogFragment extends YjhFragment {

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

    private CollectBlogRvAdapter adapter;
    /**
     * Zero-based page index sent with each request; aidPage holds the value before a change so a
     * failed request can roll it back.
     */
    private int page = 0;
    private int aidPage = 0;
    /**
     * canLoadMore is true after a full page, noMoreShowed limits the end-of-list toast, and
     * isLoading blocks a second next-page request.
     */
    private boolean canLoadMore, noMoreShowed, isLoading; // 防止重复加载
    private SimpleDialog deleteDialog;
    private String deleteIds;
    private boolean isEdit; // 处于编辑状态

    /**
     * isPrepared is set once the views exist and isLazyLoaded after the first load, so lazyLoad
     * fetches exactly once although both afterCreated and setUserVisibleHint call it.
     */
    private boolean isLazyLoaded, isPrepared;
    private WorksActivity activity;


    public static MyBlogFragment newInstance() {

        Bundle args = new Bundle();

        MyBlogFragment fragment = new MyBlogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a WorksActivity; any other context throws ClassCastException here, and
        // the cast result is later used to update a tab title.
        activity = (WorksActivity) context;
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
        // Pull-to-refresh stays off until the first load finishes, when onFinish enables it.
        srl.setEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    if (isLoading) return;
                    if (canLoadMore) { // 需要加载下一页
                        // Example: on page 2, aidPage becomes 2 and page becomes 3; if the request
                        // fails, onError restores page to 2.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        blogListI();
                    } else if (!noMoreShowed) {
                        ToastUtils.showShort("没有更多了");
                        noMoreShowed = true;
                    }
                }
            }
        });
        adapter = new CollectBlogRvAdapter(getContext());
        adapter.setOnRvOperateListener(new CollectBlogRvAdapter.OnRvOperateListener() {
            @Override
            public void onAllChecked(boolean isChecked) {
                box.setChecked(isChecked);
            }
        });
        rv.setAdapter(adapter);

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before afterCreated runs; lazyLoad ignores that until isPrepared
        // is set.
        lazyLoad();
    }

    @OnClick({R.id.box, R.id.v_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box: // 全选
                List<Blog> data = adapter.getData();
                for (Blog blog : data) {
                    // Applies the box's new state to every loaded item, then rebinds all rows with
                    // payload 2 so RecyclerView can do a partial bind instead of a full one.
                    blog.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
                break;
            case R.id.v_delete: // 删除
                StringBuilder sBuilder = new StringBuilder();
                List<Blog> data1 = adapter.getData();
                for (Blog blog : data1) {
                    if (blog.isChecked()) {
                        // A comma goes before every id and substring(1) drops the first, so
                        // checked ids 5 and 9 give ",5,9" and then "5,9". With nothing checked, no
                        // dialog appears.
                        sBuilder.append(",");
                        sBuilder.append(blog.getId());
                    }
                }
                if (sBuilder.length() > 0) {
                    String deleteIds = sBuilder.substring(1);
                    showDeleteDialog(deleteIds);
                }
                break;
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        if (isEdit) {
            vBottom.setVisibility(View.VISIBLE);
            // Payload 1 on entering edit mode and 0 on leaving it let the adapter rebind rows
            // partially.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
        } else {
            vBottom.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            box.setChecked(false);
        }
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    /**
     * 从第一页开始获取数据
     */
    private void getList() {
        // Saves the current page before resetting to 0 so onError can restore it if the refresh
        // fails.
        aidPage = page;
        page = 0;
        isLoading = true;
        blogListI();
    }

    /**
     * 弹出删除提示对话框
     *
     * @param deleteIds 待删除项目Id
     */
    private void showDeleteDialog(String deleteIds) {
        // Stored in the field because the dialog and its listener are built once and reused;
        // blogRemoveI reads the latest ids on confirm.
        this.deleteIds = deleteIds;
        if (deleteDialog == null) {
            deleteDialog = new SimpleDialog(getContext());
            deleteDialog.setContent("确定删除悦信");
            deleteDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
                @Override
                public void onNext() {
                    blogRemoveI();
                }
            });
        }
        deleteDialog.show();
    }

    private void blogListI() {
        final int requestPage = page;
        netWorker.myBlogList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<Blog>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Blog>>> response) {
                if (requestPage != page) return;
                // Puts the server's total count into the host's tab 1 title, not the number of
                // rows loaded.
                activity.updateTabTitle(1, "我的悦信(" + response.body().getInfor().getTotalCount() + ")");
                ArrayList<Blog> listItems = response.body().getInfor().getListItems();
                if (!listItems.isEmpty() && isEdit) {
                    box.setChecked(false);
                }

                if (page == 0) {
                    adapter.refreshData(listItems);
                    // A page shorter than the system page size is the last one: with a size of 10,
                    // 7 rows stop paging and 10 rows allow another request.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    // A fresh first page re-arms the end-of-list toast and shows the empty view
                    // only when the adapter has no rows.
                    noMoreShowed = false;
                    if (adapter.getItemCount() > 0) {
                        vEmpty.setVisibility(View.GONE);
                    } else {
                        vEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (listItems.size() > 0) {
                    adapter.addMoreData(listItems);
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                } else {
                    // An empty later page ends paging, so reaching the end again shows the scroll
                    // listener's toast instead of sending another request.
                    canLoadMore = false; // 防止重复加载大量的空数据
                    ToastUtils.showShort("没有更多了");
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Blog>>> response) {
                super.onError(response);
                if (requestPage == page) page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the refresh spinner, the bar and isLoading
                // are reset whatever the outcome.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void blogRemoveI() {
        String[] ids = deleteIds.split(",");
        netWorker.blogRemove(getToken(), JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                box.setChecked(false);
                // After a successful delete, shows the bar and disables pull-to-refresh until
                // blogListI's onFinish re-enables it, then reloads from page 0.
                bar.setVisibility(View.VISIBLE);
                srl.setEnabled(false); // 防止刷新二次加载
                getList();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }
}
