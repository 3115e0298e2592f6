/*
 * Jobs J19–J26: buying goods. A merchant opens a shop and lists 蓝牙耳机 in two specs through
 * NetWorker (AppHost.openWithItem), then a buyer browses, fills the cart, orders and follows up,
 * each from the screen a user reaches it by, against the backend stand-in. Payment stays unpaid:
 * only this test code moves an order on to paid or shipped on the stand-in's records.
 */
package com.brarano.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarano.AppHost;
import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.net.NetWorker;
import com.brarano.ui.client.ClientShopActivity;
import com.brarano.ui.consume.CartActivity;
import com.brarano.ui.consume.CommentListActivity;
import com.brarano.ui.consume.shop.CartShopFragment;
import com.brarano.ui.consume.shop.GoodsDetailActivity;
import com.brarano.ui.consume.shop.ShopOrderAddActivity;
import com.brarano.ui.consume.v107.ConsumeShopActivity;
import com.brarano.ui.login.MainActivity;
import com.brarano.ui.order.MyOrderActivity;
import com.brarano.ui.order.MyRefundActivity;
import com.brarano.ui.order.OrderPayActivity;
import com.brarano.ui.order.shop.ShopOrderDetailActivity;
import com.brarano.ui.order.shop.ShopOrderListFragment;
import com.brarano.ui.personal.AddressDto;
import com.brarano.ui.personal.AddressListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of a list is laid out
public class ShopJobsTest {
    /**
     * The host that drives every screen and holds the backend tables that records() reads.
     * tearDown stops it after each test, so no state carries over to the next.
     */
    private final AppHost host = new AppHost();
    /**
     * The buyer's login token, which buyer() sets. It stays null in tests that never call buyer(),
     * so only tests that do may pass it to NetWorker calls.
     */
    private String token;

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so each test starts from a fresh
        // host.
        host.stop();
    }

    /** The merchant's shop with 蓝牙耳机 (白色 99, 黑色 109); with a coupon, 满50减10. */
    private void shop(boolean coupon) {
        // The shop and its goods are reached below by id "1". Each spec is written as name:price,
        // so child 1 of a spec list is 黑色 at 109.
        host.openWithItem(true, "13900000001", "蓝牙耳机", "白色:99", "黑色:109");
        // Read right after openWithItem while the merchant is still signed in, so this is the
        // merchant's token, which shopCouponAdd needs.
        String merchant = token();
        // The arguments 1, 10 and 50 give the coupon of the Javadoc, 10 off once 50 is reached,
        // and its validity window spans the test run.
        if (coupon) host.call(cb -> net().shopCouponAdd(merchant, "1", "10", "50", "2020-01-01", "2099-12-31", cb));
    }

    private void buyer(boolean address) {
        host.signIn("13800000001", "secret1");
        token = token();
        // With a saved address, order screens can submit at once. Without one, submitting stops
        // with 请选择地址, as j23 shows.
        if (address) host.call(cb -> net().myAddressAdd(token, null, "李四", "13811112222", "1", "广东省", "深圳", "南山区", "科技园1号", cb));
    }

    /**
     * Reads whoever is signed in at the moment of the call. Right after shop() this is the
     * merchant's token; after buyer() it is the buyer's.
     */
    private static String token() {
        return YjhApplication.getInstance().getLoginInfo().getToken();
    }

    /**
     * A fresh NetWorker for each request, built with the test instance as its argument.
     */
    private NetWorker net() {
        return new NetWorker(this);
    }

    /**
     * Rows of one backend table as maps. The tests read fields from them and, where an order must
     * be paid or shipped, write its state into them directly.
     */
    private List<Map<String, Object>> records(String table) {
        return host.api.records(table);
    }

    /**
     * The most recently shown popup, so it must be read right after the tap that opens it, before
     * another popup appears.
     */
    private PopupWindow popup() {
        return shadowOf(host.app).getLatestPopupWindow();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent from the activity.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether a shown TextView under the view holds exactly this text. */
    private static boolean shows(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text inside a GONE or INVISIBLE
        // parent never counts.
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        // The match is exact: "￥99.00" does not match a view reading "合计:￥99.00".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            // Searches depth first, and the first hit ends the search.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static boolean shows(Activity a, String text) {
        // Starting from the decor view covers the whole window, not only the content view.
        return shows(a.getWindow().getDecorView(), text);
    }

    private static View fragmentView(FragmentActivity a, Class<?> type) {
        // Returns the view of the first attached fragment of that type. If there is none, the
        // AssertionError names the missing type.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void tapRow(ListView lv, int row, int id) {
        // row is a child index among the rows laid out, not an adapter position. The tall screen
        // in @Config keeps every row laid out, so the two agree for these short lists.
        host.tap(lv.getChildAt(row).findViewById(id));
    }

    /** Buys one of the first spec from the goods page: spec popup, order screen, submit; returns the pay screen. */
    private Activity buyNow() {
        // Goods id 1 is the item that shop() listed.
        GoodsDetailActivity detail = host.start(new Intent(host.app, GoodsDetailActivity.class).putExtra("id", "1"));
        host.settle(100);
        // tv_buy opens the spec popup with a spec already chosen, and tv_btn confirms it
        // untouched. The re-buy in orderTabsAndActionsFollowTheState finds sku 1 in such an order.
        host.tap(detail.findViewById(R.id.tv_buy));
        host.tap(popup().getContentView().findViewById(R.id.tv_btn));
        Activity add = host.next();
        host.settle(100);
        // Submitting needs a saved address, so callers run buyer(true) first. Each call adds one
        // unpaid ShopOrder.
        host.tap(add.findViewById(R.id.v_next));
        return host.next();
    }

    @Test
    public void j19_shopTabCategoriesAndGoodsLists() {
        shop(false);
        MainActivity main = host.start(MainActivity.class);
        host.settle(500);
        // The shop tab lists the goods at the first spec's price, 99 shown with two decimals.
        assertTrue(shows(main, "蓝牙耳机") && shows(main, "￥99.00"));
        // Taps each tab in turn, ending on v_like.
        for (int tab : new int[]{R.id.v_cheap, R.id.v_good, R.id.v_live, R.id.v_like}) host.tap(main.findViewById(tab));
        assertTrue(shows(main, "蓝牙耳机")); // left for the last tab and come back to, the list stays
        GridView channels = main.findViewById(R.id.gv);
        channels.performItemClick(channels.getChildAt(0), 0, 0);
        Activity shop = host.next();
        assertTrue(shop instanceof ConsumeShopActivity);
        host.settle(300);
        ViewGroup tabs = shop.findViewById(R.id.ll);
        // Tab 1 of the shop lists the goods and tab 2 does not. The settle before each read lets
        // that tab's list load.
        host.tap(tabs.getChildAt(1));
        host.settle(100);
        assertTrue(shows(shop.findViewById(R.id.lv), "蓝牙耳机"));
        host.tap(tabs.getChildAt(2));
        host.settle(100);
        assertFalse(shows(shop.findViewById(R.id.lv), "蓝牙耳机"));

        host.tap(shop.findViewById(R.id.iv_all));
        Activity types = host.next();
        host.settle(300);
        // The third-level categories. Item 0, titled 智能手机, holds the goods; item 1 holds nothing,
        // so its list screen shows v_empty.
        GridView thirds = types.findViewById(R.id.gv);
        thirds.performItemClick(thirds.getChildAt(0), 0, 0);
        Activity list = host.next();
        host.settle(100);
        assertEquals("智能手机", text(list, R.id.tv_title));
        assertTrue(shows(list.findViewById(R.id.rv), "蓝牙耳机"));
        // The grid still belongs to the category screen, which stays alive beneath the first list
        // screen, so it can be clicked a second time.
        thirds.performItemClick(thirds.getChildAt(1), 1, 1);
        list = host.next();
        host.settle(100);
        assertEquals(View.VISIBLE, list.findViewById(R.id.v_empty).getVisibility());
    }

    @Test
    public void j20_goodsDetailSpecCartCollectCoupon() {
        // The coupon gives v_coupon something to claim. The buyer needs no address because nothing
        // is ordered here.
        shop(true);
        buyer(false);
        GoodsDetailActivity detail = host.start(new Intent(host.app, GoodsDetailActivity.class).putExtra("id", "1"));
        host.settle(100);
        assertEquals("蓝牙耳机", text(detail, R.id.tv_name));
        assertEquals("99.00", text(detail, R.id.tv_sell_price));

        // Collecting writes a Relation whose target is Product. It is row 0 because this test
        // creates no other relation.
        host.tap(detail.findViewById(R.id.tv_love));
        assertEquals("已收藏", text(detail, R.id.tv_love));
        assertEquals("Product", records("Relation").get(0).get("target"));

        host.tap(detail.findViewById(R.id.v_coupon));
        View coupon = ((ViewGroup) popup().getContentView().findViewById(R.id.ll)).getChildAt(0);
        host.tap(coupon);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // A second claim of the same coupon is refused with a toast and adds no ClientCoupon row,
        // so the count stays at 1.
        host.tap(coupon);
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(1, records("ClientCoupon").size());
        // Dismissed so that the next popup() call returns the spec popup opened below.
        popup().dismiss();

        host.tap(detail.findViewById(R.id.tv_add_cart));
        View spec = popup().getContentView();
        // Picks child 1 of the spec flow, 黑色, and the page price follows the chosen spec at once:
        // 109.00.
        host.tap(((ViewGroup) spec.findViewById(R.id.fl)).getChildAt(1).findViewById(R.id.tv));
        assertEquals("109.00", text(detail, R.id.tv_sell_price));
        // One plus from the starting count of 1 gives 2, which buy_num confirms below.
        host.tap(spec.findViewById(R.id.v_plus));
        host.tap(spec.findViewById(R.id.tv_btn));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> line = records("ShopCart").get(0);
        // The backend stores numbers as strings: sku "2" is the second spec, 黑色.
        assertEquals("2", line.get("sku_id"));
        assertEquals("2", line.get("buy_num"));

        host.tap(detail.findViewById(R.id.v_reply_all));
        // Only the start request is checked; the comment list screen itself is never run.
        assertEquals(CommentListActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j21_cartCountSpecDeleteCheckOut() {
        shop(false);
        buyer(false);
        // Adds goods 1 with count 2 through the API, so the cart opens with a single line.
        host.call(cb -> net().goodsAddCart(token, "[\"1\"]", "[\"2\"]", cb));
        CartActivity cart = host.start(CartActivity.class);
        host.settle(100);
        View page = fragmentView(cart, CartShopFragment.class);
        ListView lv = page.findViewById(R.id.lv);
        // Each tap sends the new count at once: plus takes 2 to 3, then minus takes it back to 2.
        host.tap(lv.getChildAt(0).findViewById(R.id.v_plus));
        assertEquals("3", records("ShopCart").get(0).get("buy_num"));
        host.tap(lv.getChildAt(0).findViewById(R.id.v_minus));
        assertEquals("2", records("ShopCart").get(0).get("buy_num"));

        host.tap(lv.getChildAt(0).findViewById(R.id.spec));
        // The spec popup of a cart line. Choosing child 1 and confirming moves the line to sku 2
        // and reprices it at 109.
        host.tap(((ViewGroup) popup().getContentView().findViewById(R.id.fl)).getChildAt(1).findViewById(R.id.tv));
        host.tap(popup().getContentView().findViewById(R.id.tv_btn));
        host.settle(100);
        assertEquals("2", records("ShopCart").get(0).get("sku_id"));
        assertTrue(shows(lv, "黑色") && shows(lv, "￥109.00"));

        // Only checked lines count toward the total: 2 × 109.00 = 218.00.
        host.tap(lv.getChildAt(0).findViewById(R.id.box));
        assertEquals("￥218.00", ((TextView) page.findViewById(R.id.tv_total)).getText().toString());
        host.tap(page.findViewById(R.id.tv_next));
        Activity add = host.next();
        assertTrue(add instanceof ShopOrderAddActivity);
        // The order screen carries the same 218.00 with nothing added on top.
        assertEquals("合计:￥218.00", text(add, R.id.tv_pay));

        // Back on the cart screen, which outlives the order screen above, tv_right lets tv_delete
        // remove the checked line. That line is the only one, so the table empties and v_empty
        // shows.
        host.tap(cart.findViewById(R.id.tv_right));
        host.tap(page.findViewById(R.id.tv_delete));
        host.settle(100);
        assertTrue(records("ShopCart").isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.v_empty).getVisibility());
    }

    @Test
    public void j22_addressesAddEditDeletePick() {
        buyer(false);
        // With back=true, tapping a row's v_info returns that address and finishes the list, as
        // checked at the end of this test.
        AddressListActivity list = host.start(new Intent(host.app, AddressListActivity.class).putExtra("back", true));
        host.settle(100);
        host.tap(list.findViewById(R.id.tv_add));
        ((EditText) list.findViewById(R.id.et_linkman)).setText("李四");
        ((EditText) list.findViewById(R.id.et_phone)).setText("13811112222");
        // Saving with the area blank is refused before any request: the toast names the field and
        // no Address row exists.
        host.tap(list.findViewById(R.id.tv_save));
        assertEquals("请输入所在地区", ShadowToast.getTextOfLatestToast());
        assertTrue(records("Address").isEmpty());
        ((EditText) list.findViewById(R.id.et_province)).setText("广东省");
        ((EditText) list.findViewById(R.id.et_city)).setText("深圳");
        ((EditText) list.findViewById(R.id.et_district)).setText("南山区");
        ((EditText) list.findViewById(R.id.et_address)).setText("科技园1号");
        host.tap(list.findViewById(R.id.tv_save));
        host.settle(100);
        ViewGroup rv = list.findViewById(R.id.rv);
        // Editing row 0 reuses the same form. Saving updates the record in place, so one record
        // remains, shown as province, city, district and street joined.
        host.tap(rv.getChildAt(0).findViewById(R.id.v_edit));
        ((EditText) list.findViewById(R.id.et_address)).setText("科技园2号");
        host.tap(list.findViewById(R.id.tv_save));
        host.settle(100);
        assertEquals(1, records("Address").size());
        assertTrue(shows(rv, "广东省深圳南山区科技园2号"));

        host.tap(list.findViewById(R.id.tv_add));
        ((EditText) list.findViewById(R.id.et_linkman)).setText("王五");
        ((EditText) list.findViewById(R.id.et_phone)).setText("13833334444");
        ((EditText) list.findViewById(R.id.et_province)).setText("北京市");
        ((EditText) list.findViewById(R.id.et_city)).setText("北京");
        ((EditText) list.findViewById(R.id.et_district)).setText("朝阳区");
        ((EditText) list.findViewById(R.id.et_address)).setText("三里屯路19号");
        host.tap(list.findViewById(R.id.tv_save));
        host.settle(100);
        assertEquals(2, rv.getChildCount());
        // With two addresses, row 0 goes once the confirm dialog's next button is clicked, leaving
        // one record.
        host.tap(rv.getChildAt(0).findViewById(R.id.v_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        host.settle(100);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, records("Address").size());

        // v_info on the remaining row puts that AddressDto into the result and finishes the list.
        host.tap(rv.getChildAt(0).findViewById(R.id.v_info));
        assertTrue(list.isFinishing());
        AddressDto picked = (AddressDto) shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals(records("Address").get(0).get("linkman"), picked.getLinkman());
    }

    @Test
    public void j23_placeOrderWithAddressDeliveryCouponAndPayStaysUnpaid() {
        shop(true);
        String merchant = token();
        // The merchant reprices the goods before the buyer signs in. Besides both specs at 99, the
        // call passes 8, which reappears in the total below.
        host.call(cb -> net().goodsEdit(merchant, "1", "蓝牙耳机", "蓝牙耳机说明", "", "", "[]", "[]", "1", "8", "[\"1\",\"2\"]",
                "[\"白色\",\"黑色\"]", "[\"白色\",\"黑色\"]", "[]", "[\"99\",\"109\"]", "[]", "[]", "[\"99\",\"99\"]", cb));
        buyer(false);
        // Claims coupon 1 through the API, so the order screen has it to offer.
        host.call(cb -> net().goodsCouponDraw(token, "1", cb));
        host.call(cb -> net().goodsAddCart(token, "[\"1\"]", "[\"2\"]", cb));
        CartActivity cart = host.start(CartActivity.class);
        host.settle(100);
        View page = fragmentView(cart, CartShopFragment.class);
        host.tap(((ListView) page.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.box));
        host.tap(page.findViewById(R.id.tv_next));
        Activity add = host.next();
        host.settle(100);
        // Two at 99.00 make 198.00. The 206.00 shown is 8.00 more, matching the 8 given to
        // goodsEdit.
        assertEquals("合计:￥206.00", text(add, R.id.tv_pay));
        host.tap(add.findViewById(R.id.v_next));
        // Without an address the order is refused and nothing is written.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        host.tap(add.findViewById(R.id.v_address_add));
        // The address screen is opened for a result. The test starts it itself from the captured
        // Intent and hands its result back by receiveResult below.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        AddressListActivity list = host.start(pick);
        host.tap(list.findViewById(R.id.tv_add));
        ((EditText) list.findViewById(R.id.et_linkman)).setText("李四");
        ((EditText) list.findViewById(R.id.et_phone)).setText("13811112222");
        ((EditText) list.findViewById(R.id.et_province)).setText("广东省");
        ((EditText) list.findViewById(R.id.et_city)).setText("深圳");
        ((EditText) list.findViewById(R.id.et_district)).setText("南山区");
        ((EditText) list.findViewById(R.id.et_address)).setText("科技园1号");
        host.tap(list.findViewById(R.id.tv_save));
        host.settle(100);
        host.tap(((ViewGroup) list.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.v_info));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("广东省深圳南山区科技园1号", text(add, R.id.tv_address_detail));

        ViewGroup shop = add.findViewById(R.id.ll_parent);
        ((RadioGroup) shop.findViewById(R.id.rg)).check(R.id.rb_get);
        host.tap(shop.findViewById(R.id.coupon));
        host.tap(((ViewGroup) popup().getContentView().findViewById(R.id.ll)).getChildAt(0));
        assertEquals("合计:￥188.00", text(add, R.id.tv_pay));
        host.tap(add.findViewById(R.id.v_next));
        // Submitting writes one ShopOrder with the shown price, the delivery type as text and the
        // joined address, and clears the cart line it used.
        Map<String, Object> order = records("ShopOrder").get(0);
        assertEquals("188.00", order.get("pay_price"));
        assertEquals("到店自提", order.get("delivery_type"));
        assertEquals("广东省深圳南山区科技园1号", order.get("address"));
        assertTrue(records("ShopCart").isEmpty());

        OrderPayActivity pay = (OrderPayActivity) host.next();
        assertEquals("188.00", text(pay, R.id.tv_money));
        // Paying leaves the Payment row at state 0. order is the map read before the tap, and it
        // still reads state 0 afterwards.
        host.tap(pay.findViewById(R.id.v_next));
        assertEquals("0", records("Payment").get(0).get("state"));
        assertEquals("0", order.get("state"));
    }

    @Test
    public void j24_goodsOrdersCancelRefundReceiveReview() {
        shop(false);
        buyer(true);
        // Two unpaid orders. The list shows the newer one first, so row 1 is orders.get(0).
        buyNow();
        buyNow();
        List<Map<String, Object>> orders = records("ShopOrder");
        MyOrderActivity mine = host.start(MyOrderActivity.class);
        host.settle(100);
        ListView lv = mine.findViewById(R.id.vp).findViewById(R.id.lv);
        assertEquals(2, lv.getChildCount());
        tapRow(lv, 1, R.id.left);
        ((RadioGroup) popup().getContentView().findViewById(R.id.rg)).check(1);
        host.tap(popup().getContentView().findViewById(R.id.next));
        host.settle(100);
        // State 4 means cancelled. orders was read before the cancel and still sees the new state.
        assertEquals("4", orders.get(0).get("state"));
        assertEquals("不想要了", orders.get(0).get("close_reason"));
        assertTrue(shows(lv.getChildAt(1), "已取消"));

        // Marks order 2 paid on the backend directly. Its detail screen then reads 待发货 and offers
        // a refund on tv_left.
        orders.get(1).put("state", "1");
        host.tap(lv.getChildAt(0));
        Activity detail = host.next();
        host.settle(100);
        assertEquals("待发货", text(detail, R.id.tv_status));
        host.tap(detail.findViewById(R.id.tv_left));
        ((RadioGroup) popup().getContentView().findViewById(R.id.rg)).check(0);
        host.tap(popup().getContentView().findViewById(R.id.next));
        // Reason 0 is sent, and the request adds a ShopRefund in state 1.
        assertEquals("1", records("ShopRefund").get(0).get("state"));

        // Marked shipped, then reopened by id so the screen loads the new state. tv_right confirms
        // receipt, which gives state 3 and the label 已完成.
        orders.get(1).put("state", "2");
        detail = host.start(new Intent(host.app, ShopOrderDetailActivity.class).putExtra("id", "2"));
        host.settle(100);
        host.tap(detail.findViewById(R.id.tv_right));
        host.settle(100);
        assertEquals("3", orders.get(1).get("state"));
        assertEquals("已完成", text(detail, R.id.tv_status));

        // On a finished order, tv_right leads to its goods list, where each row's btn opens the
        // review screen.
        host.tap(detail.findViewById(R.id.tv_right));
        Activity goods = host.next();
        host.settle(100);
        ListView glv = goods.findViewById(R.id.lv);
        tapRow(glv, 0, R.id.btn);
        Activity review = host.next();
        host.tap(review.findViewById(R.id.iv_star4));
        host.tap(review.findViewById(R.id.tv_right));
        // Four stars are set, but the empty text is refused first; after text is entered, the
        // review is stored with star_level 4.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.et)).setText("音质很好");
        host.tap(review.findViewById(R.id.tv_right));
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", records("ProductComment").get(0).get("star_level"));

        host.settle(100);
        // Once reviewed, the same row's btn opens the saved review, where 4 stars read 好评.
        tapRow(glv, 0, R.id.btn);
        Activity seen = host.next();
        host.settle(100);
        assertEquals("音质很好", text(seen, R.id.tv_content));
        assertEquals("好评", text(seen, R.id.tv_level));
        // from=1 with id "1" lists the reviews of goods 1.
        Activity comments = host.start(new Intent(host.app, CommentListActivity.class).putExtra("from", 1).putExtra("id", "1"));
        host.settle(100);
        assertTrue(shows(comments, "音质很好"));
    }

    @Test
    public void j25_myRefundsListDetailCancel() {
        shop(false);
        buyer(true);
        buyNow();
        // The refund is filed against a paid order, so the state is set to 1 first.
        records("ShopOrder").get(0).put("state", "1");
        // A refund of 99 for order 1 with reason 货物破损, sent through the API. It lists as 待审核 with
        // 合计:￥99.00.
        host.call(cb -> net().shopOrderRefund(token, "1", "货物破损", "99", null, null, null, cb));
        MyRefundActivity mine = host.start(MyRefundActivity.class);
        host.settle(100);
        ListView lv = mine.findViewById(R.id.vp).findViewById(R.id.lv);
        assertTrue(shows(lv, "待审核") && shows(lv, "合计:￥99.00"));
        host.tap(lv.getChildAt(0));
        Activity detail = host.next();
        host.settle(100);
        assertEquals("货物破损", text(detail, R.id.tv_reason));
        // Cancelling moves the refund to state 4, relabels the screen and hides the cancel button.
        host.tap(detail.findViewById(R.id.tv_cancel));
        host.settle(100);
        assertEquals("4", records("ShopRefund").get(0).get("state"));
        assertEquals("已取消", text(detail, R.id.tv_status));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void j26_visitShopAndFollow() {
        shop(false);
        ClientShopActivity own = host.start(new Intent(host.app, ClientShopActivity.class).putExtra("id", "1"));
        host.settle(100);
        // Opened while the merchant is still signed in: the owner's tv_option is INVISIBLE, so a
        // shop cannot be followed by its owner.
        assertEquals(View.INVISIBLE, own.findViewById(R.id.tv_option).getVisibility());
        buyer(false);
        ClientShopActivity shop = host.start(new Intent(host.app, ClientShopActivity.class).putExtra("id", "1"));
        host.settle(100);
        assertEquals("蓝牙耳机店", text(shop, R.id.tv_name));
        assertTrue(shows(shop.findViewById(R.id.rv), "蓝牙耳机"));
        // Following toggles. The first tap writes a Relation with target Shop; the second removes
        // it and restores the label.
        host.tap(shop.findViewById(R.id.tv_option));
        assertEquals("取消关注", text(shop, R.id.tv_option));
        assertEquals("Shop", records("Relation").get(0).get("target"));
        host.tap(shop.findViewById(R.id.tv_option));
        assertEquals("+ 关注", text(shop, R.id.tv_option));
        assertTrue(records("Relation").isEmpty());

        // Id 999 names no shop, and tapping tv_price reloads a list that still holds none of the
        // goods.
        ClientShopActivity missing = host.start(new Intent(host.app, ClientShopActivity.class).putExtra("id", "999"));
        host.settle(100);
        host.tap(missing.findViewById(R.id.tv_price));
        assertFalse(shows(missing.findViewById(R.id.rv), "蓝牙耳机"));
    }

    /** The order list's tabs filter by state, and each state offers its own actions; 再次购买 refills the cart. */
    @Test
    public void orderTabsAndActionsFollowTheState() {
        shop(false);
        buyer(true);
        buyNow();
        buyNow();
        List<Map<String, Object>> orders = records("ShopOrder");
        // Order 1 is set cancelled and order 2 paid, so each lands in a different tab.
        orders.get(0).put("state", "4");
        orders.get(1).put("state", "1");
        MyOrderActivity mine = host.start(MyOrderActivity.class);
        host.settle(100);
        android.support.v4.view.ViewPager vp = mine.findViewById(R.id.vp);
        // Page 2 is the tab whose fragment carries state "1". tab() finds it by that argument
        // rather than by page index.
        vp.setCurrentItem(2);
        host.settle(100);
        ListView paid = tab(mine, "1");
        assertEquals(1, paid.getChildCount());
        assertTrue(shows(paid, (String) orders.get(1).get("number")) && shows(paid, "退款"));
        // Page 5 is the tab for state "4".
        vp.setCurrentItem(5);
        host.settle(100);
        ListView cancelled = tab(mine, "4");
        assertEquals(1, cancelled.getChildCount());
        // On a cancelled order, left refills the cart with that order's goods at sku 1.
        tapRow(cancelled, 0, R.id.left);
        assertEquals("1", records("ShopCart").get(0).get("sku_id"));

        // A refund for order 2 already exists before the screen asks for one.
        host.call(cb -> net().shopOrderRefund(token, "2", "不想要了", "99", null, null, null, cb));
        Activity detail = host.start(new Intent(host.app, ShopOrderDetailActivity.class).putExtra("id", "2"));
        host.settle(100);
        host.tap(detail.findViewById(R.id.tv_left));
        ((RadioGroup) popup().getContentView().findViewById(R.id.rg)).check(0);
        host.tap(popup().getContentView().findViewById(R.id.next));
        // The second request still shows the success toast but adds no row, so there is one
        // ShopRefund in all.
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(1, records("ShopRefund").size());
    }

    /**
     * Order list fragments sit in a parent fragment's child manager, so both levels are searched.
     * The first one with a matching state argument wins; if none matches, the AssertionError names
     * the state.
     */
    private static ListView tab(FragmentActivity a, String state) {
        for (Fragment main : a.getSupportFragmentManager().getFragments()) {
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof ShopOrderListFragment && state.equals(f.getArguments().getString("state"))) return f.getView().findViewById(R.id.lv);
            }
        }
        throw new AssertionError("no tab " + state);
    }
}
