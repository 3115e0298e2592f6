/*
 * Lists the service projects of one selected category in a ListView, loading pages from netWorker
 * by category id into sps. setType chooses the category; if the views are not ready yet, it only
 * stores it, and afterCreated starts the first fetch once they are. Choosing a different category
 * clears sps, resets the page counters and fetches page 0. Scrolling to the end fetches the next
 * page, and listI's callback keeps isLoading, canLoadMore, noMoreShowed and aidPage in step.
 */
package com.brarano.ui.consume.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.widget.NoScrollGridView;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ServiceTypeFragment extends YjhFragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.v_empty)
    TextView vEmpty;

    private ServiceTypeProjectAdapter adapter;
    NoScrollGridView gv;
    @BindView(R.id.bar)
    ProgressBar bar;

    private TypeModel typeModel;
    private boolean isLoading;
    private boolean isPrepared;
    private boolean noMoreShowed;
    private boolean canLoadMore;

    private int page = 0;
    private int aidPage = 0;
    private int loadSeq = 0;

    public static ServiceTypeFragment newInstance() {

        Bundle args = new Bundle();

        ServiceTypeFragment fragment = new ServiceTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreated() {
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // An idle list whose last visible position equals the last index counts as
                // reaching the end; for example, position 19 of 20 rows.
                if (scrollState == SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // aidPage keeps the page from before the increment so onError can restore
                        // it.
                        aidPage = page;
                        page = page + 1;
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

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        adapter = new ServiceTypeProjectAdapter(getContext(), sps);
        lv.setAdapter(adapter);

        isPrepared = true;
        // setType may have run before the views existed, storing typeModel without fetching, so
        // the first load happens here. With no type set yet, nothing loads until setType is
        // called.
        if (typeModel != null) {
            isLoading = true;
            listI();
        }
    }

    private void addHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_costco_type, lv, false);
        gv = view.findViewById(R.id.gv);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TypeModel typeModel = (TypeModel) parent.getItemAtPosition(position);
                if ("0".equals(typeModel.getId())) {

                } else {

                }
            }
        });
        lv.addHeaderView(view, null, false);
    }

    public void setType(TypeModel type) {
        // Selecting the current id again does nothing, so repeated calls do not reload. type must
        // be non-null, because getId is called on it.
        if (this.typeModel == null || !this.typeModel.getId().equals(type.getId())) {
            this.typeModel = type;
            if (isPrepared) {
                // Clearing and refreshing before the request shows the empty view and the progress
                // bar while page 0 loads.
                sps.clear();
                freshAdapter();
                bar.setVisibility(View.VISIBLE);
                // Resetting both counters means a failed first request also rolls back to 0.
                page = 0;
                aidPage = 0;
                loadSeq++;
                isLoading = true;
                listI();
            }
        }
    }

    private void freshType() {
    }

    private void freshAdapter() {
        // vEmpty is visible exactly when sps has no items.
        if (sps.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Passed to the adapter in afterCreated; listI appends each page here and setType clears it
     * before loading a new category.
     */
    private ArrayList<ServiceProject> sps = new ArrayList<>();

    private void listI() {
        final int seq = loadSeq;
        netWorker.serviceTypeProjectIndexList(typeModel.getId(), Integer.toString(page),new JsonCallback<BaseModel<ServiceTypeProjectIndexInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<ServiceTypeProjectIndexInfo>> response) {
                if (seq != loadSeq) {
                    return;
                }
                ServiceTypeProjectIndexInfo infor = response.body().getInfor();
                // Page 0 adds to sps rather than replacing it, relying on sps being empty, as it
                // is at first and after setType. A full page, such as 10 of 10, keeps loading
                // enabled, while 9 of 10 ends it.
                if (page == 0) {
                    sps.addAll(infor.getProjects());
                    freshAdapter();
                    if (infor.getProjects().size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else {
                    if (infor.getProjects().size() > 0) {
                        sps.addAll(infor.getProjects());
                        freshAdapter();
                        if (infor.getProjects().size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page ends loading with a toast even when noMoreShowed is
                        // false.
                        canLoadMore =false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ServiceTypeProjectIndexInfo>> response) {
                super.onError(response);
                if (seq != loadSeq) {
                    return;
                }
                // On failure, the page number returns to the one before the increment, so the next
                // scroll retries it.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, hiding the bar and allowing the next
                // scroll-triggered request.
                super.onFinish();
                if (seq != loadSeq) {
                    return;
                }
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consume_type;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }
}
