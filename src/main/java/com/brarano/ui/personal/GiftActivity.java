/*
 * Shows the signed-in user's received gifts in a paged list, with pull-to-refresh and loading more
 * at the end of the scroll. afterCreated wires the listeners and calls getList for page 0. Every
 * fetch goes through recordListI, whose callback either replaces records (page 0) or appends to
 * it, then calls freshAdapter to update the empty view and the adapter that shares the records
 * list. The scroll listener and the callback share page, aidPage, isLoading, canLoadMore and
 * noMoreShowed. page is moved before a request and restored from aidPage if the request fails.
 */
package com.brarano.ui.personal;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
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
import com.brarano.ui.client.ClientCenterActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class GiftActivity extends YjhActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Zero-based page sent with the next request; 0 means a fresh load that replaces the list
     * instead of appending.
     */
    private int page = 0;
    /**
     * Value page had before the latest request changed it; onError copies it back so a failed
     * fetch doesn't skip or lose a page.
     */
    private int aidPage = 0;
    /**
     * Set when a load-more or refresh starts and cleared in onFinish; it stops a load-more from
     * starting while a request is in flight.
     */
    private boolean isLoading;
    /**
     * True only when the last page came back full (at least the system page size), meaning another
     * page may exist.
     */
    private boolean canLoadMore;
    /**
     * Keeps the end-of-list toast from repeating on every idle scroll at the bottom; a fresh
     * page-0 load resets it.
     */
    private boolean noMoreShowed;

    /**
     * GiftRecordAdapter holds this same list, so it is changed in place with clear and addAll and
     * never reassigned.
     */
    private ArrayList<GiftRecord> records = new ArrayList<>();
    private GiftRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lv_simple;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("礼物");

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes (onFinish turns it on), so a
        // pull can't overlap the initial load.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(5), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Load more only when scrolling stops with the last row visible. Example: 20 rows
                // with last visible position 19 equals count - 1, so page 1 is requested if
                // canLoadMore is set.
                if (i == SCROLL_STATE_IDLE) {
                    if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                        if (isLoading) {
                            return;
                        }
                        if (canLoadMore) {
                            // Saves the current page before advancing it. For example, page 2
                            // becomes 3, and a failure puts 2 back.
                            aidPage = page;
                            page++;
                            isLoading = true;
                            recordListI();
                        } else {
                            if (!noMoreShowed) {
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the sender's profile for the tapped row, but not when the sender is the
                // signed-in user.
                GiftRecord record = records.get(i);
                if (!getUser_2().getId().equals(record.getFrom_client_id())) {
                    Intent intent = new Intent(GiftActivity.this, ClientCenterActivity.class);
                    intent.putExtra("id", record.getFrom_client_id());
                    startActivity(intent);
                }
            }
        });

        getList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fresh load from page 0, used for the first load and for pull-to-refresh. The old page goes
     * into aidPage, so a failed refresh puts it back and a later load-more continues from there.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        recordListI();
    }

    /**
     * Shows the empty view when records is empty. The adapter is created on the first call only.
     * Later calls just notify, which is enough because the adapter reads the same records list.
     */
    private void freshAdapter() {
        if (records.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new GiftRecordAdapter(this, records);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The callback keeps the page the request was sent for; a response whose page no longer
     * matches page when it arrives is dropped, otherwise page 0 replaces and later pages append.
     */
    private void recordListI() {
        final int requestPage = page;
        netWorker.myGiftRecordList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<GiftRecord>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<GiftRecord>>> response) {
                if (requestPage != page) {
                    return;
                }
                ArrayList<GiftRecord> listItems = response.body().getInfor().getListItems();
                // Page 0 replaces the whole list and clears noMoreShowed so the end toast can show
                // again. Any other page appends.
                if (page == 0) {
                    records.clear();
                    records.addAll(listItems);
                    freshAdapter();

                    // A short page means nothing more is available. With page size 10, 7 items
                    // sets canLoadMore to false and 10 items sets it to true.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else {
                    if (listItems.size() > 0) {
                        records.addAll(listItems);
                        freshAdapter();

                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page ends paging and shows the toast right here, whatever
                        // noMoreShowed holds.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<GiftRecord>>> response) {
                super.onError(response);
                // Reverts the page change made before this request, either the load-more increment
                // or getList's reset to 0, unless a newer request has already changed page.
                if (requestPage == page) {
                    page = aidPage;
                }
            }

            @Override
            public void onFinish() {
                // Runs after either outcome, so isLoading, the refresh spinner and the progress
                // bar are cleared whether the request succeeded or failed.
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

}
