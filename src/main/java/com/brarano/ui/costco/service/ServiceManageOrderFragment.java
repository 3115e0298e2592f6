/*
 * Shows a paged list of service-station orders for one order state and lets the station accept or
 * complete an order. The list loads lazily: the first request is sent only once the views are
 * bound and the fragment is visible to the user. Pull-to-refresh reloads from page 0, and
 * scrolling to the bottom asks for the next page. Each response either replaces or extends the
 * shared orders list, which the adapter reads. On failure the page number is rolled back, and
 * onFinish always resets the loading flags and spinners.
 */
package com.brarano.ui.costco.service;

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
import com.brarano.ui.order.service.ServiceOrder;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ServiceManageOrderFragment extends YjhFragment {

    /**
     * page is the zero-based page index sent with each request. aidPage keeps the value page had
     * before its latest change, so a failed request can put it back.
     */
    private int page = 0, aidPage = 0;//翻页
    /**
     * The adapter holds this same list, so it is only ever cleared or extended in place and never
     * reassigned.
     */
    private ArrayList<ServiceOrder> orders = new ArrayList<>();//服务站订单
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;
    private ServiceManageOrderAdapter adapter;

    private boolean isPrepared;//View是否准备好
    private boolean isLazyLoaded;//数据是否已被加载
    private String state;//订单状态

    /**
     * canLoadMore depends on the size of the last page received. isLoading stops repeated scroll
     * events from starting overlapping page requests. noMoreShowed limits the "no more" toast to
     * once per first-page load.
     */
    private boolean canLoadMore, isLoading, noMoreShowed;//能否再加载，正在加载，是否已提示没有更多

    /**
     * afterCreated reads "state" from getArguments() without a null check, so the fragment has to
     * be created here rather than with the plain constructor.
     */
    public static ServiceManageOrderFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("state", state);
        ServiceManageOrderFragment fragment = new ServiceManageOrderFragment();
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
        // Refresh stays off until the first request ends; onFinish turns it on.
        srl.setEnabled(false);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
                // This runs only when scrolling stops (state 0 is idle) while the last row is
                // visible.
                if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
                    //是否正在加载
                    if (isLoading) {
                        return;
                    }
                    //是否能加载更多
                    if (canLoadMore) {
                        // For example, with page at 2 this sends page 3 and keeps 2 in aidPage, so
                        // a failed request leaves page at 2 again.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        orderListI();
                    } else if (!noMoreShowed) {
                        ToastUtils.showShort("没有更多了");
                        noMoreShowed = true;
                    }
                }
            }

            @Override
            public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // setUserVisibleHint can run before the views are bound; the flag lets the lazyLoad call
        // below pass its check only from this point on.
        isPrepared = true;//初始化完毕
        lazyLoad();//开始懒加载
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        // This needs the fragment to be visible, its views to be bound and no earlier load, so the
        // first load happens once, whichever of afterCreated and setUserVisibleHint comes last.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            srl.setEnabled(false);
            getList();
        }
    }

    /**
     * 重置数据
     */
    public void setLoadRefresh() {
        // Clearing the flag makes the list reload now if the fragment is visible, or the next time
        // it becomes visible.
        isLazyLoaded = false;
        lazyLoad();
    }

    /**
     * 获取服务站订单列表
     */
    private void getList() {
        // Resetting to page 0 makes onSuccess replace the list instead of appending to it.
        aidPage = page;
        page = 0;
        isLoading = true;
        orderListI();
    }

    /**
     * 刷新服务站订单列表adapter
     */
    private void freshAdapter() {
        if (orders.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        // The adapter is created once over the orders list; after that, changes in place only need
        // a notify.
        if (adapter == null) {
            adapter = new ServiceManageOrderAdapter(this, orders);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * UI_接口-服务站订单列表
     */
    private void orderListI() {
        final int reqPage = page;
        netWorker.serviceManageOrderList(getToken(), state, Integer.toString(page), new JsonCallback<BaseModel<ListModel<ServiceOrder>>>() {

            @Override
            public void onSuccess(Response<BaseModel<ListModel<ServiceOrder>>> response) {
                if (reqPage != page) {
                    return;
                }
                ArrayList<ServiceOrder> os = response.body().getInfor().getListItems();
                // A first-page result replaces everything and re-allows the "no more" toast.
                if (page == 0) {
                    orders.clear();
                    orders.addAll(os);
                    freshAdapter();
                    // A page shorter than the system page size is taken as the last one. For
                    // example, with a page size of 10, 10 items keep canLoadMore true and 7 items
                    // set it false.
                    if (os.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else {
                    if (os.size() > 0) {
                        orders.addAll(os);
                        freshAdapter();
                        if (os.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page shows the toast at once but does not set
                        // noMoreShowed.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ServiceOrder>>> response) {
                super.onError(response);
                // Restores the page number saved before the request, for both refreshes and
                // next-page loads, unless a newer request has changed it since.
                if (reqPage == page) {
                    page = aidPage;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This runs after success or error, so the refresh control, spinner and isLoading
                // flag are reset either way.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    /**
     * UI_接口-服务站订单接单
     */
    public void orderAcceptI() {
        // The order id comes from adapter.serviceOrder, so the adapter must exist and hold the
        // chosen order. This method does not reload the list; it only posts the event.
        netWorker.serviceManageOrderAccept(getToken(), adapter.serviceOrder.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_ACCEPT));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * UI_接口-服务站订单完成
     */
    public void orderDoneI() {
        // Works like orderAcceptI but calls the done endpoint and posts SERVICE_ORDER_DONE.
        netWorker.serviceManageOrderDone(getToken(), adapter.serviceOrder.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_DONE));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

}
