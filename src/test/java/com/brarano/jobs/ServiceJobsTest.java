/*
 * Jobs J27–J30: buying services. A merchant opens a service and lists 手部美甲 (基础款 59, 豪华款
 * 129; bookable every day 00:00–23:00) through NetWorker (AppHost.openWithItem), then a buyer
 * browses, books, orders and follows up, each from the screen a user reaches it by, against the
 * backend stand-in. Payment stays unpaid: only this test code moves an order on to paid.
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
import com.brarano.ui.client.ClientServiceActivity;
import com.brarano.ui.consume.CartActivity;
import com.brarano.ui.consume.SettledActivity;
import com.brarano.ui.consume.service.CartServiceFragment;
import com.brarano.ui.consume.service.ProjectDetailActivity;
import com.brarano.ui.consume.service.ProjectListActivity;
import com.brarano.ui.consume.service.ProjectOrderTimeActivity;
import com.brarano.ui.consume.service.ServiceOrderAddActivity;
import com.brarano.ui.consume.v107.ConsumeServiceActivity;
import com.brarano.ui.login.MainActivity;
import com.brarano.ui.order.MyOrderActivity;
import com.brarano.ui.order.MyRefundActivity;
import com.brarano.ui.order.service.ServiceOrderDetailActivity;
import com.brarano.ui.order.service.ServiceOrderMainFragment;
import com.brarano.ui.order.service.ServiceRefundMainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs every job under Robolectric. JUnit builds a new instance of this class for each test
 * method, so each test gets its own AppHost and token, and no state carries between tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of a list is laid out
public class ServiceJobsTest {
    private final AppHost host = new AppHost();
    /**
     * The buyer's login token. It stays null until buyer() runs and is then passed to later
     * NetWorker calls that act for the buyer.
     */
    private String token;

    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so the host is stopped after every test.
        host.stop();
    }

    /** The merchant's service with 手部美甲; with a coupon, 满100减20. */
    private void service(boolean coupon) {
        // Specs are "name:price" and keep their listed order. Spec popup child 0 is 基础款 (59) and
        // child 1 is 豪华款 (129), and j28 expects the second spec to get sku_id "2".
        host.openWithItem(false, "13900000001", "手部美甲", "基础款:59", "豪华款:129");
        // The merchant token must be read here, before buyer() signs in and replaces the login
        // info.
        String merchant = YjhApplication.getInstance().getLoginInfo().getToken();
        // The string arguments set the 满100减20 coupon: 20 off once the total reaches 100.
        // bookedSlotsAndCouponThresholds relies on this: 59 falls short of 100, while 129 reaches
        // it and becomes 109.
        if (coupon) host.call(cb -> new NetWorker(this).serviceCouponAdd(merchant, "1", "20", "100", "2020-01-01", "2099-12-31", cb));
    }

    private void buyer() {
        // Every test that orders calls this after service(), so the buyer's session is the one the
        // order screens use.
        host.signIn("13800000001", "secret1");
        token = YjhApplication.getInstance().getLoginInfo().getToken();
        // Gives the buyer an address on file before any order screen opens.
        host.call(cb -> new NetWorker(this).myAddressAdd(token, null, "李四", "13811112222", "1", "广东省", "深圳", "南山区", "科技园1号", cb));
    }

    private List<Map<String, Object>> records(String table) {
        return host.api.records(table);
    }

    private PopupWindow popup() {
        // Each tap can open a new popup, so callers fetch the latest one again after every step
        // instead of keeping a reference.
        return shadowOf(host.app).getLatestPopupWindow();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether a shown TextView under the view holds exactly this text. */
    private static boolean shows(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text inside a GONE parent counts
        // as not shown.
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        // Matches whole text only. For example, "￥59.00" does not match a view that shows
        // "合计:￥59.00".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View fragmentView(FragmentActivity a, Class<?> type) {
        // Returns the first attached fragment of that type. Its view can be null if the fragment
        // has no view yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        // Uses the device's default calendar and time zone. Locale.ROOT keeps ASCII digits so the
        // result can be compared with the order's service_date string.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    /** Opens the project's page and buys one of the chosen spec: spec popup, then the order screen. */
    private ServiceOrderAddActivity orderScreen(int spec) {
        // Opens the detail page for project id "1", the merchant's only item.
        ProjectDetailActivity detail = host.start(new Intent(host.app, ProjectDetailActivity.class).putExtra("id", "1"));
        host.settle(100);
        // tv_buy opens the spec popup. Here its confirm button leads to ordering, while in j28 the
        // same popup reached through tv_spec adds to the cart.
        host.tap(detail.findViewById(R.id.tv_buy));
        host.tap(((ViewGroup) popup().getContentView().findViewById(R.id.fl)).getChildAt(spec).findViewById(R.id.tv));
        host.tap(popup().getContentView().findViewById(R.id.tv_btn));
        // host.next() hands back the activity that the confirm tap started.
        ServiceOrderAddActivity add = (ServiceOrderAddActivity) host.next();
        host.settle(100);
        return add;
    }

    /** Picks tomorrow's slot at the given hour on the time screen the order screen opens. */
    private void pickTomorrow(ServiceOrderAddActivity add, int hour) {
        // The order screen starts the time screen for a result. Under Robolectric that is only
        // recorded, so the test starts it from the captured intent and then feeds the result back
        // by hand.
        host.tap(add.findViewById(R.id.bottom));
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        ProjectOrderTimeActivity time = host.start(request);
        host.settle(100);
        // Day tab 1 is the second day shown, which is tomorrow; the "明天" in j28's assertion bears
        // this out.
        host.tap(((ViewGroup) time.findViewById(R.id.ll_day)).getChildAt(1));
        host.settle(100);
        GridView slots = time.findViewById(R.id.gv);
        // Slots run hourly from 00:00, so grid position and hour line up: position 10 is 10:00.
        // The same number is passed as both position and id.
        slots.performItemClick(slots.getChildAt(hour), hour, hour);
        // Hands the time screen's result intent back to the order screen, as the system would when
        // it finishes.
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, shadowOf(time).getResultIntent());
    }

    @Test
    public void j27_serviceHomeCategoriesProjectListsSettledMerchants() {
        service(false);
        MainActivity main = host.start(MainActivity.class);
        host.settle(500);
        GridView channels = main.findViewById(R.id.gv);
        // Channel 1 on the main grid is the service channel, which the next assertion checks.
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        Activity home = host.next();
        assertTrue(home instanceof ConsumeServiceActivity);
        host.settle(300);
        assertTrue(shows(home.findViewById(R.id.vp), "手部美甲") && shows(home.findViewById(R.id.vp), "￥59.00"));
        // Cycles through all four sort tabs, ending on v_like.
        for (int tab : new int[]{R.id.v_live, R.id.v_cheap, R.id.v_good, R.id.v_like}) host.tap(home.findViewById(tab));
        assertTrue(shows(home.findViewById(R.id.vp), "手部美甲")); // left for the last tab and come back to, the list stays

        GridView types = home.findViewById(R.id.gv);
        // Category 0 is the one titled 美容.
        types.performItemClick(types.getChildAt(0), 0, 0);
        Activity list = host.next();
        assertTrue(list instanceof ProjectListActivity);
        host.settle(100);
        assertEquals("美容", text(list, R.id.tv_title));
        assertTrue(shows(list.findViewById(R.id.rv), "手部美甲"));

        // iv_service opens the list of merchants who have set up a service, where the shop shows
        // as "手部美甲店".
        host.tap(home.findViewById(R.id.iv_service));
        Activity settled = host.next();
        assertTrue(settled instanceof SettledActivity);
        host.settle(100);
        GridView merchants = settled.findViewById(R.id.gv);
        assertTrue(shows(merchants, "手部美甲店"));
        merchants.performItemClick(merchants.getChildAt(0), 0, 0);
        // Only the started intent is checked here; the merchant page itself is opened for real in
        // j30.
        assertEquals(ClientServiceActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());

        ViewGroup tabs = home.findViewById(R.id.ll);
        // Of the lower tabs, tab 1 lists the project and tab 2 does not.
        host.tap(tabs.getChildAt(1));
        host.settle(100);
        assertTrue(shows(home.findViewById(R.id.lv), "手部美甲"));
        host.tap(tabs.getChildAt(2));
        host.settle(100);
        assertFalse(shows(home.findViewById(R.id.lv), "手部美甲"));
    }

    @Test
    public void j28_projectDetailSpecTimeCartOrderPay() {
        service(false);
        buyer();
        // No project has id 999. Tapping favourite and coupon on its empty page must create no
        // Relation rows.
        ProjectDetailActivity missing = host.start(new Intent(host.app, ProjectDetailActivity.class).putExtra("id", "999"));
        host.settle(100);
        host.tap(missing.findViewById(R.id.tv_love));
        host.tap(missing.findViewById(R.id.v_coupon));
        assertTrue(records("Relation").isEmpty());
        ProjectDetailActivity detail = host.start(new Intent(host.app, ProjectDetailActivity.class).putExtra("id", "1"));
        host.settle(100);
        assertEquals("手部美甲", text(detail, R.id.tv_name));
        host.tap(detail.findViewById(R.id.tv_spec));
        // Picking spec 1 (豪华款) updates the shown price at once, before anything is confirmed.
        host.tap(((ViewGroup) popup().getContentView().findViewById(R.id.fl)).getChildAt(1).findViewById(R.id.tv));
        assertEquals("129.00", text(detail, R.id.tv_sell_price));
        host.tap(popup().getContentView().findViewById(R.id.tv_btn));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", records("ServiceCart").get(0).get("sku_id"));
        popup().dismiss();

        host.tap(detail.findViewById(R.id.iv_cart));
        CartActivity cart = (CartActivity) host.next();
        host.settle(100);
        View page = fragmentView(cart, CartServiceFragment.class);
        // The cart row must be ticked before tv_next will take it to the order screen.
        host.tap(((ListView) page.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.box));
        host.tap(page.findViewById(R.id.tv_next));
        ServiceOrderAddActivity add = (ServiceOrderAddActivity) host.next();
        host.settle(100);
        pickTomorrow(add, 10);
        assertEquals("明天 10:00", ((TextView) add.findViewById(R.id.time)).getText().toString());
        host.tap(add.findViewById(R.id.v_next));
        // Submitting creates the order from the cart row (129.00, tomorrow, 10:00) and empties the
        // cart.
        Map<String, Object> order = records("ServiceOrder").get(0);
        assertEquals("129.00", order.get("pay_price"));
        assertEquals(tomorrow(), order.get("service_date"));
        assertEquals("10:00", order.get("service_time"));
        assertTrue(records("ServiceCart").isEmpty());

        Activity pay = host.next();
        assertEquals("129.00", text(pay, R.id.tv_money));
        host.tap(pay.findViewById(R.id.v_next));
        // The payment row is created in state "0", and the order keeps state "0", so nothing in
        // the app marks it paid.
        assertEquals("0", records("Payment").get(0).get("state"));
        assertEquals("0", order.get("state"));
    }

    @Test
    public void j29_serviceOrdersCancelRefundFinishReview() {
        service(false);
        buyer();
        // Places two 59 orders. orders.get(0) is the first one placed and orders.get(1) the
        // second.
        host.tap(orderScreen(0).findViewById(R.id.v_next));
        host.tap(orderScreen(0).findViewById(R.id.v_next));
        List<Map<String, Object>> orders = records("ServiceOrder");
        MyOrderActivity mine = host.start(MyOrderActivity.class);
        host.settle(100);
        host.tap(mine.findViewById(R.id.tv_service));
        host.settle(100);
        ListView lv = fragmentView(mine, ServiceOrderMainFragment.class).findViewById(R.id.lv);
        assertEquals(2, lv.getChildCount());
        // The first order placed is row 1 of the list, and the cancel flow sets it to state "4",
        // shown as 已取消.
        host.tap(lv.getChildAt(1).findViewById(R.id.left));
        ((RadioGroup) popup().getContentView().findViewById(R.id.rg)).check(0);
        host.tap(popup().getContentView().findViewById(R.id.next));
        host.settle(100);
        assertEquals("4", orders.get(0).get("state"));
        assertTrue(shows(lv.getChildAt(1), "已取消"));

        // Writing into the live row moves order 2 on to state "1", which the detail screen shows
        // as 进行中. Only this test code makes that change.
        orders.get(1).put("state", "1");
        Activity detail = host.start(new Intent(host.app, ServiceOrderDetailActivity.class).putExtra("id", "2"));
        host.settle(100);
        assertEquals("进行中", text(detail, R.id.tv_status));
        host.tap(detail.findViewById(R.id.tv_left));
        ((RadioGroup) popup().getContentView().findViewById(R.id.rg)).check(0);
        host.tap(popup().getContentView().findViewById(R.id.next));
        // Requesting a refund creates a ServiceRefund row in state "1".
        assertEquals("1", records("ServiceRefund").get(0).get("state"));
        // On an order in progress, tv_right finishes it, giving state "3" and 已完成.
        host.tap(detail.findViewById(R.id.tv_right));
        host.settle(100);
        assertEquals("3", orders.get(1).get("state"));
        assertEquals("已完成", text(detail, R.id.tv_status));

        // On a finished order, the same tv_right button now opens the order's project list.
        host.tap(detail.findViewById(R.id.tv_right));
        Activity projects = host.next();
        host.settle(100);
        ListView plv = projects.findViewById(R.id.lv);
        host.tap(plv.getChildAt(0).findViewById(R.id.btn));
        Activity review = host.next();
        ((EditText) review.findViewById(R.id.et)).setText("手法细致");
        host.tap(review.findViewById(R.id.tv_right));
        // Submitting without a star is refused with a toast, and no comment is saved until a star
        // is chosen.
        assertEquals("请选择星级", ShadowToast.getTextOfLatestToast());
        host.tap(review.findViewById(R.id.iv_star5));
        host.tap(review.findViewById(R.id.tv_right));
        assertEquals("5", records("ProjectComment").get(0).get("star_level"));
        host.settle(100);
        // Once reviewed, the same row button shows the saved comment instead of the form, and five
        // stars read as 好评.
        host.tap(plv.getChildAt(0).findViewById(R.id.btn));
        Activity seen = host.next();
        host.settle(100);
        assertEquals("手法细致", text(seen, R.id.tv_content));
        assertEquals("好评", text(seen, R.id.tv_level));

        MyRefundActivity refunds = host.start(MyRefundActivity.class);
        host.settle(100);
        host.tap(refunds.findViewById(R.id.tv_service));
        host.settle(100);
        View tab = fragmentView(refunds, ServiceRefundMainFragment.class);
        // The refund list shows the refunded order's number prefixed with "T" and its 59.00 total.
        assertTrue(shows(tab, "T" + orders.get(1).get("number")) && shows(tab, "合计:￥59.00"));
    }

    @Test
    public void j30_visitServiceAndFollow() {
        service(false);
        buyer();
        ClientServiceActivity page = host.start(new Intent(host.app, ClientServiceActivity.class).putExtra("id", "1"));
        host.settle(100);
        assertEquals("手部美甲店", text(page, R.id.tv_name));
        assertTrue(shows(page.findViewById(R.id.rv), "手部美甲"));
        // tv_option toggles following. Following adds a Relation row with target "Service", and
        // unfollowing removes it, leaving the table empty.
        host.tap(page.findViewById(R.id.tv_option));
        assertEquals("取消关注", text(page, R.id.tv_option));
        assertEquals("Service", records("Relation").get(0).get("target"));
        host.tap(page.findViewById(R.id.tv_option));
        assertEquals("+ 关注", text(page, R.id.tv_option));
        assertTrue(records("Relation").isEmpty());
    }

    /** A booked slot is no longer offered, and a coupon shows only on an order that reaches its threshold. */
    @Test
    public void bookedSlotsAndCouponThresholds() {
        service(true);
        buyer();
        // The buyer draws the coupon first, so it can appear on the order screens that follow.
        host.call(cb -> new NetWorker(this).projectCouponDraw(token, "1", cb));
        ServiceOrderAddActivity cheap = orderScreen(0);
        // 59 is below the 100 threshold, so the coupon entry stays GONE.
        assertEquals(View.GONE, cheap.findViewById(R.id.coupon).getVisibility());
        pickTomorrow(cheap, 10);
        host.tap(cheap.findViewById(R.id.v_next));
        assertEquals("10:00", records("ServiceOrder").get(0).get("service_time"));

        // This screen is never submitted; it is only used to open the time screen and inspect
        // tomorrow's slots.
        ServiceOrderAddActivity dear = orderScreen(0);
        host.tap(dear.findViewById(R.id.bottom));
        ProjectOrderTimeActivity time = host.start(shadowOf(dear).getNextStartedActivityForResult().intent);
        host.settle(100);
        host.tap(((ViewGroup) time.findViewById(R.id.ll_day)).getChildAt(1));
        host.settle(100);
        GridView slots = time.findViewById(R.id.gv);
        // 10:00 tomorrow is now booked, so it drops out while its neighbours 09:00 and 11:00
        // remain.
        assertFalse(shows(slots, "10:00"));
        assertTrue(shows(slots, "09:00") && shows(slots, "11:00"));

        ServiceOrderAddActivity luxury = orderScreen(1);
        assertEquals(View.VISIBLE, luxury.findViewById(R.id.coupon).getVisibility());
        host.tap(luxury.findViewById(R.id.coupon));
        host.tap(((ViewGroup) popup().getContentView().findViewById(R.id.ll)).getChildAt(0));
        // Choosing the first coupon takes 20 off the 129 luxury price: 129 − 20 = 109.
        assertEquals("合计:￥109.00", text(luxury, R.id.tv_pay));
    }
}
