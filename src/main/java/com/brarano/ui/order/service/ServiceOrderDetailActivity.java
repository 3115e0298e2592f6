/*
 * Shows one service order fetched from the server and offers the actions that fit its state.
 * afterCreated reads the order key from the launching intent, requests the order and registers for
 * EventBus events. Each successful fetch stores the reply in order and redraws the screen through
 * setUI and setProject. The two bottom buttons act through leftOperate and rightOperate, which
 * switch on the same state codes that setUI uses to label them, so labels and actions must change
 * together. Cancel, refund and done requests only post an event, which this screen receives in
 * turn, so it fetches the order again instead of editing local state.
 */
package com.brarano.ui.order.service;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.CartActivity;
import com.brarano.ui.login.ChatActivity;
import com.brarano.ui.order.OrderPayActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.ImageWorker;
import com.brarano.view.OrderCancelPop;
import com.brarano.view.OrderRefundPop;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderDetailActivity extends YjhActivity {

	@BindView(R.id.v_title)
	FrameLayout vTitle;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_address_name)
	TextView tvAddressName;
	@BindView(R.id.tv_address_detail)
	TextView tvAddressDetail;
	@BindView(R.id.v_address_info)
	LinearLayout vAddressInfo;
	@BindView(R.id.iv_logo)
	ImageView ivLogo;
	@BindView(R.id.tv_service)
	TextView tvService;
	@BindView(R.id.layout)
	LinearLayout layout;
	@BindView(R.id.tv_project_fee)
	TextView tvProjectFee;
	@BindView(R.id.tv_ship_fee)
	TextView tvShipFee;
	@BindView(R.id.tv_coupon_fee)
	TextView tvCouponFee;
	@BindView(R.id.v_coupon)
	FrameLayout vCoupon;
	@BindView(R.id.tv_pay_fee)
	TextView tvPayFee;
	@BindView(R.id.tv_remark)
	TextView tvRemark;
	@BindView(R.id.v_remark)
	LinearLayout vRemark;
	@BindView(R.id.tv_order_number)
	TextView tvOrderNumber;
	@BindView(R.id.tv_add_time)
	TextView tvAddTime;
	@BindView(R.id.tv_pay_type)
	TextView tvPayType;
	@BindView(R.id.tv_pay_time)
	TextView tvPayTime;
	@BindView(R.id.tv_service_type)
	TextView tvServiceType;
	@BindView(R.id.tv_left)
	TextView tvOperateLeft;
	@BindView(R.id.tv_right)
	TextView tvOperateRight;

	/**
	 * Order key from the intent's "id" extra, used to fetch, complete, refund and review the
	 * order; cancel and payment instead take their key from the loaded order.
	 */
	private String id;
	/**
	 * Last order loaded by orderGetI; it stays null until the first reply arrives, which is why
	 * every click branch except back checks it first.
	 */
	private ServiceOrder order;

	/**
	 * Both popups are built on first use and then reused, so each listener is attached only once.
	 */
	private OrderRefundPop refundPop;
	private OrderCancelPop cancelPop;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_service_order_detail;
	}

	@Override
	protected View getViewAddMargin() {
		return vTitle;
	}

	@Override
	protected void afterCreated() {

		id = getIntent().getStringExtra("id");
		orderGetI();

		// Paired with the unregister in onDestroy; without that pairing the bus would keep this
		// instance referenced after the screen closes.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@OnClick({R.id.iv_back, R.id.v_chat, R.id.v_call, R.id.tv_left, R.id.tv_right})
	public void onViewClicked(View view) {
		// Taps on chat, call or the two operation buttons made before the first fetch completes do
		// nothing, because order is still null.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.v_chat:
				if (order != null) {
					Intent intent = new Intent(this, ChatActivity.class);
					intent.putExtra("userId", order.getService_client_id());
					intent.putExtra("nickname", order.getService_client_nickname());
					intent.putExtra("avatar", order.getService_client_avatar());
					startActivity(intent);
				}
				break;
			case R.id.v_call:
				if (order != null) {
					BaseUtil.callPhone(order.getService_phone());
				}
				break;
			case R.id.tv_left:
				if (order != null) {
					leftOperate();
				}
				break;
			case R.id.tv_right:
				if (order != null) {
					rightOperate();
				}
				break;
		}
	}

	/**
	 * Any of these five service-order events, including the ones this screen posts itself after
	 * cancel, refund or done, causes a full reload; other event types are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventModel eventModel) {
		switch (eventModel.getType()) {
			case SERVICE_ORDER_PAY:
			case SERVICE_ORDER_CANCEL:
			case SERVICE_ORDER_REFUND:
			case SERVICE_ORDER_DONE:
			case SERVICE_ORDER_REPLY:
				orderGetI();
				break;
		}
	}

	/**
	 * Rebuilds every view from order, so it may only run after order has been set. The state code
	 * decides the pay details and button labels: "0" shows dashes with cancel and pay, "1" shows
	 * payment details with refund and confirm-complete, "2" shows refund and a review button, and
	 * any other code shows dashes, a buy-again button and no right button.
	 */
	private void setUI() {
		tvStatus.setText(order.getState_desc());

		vAddressInfo.setVisibility(View.VISIBLE);
		tvAddressName.setText(order.getAddress_linkname() + "    " + order.getAddress_phone());
		tvAddressDetail.setText(order.getAddress());

		tvService.setText(order.getService_name());

		tvProjectFee.setText("￥" + order.getTotal_price());
		tvShipFee.setText("￥" + order.getService_fee());
		// A null or empty coupon price counts as 0. Only a value above 0 shows the coupon row, so
		// "5.00" shows ￥5.00 while "0" hides the row. The raw string is displayed, not the parsed
		// number.
		double couponFee = StringUtils.isEmpty(order.getCoupon_price()) ? 0 : Double.parseDouble(order.getCoupon_price());
		if (couponFee > 0) {
			vCoupon.setVisibility(View.VISIBLE);
			tvCouponFee.setText("￥" + order.getCoupon_price());
		} else {
			vCoupon.setVisibility(View.GONE);
		}
		tvPayFee.setText("应付款: ￥" + order.getPay_price());

		if (StringUtils.isEmpty(order.getBuyer_remark())) {
			vRemark.setVisibility(View.GONE);
		} else {
			vRemark.setVisibility(View.VISIBLE);
			tvRemark.setText(order.getBuyer_remark());
		}

		tvOrderNumber.setText(order.getNumber());
		tvAddTime.setText(order.getCreate_time());
		// Service type "2" gets one label; every other value, null included, gets the other.
		if ("2".equals(order.getService_type())) {
			tvServiceType.setText("上门");
		} else {
			tvServiceType.setText("到店");
		}

		// The left button is always shown, but the right button's visibility is set in every
		// branch. The default branch hides it, and a later reload in another state must show it
		// again.
		tvOperateLeft.setVisibility(View.VISIBLE);
		switch (order.getState()) {
			case "0":
				tvPayType.setText("— —");
				tvPayTime.setText("— —");
				tvOperateLeft.setText("取消订单");
				tvOperateRight.setText("付款");
				tvOperateRight.setVisibility(View.VISIBLE);
				break;
			case "1":
				// Pay type "2" selects one payment label; any other value selects the other.
				if ("2".equals(order.getPay_type())) {
					tvPayType.setText("微信");
				} else {
					tvPayType.setText("支付宝");
				}
				tvPayTime.setText(order.getPay_time());
				tvOperateLeft.setText("退款");
				tvOperateRight.setText("确认完成");
				tvOperateRight.setVisibility(View.VISIBLE);
				break;
			case "2":
				if ("2".equals(order.getPay_type())) {
					tvPayType.setText("微信");
				} else {
					tvPayType.setText("支付宝");
				}
				tvPayTime.setText(order.getPay_time());
				tvOperateLeft.setText("退款");
				// An is_comment of "0" offers to write a review; any other value offers to view
				// the existing one.
				if ("0".equals(order.getIs_comment())) {
					tvOperateRight.setText("去评价");
				} else {
					tvOperateRight.setText("查看评价");
				}
				tvOperateRight.setVisibility(View.VISIBLE);
				break;
			default:
				tvPayType.setText("— —");
				tvPayTime.setText("— —");
				tvOperateLeft.setText("再次购买");
				tvOperateRight.setVisibility(View.GONE);
				break;
		}

		setProject();
	}

	/**
	 * Clears and refills the item rows so that repeated reloads do not stack duplicates; a null
	 * sku list leaves the section empty. Each row is inflated without a parent, added to layout,
	 * and then filled through a ProjectHolder.
	 */
	private void setProject() {
		layout.removeAllViews();
		if (order.getSkus() == null) {
			return;
		}
		for (OrderProject p : order.getSkus()) {
			View view = LayoutInflater.from(this).inflate(R.layout.lvitem_order_sku, null);
			ProjectHolder holder = new ProjectHolder(view);

			layout.addView(view);

			ImageWorker.loadPic(this, p.getSku_image_url(), R.mipmap.default_image, holder.pic);
			holder.name.setText(p.getSku_title());
			holder.spec.setText(p.getSpu_content());
			holder.price.setText("￥" + p.getBuy_price());
			holder.count.setText("x" + p.getBuy_num());
			holder.time.setText(p.getService_time_desc());
		}

	}

	/**
	 * Follows the left-button labels set in setUI: state "0" opens the cancel popup, "1" and "2"
	 * open the refund popup, and any other state adds the items to the cart again.
	 */
	private void leftOperate() {
		switch (order.getState()) {
			case "0":
				showCancelPop();
				break;
			case "1":
			case "2":
				showRefundPop();
				break;
			default:
				addCartI();
				break;
		}
	}

	/**
	 * Follows the right-button labels: "0" opens payment with type 2 and the order number as its
	 * id, "1" marks the order done, and "2" opens the review screen. Other states do nothing,
	 * which matches the hidden right button.
	 */
	private void rightOperate() {
		switch (order.getState()) {
			case "0": {
				Intent intent = new Intent(ServiceOrderDetailActivity.this, OrderPayActivity.class);
				intent.putExtra("type", 2);
				intent.putExtra("id", order.getNumber());
				intent.putExtra("fee", order.getPay_price());
				intent.putExtra("time", order.getCreate_time());
				startActivity(intent);
				overridePendingTransition(R.anim.push_bottom_in, 0);
				break;
			}
			case "1":
				orderDoneI();
				break;
			case "2": {
				Intent intent = new Intent(ServiceOrderDetailActivity.this, ServiceOrderCommentActivity.class);
				intent.putExtra("id", id);
				startActivity(intent);
				break;
			}
		}
	}

	private void showCancelPop() {
		if (cancelPop == null) {
			cancelPop = new OrderCancelPop(ServiceOrderDetailActivity.this);
			cancelPop.setOnNextListener(new OrderCancelPop.OnNextListener() {
				@Override
				public void onNext(String type, String reason) {
					orderCancelI(type, reason);
				}
			});
		}
		// The popup receives order.getId() each time it is shown, so a reused popup still targets
		// the current order.
		cancelPop.showPop(order.getId());
	}

	private void showRefundPop() {
		if (refundPop == null) {
			refundPop = new OrderRefundPop(ServiceOrderDetailActivity.this);
			refundPop.setOnNextListener(new OrderRefundPop.OnNextListener() {
				@Override
				public void onNext(String reason) {
					orderRefundI(reason);
				}
			});
		}
		refundPop.showPop(order.getId());
	}

	/**
	 * Shows the progress bar while the request runs and dismisses it in onFinish. On success it
	 * replaces order with the reply's info and redraws, so every event-triggered reload goes
	 * through this method.
	 */
	private void orderGetI() {
		netWorker.serviceOrderGet(getToken(), id, new JsonCallback<BaseModel<ServiceOrder>>() {
			@Override
			public void onStart(Request<BaseModel<ServiceOrder>, ? extends Request> request) {
				super.onStart(request);
				progressBar.show();
			}

			@Override
			public void onSuccess(Response<BaseModel<ServiceOrder>> response) {
				order = response.body().getInfor();
				setUI();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				progressBar.dismiss();
			}
		});
	}

	/**
	 * On success it only posts SERVICE_ORDER_DONE; onMessageEvent then reloads the order, and any
	 * other subscriber can refresh as well.
	 */
	private void orderDoneI() {
		netWorker.serviceOrderDone(getToken(), id, new JsonCallback<BaseModel<Void>>() {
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
	 * Sends the type and remark chosen in the cancel popup. The resulting SERVICE_ORDER_CANCEL
	 * event triggers the reload.
	 */
	private void orderCancelI(String type, String remark) {
		netWorker.serviceOrderCancel(getToken(), type, remark, new JsonCallback<BaseModel<Void>>() {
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

	/**
	 * Requests a refund of the loaded order's full pay_price, with the reason from the popup; the
	 * three trailing arguments are passed as null.
	 */
	private void orderRefundI(String reason) {
		netWorker.serviceOrderRefund(getToken(), id, reason, order.getPay_price(), null, null, null,
				new JsonCallback<BaseModel<Void>>() {
					@Override
					public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
						super.onStart(request);
						progressBar.show();
					}

					@Override
					public void onSuccess(Response<BaseModel<Void>> response) {
						EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_REFUND));
					}

					@Override
					public void onFinish() {
						super.onFinish();
						progressBar.dismiss();
					}
				});
	}

	/**
	 * Builds two parallel lists in item order, sku ids and buy counts, and sends both as JSON
	 * arrays. For example, items a and b bought 1 and 3 times give [a,b] and [1,3]. With no items
	 * no request is sent; on success the cart screen opens with index 1.
	 */
	private void addCartI() {
		ArrayList arr1 = new ArrayList<>();
		ArrayList arr2 = new ArrayList<>();
		if (order.getSkus() != null) {
			for (OrderProject p : order.getSkus()) {
				arr1.add(p.getSku_id());
				arr2.add(p.getBuy_num());
			}
		}
		if (arr1.size() > 0) {
			netWorker.projectAddCart(getToken(), JsonConvert.toJson(arr1), JsonConvert.toJson(arr2),
					new JsonCallback<BaseModel<Void>>() {
						@Override
						public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
							super.onStart(request);
							progressBar.show();
						}

						@Override
						public void onSuccess(Response<BaseModel<Void>> response) {
							Intent intent = new Intent(ServiceOrderDetailActivity.this, CartActivity.class);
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
	}

	/**
	 * Holds the views of one item row; setProject builds one per row and does not keep it
	 * afterwards.
	 */
	static class ProjectHolder {
		@BindView(R.id.pic)
		CornerImageView pic;
		@BindView(R.id.name)
		TextView name;
		@BindView(R.id.spec)
		TextView spec;
		@BindView(R.id.price)
		TextView price;
		@BindView(R.id.count)
		TextView count;
		@BindView(R.id.time)
		TextView time;

		ProjectHolder(View view) {
			// Binding has to come first, because the next two lines use the bound views; the time
			// view is made visible for every service item row.
			ButterKnife.bind(this, view);
			pic.setRadius(5);
			time.setVisibility(View.VISIBLE);
		}
	}
}
