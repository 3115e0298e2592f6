/*
 * Shows a paged list of shop orders for one order state and lets the user ship or receive the
 * order currently held by the adapter. The first load runs lazily, only once the views are bound
 * and the fragment is visible, and pull-to-refresh or setLoadRefresh reloads from page 0.
 * Scrolling to the last row while idle asks for the next page. orderListI is the single network
 * path for the list: page 0 replaces the orders, later pages append, and a failure rolls the page
 * index back from aidPage. Ship and receive actions act on adapter.shopOrder and post an EventBus
 * event on success.
 */
package com.brarano.ui.costco.shop;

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
import com.brarano.ui.order.shop.ShopOrder;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.view.ShipPop;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShopManageOrderFragment extends YjhFragment {

    /**
     * isPrepared becomes true once views are bound in afterCreated; isLazyLoaded blocks a repeat
     * first load until setLoadRefresh clears it.
     */
    private boolean isPrepared;
    private boolean isLazyLoaded;

    private String state;

    private ShopManageOrderAdapter adapter;
    /**
     * page is the zero-based index sent to the server; aidPage keeps the previous index so onError
     * can restore it.
     */
    private int page = 0;
    private int aidPage = 0;
    /**
     * isLoading stops overlapping load-more requests, canLoadMore is set from the last batch size,
     * and noMoreShowed limits the end-of-list toast to once per fresh list.
     */
    private boolean isLoading;
    private boolean canLoadMore;
    private boolean noMoreShowed;

    @BindView(R.id.lv) ListView lv;

    @BindView(R.id.srl) SwipeRefreshLayout srl;

    @BindView(R.id.v_empty) TextView vEmpty;

    @BindView(R.id.bar) ProgressBar bar;

    private ArrayList<ShopOrder> orders = new ArrayList<>();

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

        // state is sent with every list request, so the fragment must be built through
        // newInstance.
        state = getArguments().getString("state");

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Refresh stays disabled until the first request ends; onFinish enables it, so a swipe
        // cannot start during the initial load.
        srl.setEnabled(false);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the final row visible, e.g. with 10 rows
                // the last visible position 9 equals count - 1.
                if (scrollState == SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) return;
                    if (canLoadMore) {
                        // Saves the index before incrementing so a failed request can put it back,
                        // e.g. page 2 becomes 3, an error restores 2.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        orderListI();
                    } else {
                        if (!noMoreShowed) {
                            // Shown once; a later page-0 load resets noMoreShowed so it can appear
                            // again.
                            ToastUtils.showShort("\u6ca1\u6709\u66f4\u591a\u4e86");
                            noMoreShowed = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });

        // If the fragment is already visible, the first load starts here; otherwise
        // setUserVisibleHint starts it later.
        isPrepared = true;
        lazyLoad();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the views exist, which is why lazyLoad also checks isPrepared.
        lazyLoad();
    }

    private void lazyLoad() {
        if (!getUserVisibleHint() || !isPrepared || isLazyLoaded) return;
        isLazyLoaded = true;
        vEmpty.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);
        srl.setEnabled(false);
        getList();
    }

    /**
     * Clears the loaded flag so the next visible moment reloads page 0 with the progress bar.
     */
    public void setLoadRefresh() {
        isLazyLoaded = false;
        lazyLoad();
    }

    private void getList() {
        // Keeps the current index in aidPage so a failed refresh returns paging to where it was.
        aidPage = page;
        page = 0;
        isLoading = true;
        orderListI();
    }

    private void freshAdapter() {

        if (orders.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }

        // The adapter wraps this same orders list, so orders must be changed in place, never
        // reassigned, for notifyDataSetChanged to show them.
        if (adapter == null) {
            adapter = new ShopManageOrderAdapter(this, orders);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    public void showSendPop() {
        // An Is_self_pick of "0" asks for the express number and name through the popup; any other
        // value ships with nulls.
        if ("0".equals(adapter.shopOrder.getIs_self_pick())) {
            showPop();
        } else {
            sendI(null, null);
        }
    }

    /**
     * Built lazily once and reused; its listener forwards the entered values to sendI.
     */
    private ShipPop shipPop;

    private void showPop() {
        if (shipPop == null) {
            shipPop = new ShipPop(getContext());
            shipPop.setOnNextListener(new ShipPop.OnNextListener() {
                @Override
                public void onNext(String expressNo, String expressName) {
                    sendI(expressNo, expressName);
                }
            });
        }

        shipPop.showPop();
    }

    private void orderListI() {

        netWorker.shopManageOrderList(getToken(), state, Integer.toString(page), new JsonCallback<BaseModel<ListModel<ShopOrder>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShopOrder>>> response) {
                ArrayList<ShopOrder> os = response.body().getInfor().getListItems();
                // The branch reads the page field when the response arrives. With a page size of
                // 10, 7 results set canLoadMore false and 10 results set it true, so the next
                // scroll asks for page 1.
                if (page == 0) {
                    orders.clear();
                    orders.addAll(os);
                    freshAdapter();
                    if (os.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) canLoadMore = false;
                    else canLoadMore = true;
                    noMoreShowed = false;

                } else {
                    // An empty later page ends paging and shows the toast here, leaving page at
                    // the incremented index.
                    if (os.size() > 0) {
                        orders.addAll(os);
                        freshAdapter();

                        if (os.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) canLoadMore = false;
                        else canLoadMore = true;

                    } else {
                        canLoadMore = false;
                        ToastUtils.showShort("\u6ca1\u6709\u66f4\u591a\u4e86");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ShopOrder>>> response) {
                super.onError(response);
                // Restores the index so the next scroll retries the same page.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                // onFinish follows both success and error, so the spinner, progress bar and
                // isLoading are always cleared; a stuck isLoading would block every later
                // load-more.
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    /**
     * Marks adapter.shopOrder as received; refreshing the list is left to subscribers of
     * SHOP_ORDER_RECEIVE.
     */
    public void orderReceiveI() {
        netWorker.shopManageOrderReceive(getToken(), adapter.shopOrder.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                // The inherited progressBar stays up from start until onFinish.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_RECEIVE));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Both express values are null when the order's Is_self_pick is not "0"; success posts
     * SHOP_ORDER_SEND.
     */
    private void sendI(String expressNo, String expressName) {
        netWorker.shopManageOrderSend(getToken(), adapter.shopOrder.getId(), expressNo, expressName, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_SEND));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Puts state into the arguments that afterCreated reads.
     */
    public static ShopManageOrderFragment newInstance(String state) {
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        ShopManageOrderFragment sif = new ShopManageOrderFragment();
        sif.setArguments(bundle);
        return sif;
    }

}
