/*
 * Lists the goods of one order so each item can be reviewed or have its review viewed.
 * afterCreated reads the order id from the id extra, starts loading the goods through
 * shopOrderGoodsList and registers for events. A SHOP_ORDER_REPLY event reloads the list, and
 * onDestroy unregisters. Loaded goods replace the contents of gs, and freshAdapter creates the
 * adapter on the first load and only notifies it afterwards.
 */
package com.brarano.ui.order.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.EventModel;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单评价
 */
public class ShopOrderCommentActivity extends YjhActivity {

   @BindView(R.id.lv)
   ListView lv;
   @BindView(R.id.v_title)
   FrameLayout vTitle;

   private String id;
   private ArrayList<OrderGoods> gs = new ArrayList<>();
   private ShopOrderCommentAdapter adapter;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_order_comment_list;
   }

   @Override
   protected View getViewAddMargin() {
      return vTitle;
   }

   @Override
   protected void afterCreated() {
      id = getIntent().getStringExtra("id");

      lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);

      goodsListI();
      // Unregistered in onDestroy so the event bus keeps no reference to a finished activity.
      EventBus.getDefault().register(this);
   }

   @Override
   protected void onDestroy() {
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }


   @OnClick(R.id.iv_back)
   public void onViewClicked() {
      finish();
   }

   //刷新评论
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onMessageEvent(EventModel event) {
      switch (event.getType()) {
         case SHOP_ORDER_REPLY:
            goodsListI();
            break;
      }
   }

   private void freshAdapter() {
      if (adapter == null) {
         adapter = new ShopOrderCommentAdapter(this, id, gs);
         lv.setAdapter(adapter);
      }
      else {
         adapter.notifyDataSetChanged();
      }
   }


   /**
    * 获取订单商品列表
    */
   private void goodsListI() {
      netWorker.shopOrderGoodsList(getToken(), id, new JsonCallback<BaseModel<ListModel<OrderGoods>>>() {
         @Override
         public void onStart(Request<BaseModel<ListModel<OrderGoods>>, ? extends Request> request) {
            super.onStart(request);
            // Shown when the request starts and dismissed in onFinish, which runs after either
            // success or error.
            progressBar.show();
         }

         @Override
         public void onSuccess(Response<BaseModel<ListModel<OrderGoods>>> response) {
            // Clearing and refilling keeps the same gs instance the adapter already holds, so a
            // notify is enough to show the new items.
            gs.clear();
            gs.addAll(response.body().getInfor().getListItems());

            freshAdapter();
         }

         @Override
         public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
         }
      });
   }
}
