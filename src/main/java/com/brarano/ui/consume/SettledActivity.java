/*
 * Shows a paged grid of entries from the server, picking one of two list requests and one of two
 * detail screens from the intent's "type" extra (2 versus anything else, default 1). afterCreated
 * wires the views and starts the first load. getList restarts from page 0 and the scroll listener
 * asks for the next page; both go through listI, whose single callback merges results into sds and
 * redraws through freshAdapter. The fields page, aidPage, canLoadMore, isLoading and noMoreShowed
 * are shared by the scroll listener and the callback. They keep one scroll request in flight and
 * roll back the page number when a request fails.
 */
package com.brarano.ui.consume;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.client.ClientServiceActivity;
import com.brarano.ui.client.ClientShopActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class SettledActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;
    private SettledAdapter adapter;
    /**
     * Read once in afterCreated. 2 selects the service list and ClientServiceActivity; any other
     * value selects the shop list and ClientShopActivity.
     */
    private int type;
    private int page = 0;
    /**
     * Holds the page number from before each request so onError can put page back. For example, at
     * page 1 a failed load of page 2 returns page to 1.
     */
    private int aidPage = 0;
    /**
     * True only when the last response held at least a full system page, so another page may
     * exist.
     */
    private boolean canLoadMore;
    private boolean noMoreShowed;
    /**
     * Set before each list request and cleared in onFinish, so repeated
     * idle events at the bottom send only one request.
     */
    private boolean isLoading;
    /**
     * Shared with SettledAdapter and indexed by the item click handler, so it is changed in place
     * and never replaced.
     */
    private ArrayList<SettledDto> sds = new ArrayList<>();
    private JsonCallback<BaseModel<ListModel<SettledDto>>> callback = new JsonCallback<BaseModel<ListModel<SettledDto>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<SettledDto>>> response) {
            ArrayList<SettledDto> listItems = response.body().getInfor().getListItems();
            // Page 0 replaces the list on the first load or a refresh. With a page size of 10, 10
            // items enable loading more and 7 disable it.
            if (page == 0) {
                sds.clear();
                sds.addAll(listItems);
                freshAdapter();
                if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }
                // A fresh first page lets the scroll listener's one-time toast show again.
                noMoreShowed = false;
            } else {
                if (listItems.size() > 0) {
                    sds.addAll(listItems);
                    freshAdapter();
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                } else {
                    // An empty later page adds nothing and stops further paging.
                    canLoadMore = false;
                    ToastUtils.showShort("没有更多了");
                }
            }
        }

        @Override
        public void onError(Response<BaseModel<ListModel<SettledDto>>> response) {
            super.onError(response);
            // Rolls back to the page before the failed request, so the next scroll asks for the
            // same page again.
            page = aidPage;
        }

        @Override
        public void onFinish() {
            // Runs after success or error. It re-enables pull-to-refresh (off until the first load
            // ends), hides the progress bar and allows the next scroll load.
            super.onFinish();
            srl.setEnabled(true);
            srl.setRefreshing(false);
            bar.setVisibility(View.GONE);
            isLoading = false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settled;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            tvTitle.setText("入驻商家");
        } else {
            tvTitle.setText("入驻店铺");
        }
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request reaches onFinish.
        srl.setEnabled(false);
        gv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling has stopped with the last item visible.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // aidPage keeps the current page so onError can undo this increment.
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

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes sds directly because the adapter displays that same list.
                SettledDto dto = sds.get(position);
                Intent i = new Intent();
                i.putExtra("id", dto.getId());
                if (type == 2) {
                    i.setClass(SettledActivity.this, ClientServiceActivity.class);
                } else {
                    i.setClass(SettledActivity.this, ClientShopActivity.class);
                }
                startActivity(i);
            }
        });
        getList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void getList() {
        // A next-page request still in flight shares the callback, so the refresh is skipped.
        if (isLoading) {
            srl.setRefreshing(false);
            return;
        }
        // Saves the current page before resetting to 0, so a failed refresh restores the page
        // reached by scrolling.
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void freshAdapter() {
        // The empty view shows whenever the list has no items, including after a refresh that
        // returns nothing.
        if (sds.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        // The adapter is built on the first result and only notified afterwards, since it holds a
        // reference to sds.
        if (adapter == null) {
            adapter = new SettledAdapter(this, type, sds);
            gv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI() {
        if (type == 2) {
            // The service list is sent the coordinates stored under "lng" and "lat" in SPUtils.
            // Both branches pass the current page as a string and use the same callback.
            netWorker.serviceList(null, SPUtils.getInstance().getString("lng"), SPUtils.getInstance().getString("lat"), Integer.toString(page), callback);
        } else {
            netWorker.shopList(null, Integer.toString(page), callback);
        }
    }
}
