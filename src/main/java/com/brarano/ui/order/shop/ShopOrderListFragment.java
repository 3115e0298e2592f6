/*
 * Shows one tab's shop orders in a ListView, filtered by the state string given to newInstance,
 * with pull-to-refresh and load-more when the list scrolls to its end. afterCreated wires the
 * listeners and marks the fragment prepared. lazyLoad then fetches the first page only once the
 * views exist and the fragment is visible, and setLoadRefresh reopens that gate. page, aidPage,
 * isLoading and canLoadMore are shared between the scroll listener and the orderListI callbacks,
 * and aidPage lets a failed request roll page back. The receive, cancel and refund actions post an
 * EventBus event instead of changing the list themselves.
 */
package com.brarano.ui.order.shop;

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
import com.brarano.view.OrderRefundPop;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderListFragment extends YjhFragment {

  @BindView(R.id.lv)
  ListView lv;
  @BindView(R.id.srl)
  SwipeRefreshLayout srl;
  @BindView(R.id.v_empty)
  TextView vEmpty;
  @BindView(R.id.bar)
  ProgressBar bar;

  /**
   * The scroll listener and getList set this, and onFinish clears it. It blocks a load-more while
   * a request is in flight, but a pull-to-refresh does not check it.
   */
  private boolean isLoading;
  /**
   * Starts false. A scroll to the end before any page arrives therefore shows the no-more toast
   * instead of loading.
   */
  private boolean canLoadMore;
  /**
   * Limits the end-of-list toast from scrolling to once per successful page-0 load. It is reset
   * whenever page 0 succeeds.
   */
  private boolean noMoreShowed;
  private String state;     //用作标识

  private boolean isPrepared; //是否准备好了
  /**
   * Set before the request starts, so a failed first load is not retried when visibility changes.
   * Only setLoadRefresh clears it.
   */
  private boolean isLazyLoaded; //是否加载过了

  /**
   * The adapter gets this same list instance. It sees changes only when freshAdapter calls
   * notifyDataSetChanged.
   */
  private ArrayList<ShopOrder> orders = new ArrayList<>();
  private ShopOrderAdapter adapter;
  private OrderCancelPop cancelPop;
  private OrderRefundPop refundPop;

  /**
   * Pages are zero-based and sent as decimal strings. Example: on page 2, load-more sets aidPage=2
   * and page=3; if that request fails, onError puts page back to 2.
   */
  private int page = 0, aidPage = 0; //page当前页数,aidPage辅助页数


  public static ShopOrderListFragment newInstance(String  state) {
		Bundle args = new Bundle();
		args.putString("state",state);
		ShopOrderListFragment fragment = new ShopOrderListFragment();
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
    // getArguments() must not be null here, so the fragment has to be created through newInstance.
    state = getArguments().getString("state");

    srl.setColorSchemeResources(R.color.colorAccent);
    srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getList();
      }
    });
    // Pull-to-refresh stays off until the first request finishes and onFinish enables it.
    srl.setEnabled(false);
    lv.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Runs only when scrolling stops with the last item visible. Example: with 10 items, the
        // last visible position 9 equals 10 - 1.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
          if (isLoading) return;
          if (canLoadMore) {
            // Saves the current page before advancing it, so onError can restore it.
            aidPage = page;
            page++;
            isLoading = true;
            orderListI();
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

    isPrepared = true;
    // The first load attempt. If the fragment is not visible yet, the later setUserVisibleHint
    // call triggers it instead.
    lazyLoad();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // This can be called before afterCreated. isPrepared keeps lazyLoad from touching views that
    // are not bound yet.
    super.setUserVisibleHint(isVisibleToUser);
    lazyLoad();
  }

  private void lazyLoad() {
    if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
      isLazyLoaded = true;
      vEmpty.setVisibility(View.GONE);
      bar.setVisibility(View.VISIBLE);
      srl.setEnabled(false);
      getList();
    }
  }

  public void setLoadRefresh() {
    isLazyLoaded = false;
    lazyLoad();
  }

  /**
   * A refresh restarts from page 0 and keeps the old page in aidPage. A failed refresh therefore
   * restores the previous page position. It does not set isLoading.
   */
  private void getList() {
    aidPage = page;
    page = 0;
    isLoading = true;
    orderListI();
  }

  private void freshAdapter() {
    // The empty label follows the list size on every result, including an empty refresh.
    if (orders.size() > 0) {
      vEmpty.setVisibility(View.GONE);
    } else {
      vEmpty.setVisibility(View.VISIBLE);
    }
    // The adapter is created on the first result. Later results only notify it, because it holds
    // the same orders list.
    if (adapter == null) {
      adapter = new ShopOrderAdapter(this, orders);
      lv.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * The popup is built once and reused. Its listener passes the id and reason from the popup to
   * orderCancelI.
   */
  public void showCancelPop(String cause) {
    if (cancelPop == null) {
      cancelPop = new OrderCancelPop(getContext());
      cancelPop.setOnNextListener(new OrderCancelPop.OnNextListener() {
        @Override
        public void onNext(String id, String reason) {
          orderCancelI(id, reason);
        }
      });
    }
    cancelPop.showPop(cause);
  }

  /**
   * The price only feeds the popup. The refund itself acts on whatever order adapter.shopOrder
   * holds when the user confirms.
   */
  public void showRefundPop(String price) {
    if (refundPop == null) {
      refundPop = new OrderRefundPop(getContext());
      refundPop.setOnNextListener(new OrderRefundPop.OnNextListener() {
        @Override
        public void onNext(String content) {
          orderRefundI(content);
        }
      });
    }
    refundPop.showPop(price);
  }

  private void orderListI() {
    // The callbacks classify the response by the page that was requested, not the current page.
    final int reqPage = page;
    netWorker.shopOrderList(getToken(), state, Integer.toString(reqPage), new JsonCallback<BaseModel<ListModel<ShopOrder>>>() {
      @Override
      public void onSuccess(Response<BaseModel<ListModel<ShopOrder>>> response) {
        ArrayList<ShopOrder> items = response.body().getInfor().getListItems();

        // Page 0 replaces the list, whether from a first load or a refresh. Later pages append to
        // it.
        if (reqPage == 0) {
          orders.clear();
          orders.addAll(items);
          freshAdapter();

          // A page shorter than sys_pagesize means there is nothing more. Example: with a page
          // size of 10, 7 items gives false; exactly 10 gives true, so the next scroll asks for a
          // page that may come back empty.
          if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
            canLoadMore = false;
          } else {
            canLoadMore = true;
          }
          noMoreShowed = false;
        } else {
          // A later page that no longer matches the current page was overtaken by a refresh.
          if (reqPage != page) return;
          if (items.size() > 0) {
            orders.addAll(items);
            freshAdapter();

            if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
              canLoadMore = false;
            } else {
              canLoadMore = true;
            }
          } else {
            // An empty later page stops loading more, and page keeps its advanced value until the
            // next refresh. noMoreShowed is not set here, so scrolling can show the toast once
            // more.
            canLoadMore = false;
            ToastUtils.showShort("没有更多了");
          }
        }
      }

      @Override
      public void onError(Response<BaseModel<ListModel<ShopOrder>>> response) {
        super.onError(response);
        // Restores the page saved before the request, so the next attempt asks for the same page
        // again.
        if (reqPage == page) page = aidPage;
      }

      @Override
      public void onFinish() {
        super.onFinish();
        // Runs after both success and error. It re-enables pull-to-refresh, stops the spinner and
        // hides the first-load bar.
        srl.setEnabled(true);
        srl.setRefreshing(false);
        bar.setVisibility(View.GONE);
        isLoading = false;
      }
    });
  }

  public void orderReceiveI() {
    // Reads the order from adapter.shopOrder, so the adapter must exist and hold an order.
    netWorker.shopOrderReceive(getToken(), adapter.shopOrder.getId(), new JsonCallback<BaseModel<Void>>() {
      @Override
      public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
        super.onStart(request);
        progressBar.show();
      }

      @Override
      public void onSuccess(Response<BaseModel<Void>> response) {
        // Success posts an event instead of changing the list. ShopOrderMainFragment answers it by
        // reopening every tab's load.
        EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_RECEIVE));
      }

      @Override
      public void onFinish() {
        super.onFinish();
        progressBar.dismiss();
      }
    });
  }

  private void orderCancelI(String id, String reason) {
    netWorker.shopOrderCancel(getToken(), id, reason, new JsonCallback<BaseModel<Void>>() {
      @Override
      public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
        super.onStart(request);
        progressBar.show();
      }

      @Override
      public void onSuccess(Response<BaseModel<Void>> response) {
        // Same pattern as receive: the list is refreshed through the posted event.
        EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_CANCEL));
      }

      @Override
      public void onFinish() {
        super.onFinish();
        progressBar.dismiss();
      }
    });
  }

  private void orderRefundI(String reason) {
    // The refund amount sent is the order's pay price from adapter.shopOrder, not the price string
    // passed to the popup.
    netWorker.shopOrderRefund(getToken(), adapter.shopOrder.getId(), reason, adapter.shopOrder.getPay_price(), null, null, null, new JsonCallback<BaseModel<Void>>() {
      @Override
      public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
        super.onStart(request);
        progressBar.show();
      }

      @Override
      public void onSuccess(Response<BaseModel<Void>> response) {
        EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_REFUND));
      }

      @Override
      public void onFinish() {
        super.onFinish();
        progressBar.dismiss();
      }
    });
  }

  /**
   * 将订单的商品重新加入购物车
   */
  public void addCartI() {
    // ids and nums are parallel lists, so index i of each describes the same SKU. Both are sent as
    // JSON arrays.
    ArrayList<String> ids = new ArrayList<>();
    ArrayList<String> nums = new ArrayList<>();
    for (OrderGoods og : adapter.shopOrder.getSkus()) {
      ids.add(og.getSku_id());
      nums.add(og.getBuy_num());
    }
    // An order with no SKUs sends no request and shows no feedback.
    if (ids.size() > 0) {
      netWorker.goodsAddCart(getToken(), JsonConvert.toJson(ids), JsonConvert.toJson(nums), new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
          super.onStart(request);
          progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
          // The cart opens only on success. The order list is not refreshed by this action.
          ActivityUtils.startActivity(CartActivity.class);
        }

        @Override
        public void onFinish() {
          super.onFinish();
          progressBar.dismiss();
        }
      });
    }
  }

}
