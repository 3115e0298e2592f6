/*
 * A two-column list of the service projects of one category, the TypeModel passed as "type",
 * paged like the recommend pages. Pull-to-refresh reloads page 0; stopping a scroll at the last
 * item asks for the next page while the last page came back full. Tapping a project opens its
 * detail (ServiceProjectRvAdapter).
 */
package com.brarano.ui.consume.service;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * The scroll listener and the refresh listener each set page and isLoading before calling listI.
 * The callback then uses page to choose between replacing and appending rows. onFinish runs after
 * success or error: it clears isLoading, stops the refresh spinner, hides the first-load bar and
 * enables pull-to-refresh.
 */
public class ProjectListActivity extends YjhActivity {
    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;

    private TypeModel type;
    private ServiceProjectRvAdapter adapter;
    private GridLayoutManager manager;
    /**
     * page is the zero-based page sent; aidPage keeps the page before a request so a failure
     * rolls back to it.
     */
    private int page = 0, aidPage = 0;
    /**
     * isLoading blocks overlapping requests; canLoadMore is true only when the last page came back
     * full; noMoreShowed keeps the 没有更多了 toast to once until the next page-0 load.
     */
    private boolean isLoading, canLoadMore, noMoreShowed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_list;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        type = (TypeModel) getIntent().getSerializableExtra("type");
        TextView tvTitle = findViewById(R.id.tv_title);
        // With no "type" extra the title falls back and listI sends a null category id.
        tvTitle.setText(type == null ? "服务列表" : type.getName());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srl = findViewById(R.id.srl);
        vEmpty = findViewById(R.id.v_empty);
        bar = findViewById(R.id.bar);
        RecyclerView rv = findViewById(R.id.rv);

        manager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(manager);
        adapter = new ServiceProjectRvAdapter(this);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load is tried only when scrolling stops with the last item fully visible; with
                // 10 items, that is when the last completely visible position is 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    if (isLoading) return;
                    if (canLoadMore) {
                        // The current page is saved before it is raised, so a failed request can
                        // roll back: at page 2 a failed load of 3 sets page back to 2, and the
                        // next scroll asks for 3 again.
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
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a running load is dropped, and its spinner is stopped at once.
                if (isLoading) {
                    srl.setRefreshing(false);
                    return;
                }
                aidPage = page;
                page = 0;
                isLoading = true;
                listI();
            }
        });
        // Enabled once the first load has finished, so a swipe cannot start a second one.
        srl.setEnabled(false);
        listI();
    }

    private void listI() {
        netWorker.projectNormalList(null, type == null ? null : type.getId(), Integer.toString(page),
                new JsonCallback<BaseModel<ListModel<ServiceProject>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ServiceProject>>> response) {
                        ArrayList<ServiceProject> list = response.body().getInfor().getListItems();
                        int pageSize = YjhApplication.getInstance().getSysInfo().getSys_pagesize();
                        // Page 0 replaces all rows, resets noMoreShowed so the toast may show
                        // again, and shows the empty view when nothing came back.
                        if (page == 0) {
                            adapter.refreshData(list);
                            // With a page size of 10, a page of 10 items allows another load,
                            // while a page of 7 ends paging.
                            canLoadMore = list.size() >= pageSize;
                            noMoreShowed = false;
                            vEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        } else if (list.size() > 0) {
                            adapter.addMoreData(list);
                            canLoadMore = list.size() >= pageSize;
                        } else {
                            // An empty later page ends paging, and no rows are added.
                            canLoadMore = false;
                            ToastUtils.showShort("没有更多了");
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<ServiceProject>>> response) {
                        super.onError(response);
                        // onFinish still runs after this, so isLoading is cleared and a retry by
                        // scrolling is possible.
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        srl.setEnabled(true);
                        srl.setRefreshing(false);
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }
}
