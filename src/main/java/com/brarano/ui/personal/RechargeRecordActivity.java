/*
 * Shows the user's recharge records as a paged list. getList loads page 0 on start and on
 * pull-to-refresh, replacing rds, and stopping a scroll on the last row requests the next page,
 * whose reply is appended. page and aidPage, together with the isLoading, canLoadMore and
 * noMoreShowed flags, are shared between the scroll listener and the network callback. aidPage
 * remembers the previous page so a failed request can roll page back. canLoadMore turns false once
 * a reply is shorter than the system page size.
 */
package com.brarano.ui.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class RechargeRecordActivity extends YjhActivity {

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

    private RechargeRecordAdapter adapter;
    /**
     * Page last requested, counting from 0; a reply while it is 0 replaces the list instead of
     * appending.
     */
    private int page = 0;
    /**
     * Page restored by onError when the current request fails.
     */
    private int aidPage = 0;
    /**
     * True while a load-more request is in flight; set by the scroll listener and cleared in
     * onFinish.
     */
    private boolean isLoading;
    private ArrayList<RechargeDto> rds = new ArrayList<>();
    /**
     * Set from each reply: true only when that reply filled a whole page.
     */
    private boolean canLoadMore;
    /**
     * Limits the "no more" toast to once per page-0 load; it is reset when page 0 reloads.
     */
    private boolean noMoreShowed;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lv_simple;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("充值记录");
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes and onFinish enables it.
        srl.setEnabled(false);
        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // 滚动状态有改变
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                        absListView.getLastVisiblePosition() ==
                                absListView.getCount() - 1) {
                    if (isLoading) {
                        // 正在请求中
                        return;
                    }
                    // 底部
                    if (canLoadMore) {
                        // Saves the current page before advancing so onError can restore it; for
                        // example, page 2 becomes 3 with aidPage 2.
                        aidPage = page;
                        page += 1;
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

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        getList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Resets to page 0 so the reply replaces rds, remembering the old page for rollback.
     */
    private void getList() {
        if (!isLoading) {
            aidPage = page;
        }
        page = 0;
        isLoading = true;
        recordListI();
    }

    /**
     * Toggles the empty view by list size and creates the adapter only once, because it holds rds
     * itself.
     */
    private void freshAdapter() {
        if (rds.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new RechargeRecordAdapter(this, rds);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void recordListI() {
        final int reqPage = page;
        netWorker.rechargeRecordList(getToken(), Integer.toString(page),
                new JsonCallback<BaseModel<ListModel<RechargeDto>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<RechargeDto>>> response) {
                        if (reqPage != page) {
                            return;
                        }
                        ArrayList<RechargeDto> listItems = response.body().getInfor().getListItems();
                        // A page-0 reply replaces the list. A reply shorter than the page size
                        // means nothing follows it; for example, 7 items with a page size of 10
                        // sets canLoadMore to false.
                        if (page == 0) {
                            rds.clear();
                            rds.addAll(listItems);
                            freshAdapter();
                            if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                canLoadMore = false;
                            } else {
                                canLoadMore = true;
                            }
                            noMoreShowed = false;
                        } else {
                            // An empty later page ends paging and shows the toast directly,
                            // without checking noMoreShowed.
                            if (listItems.size() > 0) {
                                rds.addAll(listItems);
                                freshAdapter();
                                if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
                    public void onError(Response<BaseModel<ListModel<RechargeDto>>> response) {
                        super.onError(response);
                        // Undoes the page advance so the next scroll to the bottom retries the
                        // same page.
                        if (reqPage == page) {
                            page = aidPage;
                        }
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
