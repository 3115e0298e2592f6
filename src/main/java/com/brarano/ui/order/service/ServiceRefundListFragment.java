/*
 * Shows one tab's paged list of service refunds, filtered by the state string passed to
 * newInstance. The first page loads lazily, once the view is ready and the tab is visible. A swipe
 * refresh fetches page 0 again, and stopping a scroll on the last row asks for the next page.
 * listI is the single request path: on success it replaces or extends ris and updates the adapter,
 * on error it rolls page back, and on finish it re-enables refresh and clears the loading flag.
 * Cancelling a refund from a row posts an event instead of reloading this list directly.
 */
package com.brarano.ui.order.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.order.MyRefundAdapter;
import com.brarano.ui.order.RefundDetailActivity;
import com.brarano.ui.order.RefundInfo;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ServiceRefundListFragment extends YjhFragment {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * page is the zero-based page requested last; aidPage keeps its previous value so a failed
     * request can restore it.
     */
    private int page = 0;
    private int aidPage = 0;

    private boolean canLoadMore;                        //标志是否还可以加载更多
    private boolean isLoading;                          //标志正在加载
    private boolean noMoreShowed;                       //"没有更多后"的提示是否显示
    /**
     * The adapter shares this list, so it is changed in place and never reassigned.
     */
    private ArrayList<RefundInfo> ris = new ArrayList<>();
    private MyRefundAdapter adapter;
    private String state;

    private boolean isPrepared;             //view是否准备好
    private boolean isLazyLoaded;           //页面是否懒加载过了

    public static ServiceRefundListFragment newInstance(String state) {

        Bundle args = new Bundle();
        // The state goes through the arguments bundle so it is kept when the fragment is
        // recreated; afterCreated reads it back.
        args.putString("state", state);

        ServiceRefundListFragment fragment = new ServiceRefundListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lv_simple;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        state = getArguments().getString("state");
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Refresh stays off until the first request finishes, so a pull cannot start a second
        // page-0 load during the initial one.
        srl.setEnabled(false);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    //滚动到底
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        // Reached only when scrolling has stopped with the last row visible;
                        // isLoading blocks a second page request while one is in flight.
                        if (isLoading) {
                            return;
                        } else {
                            if (canLoadMore) {
                                // Example: with page at 2, aidPage becomes 2 and page 3 is
                                // requested; if that fails, onError sets page back to 2.
                                aidPage = page;
                                page++;
                                isLoading = true;
                                listI();
                            } else {
                                // The no-more toast appears once per exhausted list; the next
                                // page-0 load clears noMoreShowed.
                                if (!noMoreShowed) {
                                    ToastUtils.showShort("没有更多了");
                                    noMoreShowed = true;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        // isPrepared must be set before lazyLoad runs, or the first load would wait for the next
        // visibility change.
        isPrepared = true;

        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the view exists; the isPrepared check in lazyLoad makes that call do
        // nothing, and afterCreated calls lazyLoad again later.
        lazyLoad();
    }

    /**
     * 懒加载,只加载一次
     */
    private void lazyLoad() {
        // All three must hold, so a hidden tab defers its load until it is shown, and a visible
        // one loads only once until setLoadRefresh clears isLazyLoaded.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded){
            isLazyLoaded = true;
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            srl.setEnabled(false);

            getList();
        }
    }

    /**
     * 状态改变,强制性刷新
     */
    public void setLoadRefresh() {
        // If the tab is hidden now, this only marks it stale; the reload happens when it next
        // becomes visible.
        isLazyLoaded = false;
        lazyLoad();
    }

    /*-----     方法     -----*/

    private void getList() {
        // Saving the current page first lets onError restore it if the refresh fails.
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void freshAdapter() {
        // The empty view is updated on every call; the adapter is built once and reused, and later
        // calls only notify it.
        if (ris.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new MyRefundAdapter(this, ris);
            adapter.setOnOperateListener(new MyRefundAdapter.OnOperateListener() {
                @Override
                public void onCancel() {
                    cancelI();
                }

                @Override
                public void toDetail() {
                    Intent intent = new Intent(getContext(), RefundDetailActivity.class);
                    // The id comes from the adapter's info field, the same field cancelI reads.
                    intent.putExtra("id", adapter.info.getId());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            });
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /*-----     请求     -----*/

    private void listI() {
        // The value of page when the response arrives decides whether results replace or extend
        // the list; isLoading keeps scroll loads from changing it mid-request.
        netWorker.serviceRefundList(getToken(), state, Integer.toString(page), new JsonCallback<BaseModel<ListModel<RefundInfo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<RefundInfo>>> response) {
                ArrayList<RefundInfo> listItems = response.body().getInfor().getListItems();
                if (page == 0) {
                    ris.clear();
                    ris.addAll(listItems);
                    freshAdapter();
                    // A short page marks the end: with a page size of 10, 10 items keep
                    // canLoadMore true, while 7 turn it off.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else {
                    if (listItems.size() > 0) {
                        ris.addAll(listItems);
                        freshAdapter();
                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page ends paging and shows the toast straight away.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<RefundInfo>>> response) {
                super.onError(response);
                // Restores the page saved by getList or the scroll listener, so the next attempt
                // asks for the same page again.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error: it re-enables pull-to-refresh, hides both spinners
                // and releases the isLoading guard.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void cancelI() {
        netWorker.serviceRefundCancel(getToken(), adapter.info.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                // The dialog stays up for the cancel request and is dismissed in onFinish,
                // whatever the outcome.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The list is left unchanged here; ServiceRefundMainFragment handles this event
                // and reloads every tab.
                EventBus.getDefault().post(new EventModel(EventType.SERVICE_REFUND_CANCEL));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
