/*
 * Shows one page-by-page list of service orders filtered by a state string, loading the first page
 * only once the fragment is both set up and visible to the user. Pull-to-refresh and external
 * refresh requests restart at page 0 through getList, while scrolling to the last row advances the
 * page; both paths go through orderListI, whose callback replaces or appends to the shared orders
 * list and decides canLoadMore by comparing the page size with the system page size. page and
 * aidPage together let a failed request restore the previous page number. The public methods
 * showCancelPop, addCartI and orderDoneI send cancel, add-to-cart and complete requests, and
 * cancel and complete report success over EventBus instead of reloading this list directly.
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
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.consume.CartActivity;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.view.OrderCancelPop;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ServiceOrderListFragment extends YjhFragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    private String state;//订单的状态
    private ServiceOrderAdapter adapter;


    /**
     * True only after the last received page had at least sys_pagesize items; the scroll listener
     * requests another page only while it is set.
     */
    private boolean canLoadMore;
    /**
     * Set by the scroll listener and by getList, and cleared in onFinish, so scrolling to the
     * bottom again cannot start a second overlapping next-page request.
     */
    private boolean isLoading;
    /**
     * Keeps the end-of-list toast from the scroll listener to once per successful first-page load;
     * reset whenever page 0 succeeds.
     */
    private boolean noMoreShowed;

    /**
     * page is the zero-based page sent to the server; aidPage holds its value before the latest
     * change so onError can restore it, e.g. on page 2 a scroll sets aidPage 2 and page 3, and a
     * failure puts page back to 2.
     */
    private int page = 0;
    private int aidPage = 0;


    private ArrayList<ServiceOrder> orders = new ArrayList<>();//数据

    /**
     * The state is stored in the arguments bundle rather than a field so it is still available
     * after the fragment is recreated.
     */
    public static ServiceOrderListFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("state", state);
        ServiceOrderListFragment fragment = new ServiceOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lv_simple;
    }

    @Override
    protected void afterCreated() {
        state = getArguments().getString("state");

        srl.setColorSchemeResources(R.color.colorAccent);
        // A pull always reloads from page 0 through getList.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pulling is off until the first request finishes; onFinish turns it back on, so the user
        // cannot pull while the initial progress bar is showing.
        srl.setEnabled(false);

        //控制加载更多
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // 0 is the idle scroll state, so the check runs only after scrolling stops and
                // only when the final row is visible.
                if (i == 0)//停止滚动
                    if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                        //已经在请求
                        if (isLoading) return;

                        if (!canLoadMore) {//没有更多了
                            if (!noMoreShowed) {
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        } else {//请求更多
                            // The old page is saved before incrementing so a failed request can
                            // roll back.
                            aidPage = page;
                            page++;
                            isLoading = true;
                            orderListI();
                        }
                    }

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        // lazyLoad needs this flag because setUserVisibleHint can arrive before afterCreated, when
        // the bound views do not exist yet.
        isPrepared = true;
        lazyLoad();

    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Loads at most once per isLazyLoaded cycle: the fragment must be visible, set up, and not
        // already loaded.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            srl.setEnabled(false);
            getList();
        }
    }

    private boolean isLazyLoaded;//是否已经加载过
    private boolean isPrepared;

    /**
     * Clearing the flag makes the next lazyLoad reload; it happens now if this tab is visible,
     * otherwise when the tab next becomes visible.
     */
    public void setLoadRefresh() {
        isLazyLoaded = false;
        lazyLoad();
    }

    private void getList() {
        // Keeps the current page in aidPage so a failed refresh leaves page where it was, e.g. at
        // page 3 a failed refresh restores page 3.
        aidPage = page;//请求成功则不回滚
        page = 0;
        isLoading = true;
        orderListI();
    }

    private OrderCancelPop cancelPop;


    /**
     * The adapter is built once around the same orders list and afterwards only notified, which
     * works because orders is cleared and refilled in place, never replaced.
     */
    private void freshAdapter() {
        //是否显示eptyView
        if (orders.size() > 0)
            vEmpty.setVisibility(View.GONE);
        else vEmpty.setVisibility(View.VISIBLE);

        if (null == adapter) {
            adapter = new ServiceOrderAdapter(this, orders);
            lv.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
    }

    /**
     * The popup is created on first use and reused; its listener forwards the chosen order id and
     * reason to orderCancelI.
     */
    public void showCancelPop(String id) {
        if (null == cancelPop) {
            cancelPop = new OrderCancelPop(getContext());
            cancelPop.setOnNextListener(new OrderCancelPop.OnNextListener() {
                @Override
                public void onNext(String id, String reason) {
                    orderCancelI(id, reason);
                }
            });
        }
        cancelPop.showPop(id);
    }


    //获取服务的订单列表
    private void orderListI() {
        final int reqPage = page;
        netWorker.serviceOrderList(getToken(), state,Integer.toString(page),
                new JsonCallback<BaseModel<ListModel<ServiceOrder>>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ServiceOrder>>> response) {
                        if (reqPage != page) return;//页码已变, 忽略过期的结果
                        ArrayList<ServiceOrder> orderService = response.body().getInfor().getListItems();
                        // Page 0 replaces the whole list and re-arms the end-of-list toast.
                        if (page == 0) {
                            orders.clear();
                            orders.addAll(orderService);
                            freshAdapter();
                            // With a page size of 10, 7 items means no more pages, while exactly
                            // 10 allows another request even if it turns out empty, which the else
                            // branch below handles.
                            if (orderService.size() <YjhApplication.getInstance().getSysInfo().getSys_pagesize())
                                canLoadMore = false;
                            else
                                canLoadMore = true;
                            noMoreShowed = false;
                        } else {//因为加载了下一页,所以做下面操作
                            if(orderService.size()>0){//有数据
                                orders.addAll(orderService);
                                freshAdapter();
                                if (orderService.size() <YjhApplication.getInstance().getSysInfo().getSys_pagesize())
                                    canLoadMore = false;
                                else 
                                    canLoadMore = true;
                            }else {//请求成功但是没返回数据
                                // An empty later page stops further loading; page stays at that
                                // empty page number because only onError rolls it back.
                                canLoadMore = false;
                                ToastUtils.showShort("没有更多了");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<ServiceOrder>>> response) {
                        super.onError(response);
                        if (reqPage == page)
                            page = aidPage;//请求出错,页码回滚
                    }


                    // Runs after both success and error: re-enables pulling, stops the refresh
                    // spinner, hides the bar and clears isLoading.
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


    //把项目添加到购物车-完成之后去到购物车
    public void addCartI() {

        // ids and counts are filled in the same order so index i of each describes the same SKU;
        // both come from adapter.serviceOrder and are sent as two JSON arrays.
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> counts = new ArrayList<>();


        for (OrderProject op : adapter.serviceOrder.getSkus()) {
            ids.add(op.getSku_id());
            counts.add(op.getBuy_num());
        }
        // No request is sent when the order has no SKUs.
        if (ids.size() > 0)
            netWorker.projectAddCart(getToken(), JsonConvert.toJson(ids),JsonConvert.toJson(counts),
                    new JsonCallback<BaseModel<Void>>() {
                        @Override
                        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                            super.onStart(request);
                            // Shown in onStart and dismissed in onFinish, so the dialog also
                            // closes when the request fails.
                            progressBar.show();
                        }

                        @Override
                        public void onSuccess(Response<BaseModel<Void>> response) {
                            Intent intent = new Intent(getContext(), CartActivity.class);
                            // Opens the cart screen with index 1 once the items have been added.
                            intent.putExtra("index", 1);
                            startActivity(intent);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                        }
                    });


    }


    /**
     * Completes the order held in adapter.serviceOrder; the posted SERVICE_ORDER_DONE event makes
     * ServiceOrderMainFragment reload every tab.
     */
    public void orderDoneI() {
        netWorker.serviceOrderDone(getToken(), adapter.serviceOrder.getId(),
                new JsonCallback<BaseModel<Void>>() {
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


    /**
     * Sends the id and reason chosen in the cancel popup; success posts SERVICE_ORDER_CANCEL,
     * which triggers the same reload of all tabs.
     */
    private void orderCancelI(String id, String reason) {
        netWorker.serviceOrderCancel(getToken(), id, reason,
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_CANCEL));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }


}
