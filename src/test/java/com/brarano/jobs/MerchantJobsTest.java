/*
 * Jobs J31–J37, the merchant side: apply after real-name verification, shops and goods, services
 * and projects, goods and service orders, refunds, and the merchant hub; each from the screen a
 * merchant reaches it by, against the backend stand-in. Orders come from a second user through
 * NetWorker, and only this test marks them paid on the stand-in's records.
 */
package com.brarano.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarano.AppHost;
import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.net.JsonCallback;
import com.brarano.net.NetWorker;
import com.brarano.ui.LocationPickActivity;
import com.brarano.ui.costco.CostcoManageActivity;
import com.brarano.ui.costco.CouponListActivity;
import com.brarano.ui.costco.IncomeActivity;
import com.brarano.ui.costco.RealNameActivity;
import com.brarano.ui.costco.RefundManageActivity;
import com.brarano.ui.costco.RefundManageDetailActivity;
import com.brarano.ui.costco.service.MyServiceActivity;
import com.brarano.ui.costco.service.ProjectEditActivity;
import com.brarano.ui.costco.service.ProjectOffShelfActivity;
import com.brarano.ui.costco.service.ProjectSpecActivity;
import com.brarano.ui.costco.service.ProjectTimeActivity;
import com.brarano.ui.costco.service.QrCodeActivity;
import com.brarano.ui.costco.service.ServiceApplyActivity;
import com.brarano.ui.costco.service.ServiceEditActivity;
import com.brarano.ui.costco.service.ServiceManageOrderActivity;
import com.brarano.ui.costco.service.ServiceManageOrderDetailActivity;
import com.brarano.ui.costco.shop.GoodsEditActivity;
import com.brarano.ui.costco.shop.GoodsOffShelfActivity;
import com.brarano.ui.costco.shop.GoodsSpecActivity;
import com.brarano.ui.costco.shop.MyShopActivity;
import com.brarano.ui.costco.shop.ShopApplyActivity;
import com.brarano.ui.costco.shop.ShopEditActivity;
import com.brarano.ui.costco.shop.ShopManageOrderActivity;
import com.brarano.ui.costco.shop.ShopManageOrderDetailActivity;
import com.brarano.ui.login.MainActivity;
import com.brarano.ui.personal.v104.ScanActivity;
import com.brarano.ui.personal.v104.ScanPayActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * JUnit builds a new instance of this class for each test method, so every test gets its own
 * AppHost and its own picture file, and Robolectric runs the activities inside the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
    /**
     * Every screen start, tap, wait and record read below goes through this host; its api field
     * holds the backend records that the assertions read and that some steps edit directly.
     */
    private final AppHost host = new AppHost();
    /**
     * Null until the first pick in a test; pick then writes the file once and every later pick in
     * the same test reuses it.
     */
    private File photo;

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so nothing the host started carries
        // into the next test.
        host.stop();
    }

    @Test
    public void j31_applyAsServiceMerchantAfterRealNameVerification() {
        // The application screen loads its conditions with a request that needs a signed-in user,
        // which is why signing in comes before the screen is started.
        host.signIn("13800000031", "secret1");
        ServiceApplyActivity apply = host.start(ServiceApplyActivity.class);
        host.settle(0);
        // Before verification the real-name condition reads "去完成"; once the screen receives
        // RESULT_OK for that request it reads "已完成", as checked after the result is handed back.
        assertEquals("去完成", text(apply, R.id.tv_name));
        host.tap(apply.findViewById(R.id.v_name));
        // The intent is kept because the same request must be answered later; Robolectric does not
        // carry a finished activity's result back to the screen that started it.
        Intent verify = shadowOf(apply).getNextStartedActivityForResult().intent;
        // Starting the verification screen from the captured intent gives it the extras the
        // application screen put there; this test relies on them to file the proof under
        // ServiceRealname.
        RealNameActivity realName = host.start(verify);
        type(realName, R.id.et_name, "王小明");
        type(realName, R.id.et_card, "11010519491231002X");
        // Each of the three pictures is uploaded on its own; the two inequality checks below only
        // hold if the three stored URLs differ.
        pick(realName, R.id.iv_license);
        pick(realName, R.id.iv_card_front);
        pick(realName, R.id.iv_card_back);
        host.tap(realName.findViewById(R.id.v_next));
        // The verification screen finishes only after its submission is accepted, so waiting for
        // isFinishing also waits for the request to return.
        assertTrue(host.await(realName::isFinishing));
        Map<String, Object> proof = host.api.records("ServiceRealname").get(0);
        assertEquals("王小明", proof.get("realname"));
        assertEquals("11010519491231002X", proof.get("id_number"));
        assertNotEquals(proof.get("business_license"), proof.get("front_id_card"));
        assertNotEquals(proof.get("front_id_card"), proof.get("back_id_card"));

        // The result is delivered by hand through the shadow, reusing the captured intent so that
        // the request code matches.
        shadowOf(apply).receiveResult(verify, Activity.RESULT_OK, null);
        host.settle(0);
        assertEquals("已完成", text(apply, R.id.tv_name));
        host.tap(apply.findViewById(R.id.v_next));
        // With verification complete, next moves on to the service edit form; the started activity
        // is read from the application's shadow, not from the activity's.
        assertEquals(ServiceEditActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j32_openShopAddEditGoodsTakeOffShelfAndBack() {
        // next on the shop application screen waits for its conditions (here their request fails:
        // nobody is signed in yet, and the sign-in screen it opens is set aside)
        ShopApplyActivity apply = host.start(ShopApplyActivity.class);
        // Settling lets the failing condition request return; clearing then throws away the
        // sign-in screen it opened, so the null check sees only what the next tap starts.
        host.settle(0);
        shadowOf(host.app).clearNextStartedActivities();
        host.tap(apply.findViewById(R.id.v_next));
        assertNull(shadowOf(host.app).getNextStartedActivity());

        host.signIn("13800000032", "secret1");
        // Sets the client's is_shop_realname flag on the records directly, so this test never
        // passes through the real-name screen.
        host.api.records("Client").get(0).put("is_shop_realname", "1");
        ShopEditActivity shopEdit = host.start(ShopEditActivity.class);
        // Submits the shop form and checks that the Shop record carries the given name.
        fillMerchant(shopEdit, "鲜果铺");
        MyShopActivity myShop = host.start(MyShopActivity.class);
        host.settle(0);
        assertEquals("鲜果铺", text(myShop, R.id.tv_name));
        // The option control opens the management hub; host.next gives the screen that the tap
        // started, cast to its expected class.
        host.tap(myShop.findViewById(R.id.tv_option));
        CostcoManageActivity manage = (CostcoManageActivity) host.next();

        host.tap(manage.findViewById(R.id.v_add));
        GoodsEditActivity goods = (GoodsEditActivity) host.next();
        type(goods, R.id.et_name, "红富士");
        type(goods, R.id.et_content, "脆甜");
        // Fills in the category; pickSort checks that three levels were chosen.
        pickSort(goods);
        pick(goods, R.id.v_banner_add);
        pick(goods, R.id.v_pic_add);
        type(goods, R.id.et_ship, "6");
        // Index -1 taps the add tile, so this opens an empty spec form instead of an existing one.
        GoodsSpecActivity spec = (GoodsSpecActivity) openSpec(goods, -1);
        type(spec, R.id.et_name, "十斤");
        type(spec, R.id.et_content, "十斤装");
        type(spec, R.id.et_cost, "60");
        type(spec, R.id.et_sell, "45.5");
        type(spec, R.id.et_overage, "30");
        pick(spec, R.id.iv_cover);
        // Answers the goods form with the spec screen's own result code and data, which adds the
        // spec to the form.
        returnSpec(goods, spec);
        host.tap(goods.findViewById(R.id.tv_right));
        assertTrue(host.await(goods::isFinishing));
        Map<String, Object> item = host.api.records("Product").get(0);
        assertEquals("红富士", item.get("title"));
        assertEquals("6", item.get("freight_price"));
        // The price typed as 45.5 is stored with two decimals, as "45.50"; the edit below stores
        // 39 as "39.00" in the same way.
        assertEquals("45.50", host.api.records("ProductSku").get(0).get("price"));

        // A fresh shop screen is started so that its list loads the product saved just now.
        myShop = host.start(MyShopActivity.class);
        host.settle(0);
        RecyclerView rv = myShop.findViewById(R.id.rv);
        // Taps the first row's button and keeps the options popup that it shows.
        PopupWindow options = itemOptions(rv);
        host.tap(options.getContentView().findViewById(R.id.v_edit));
        GoodsEditActivity edit = (GoodsEditActivity) host.next();
        host.settle(0);
        // The edit form is filled from the saved product, so the freight typed earlier comes back.
        assertEquals("6", text(edit, R.id.et_ship));
        // Index 0 opens the existing spec tile, so the spec form arrives filled with the saved
        // price.
        spec = (GoodsSpecActivity) openSpec(edit, 0);
        assertEquals("45.50", text(spec, R.id.et_sell));
        type(spec, R.id.et_sell, "39");
        returnSpec(edit, spec);
        host.tap(edit.findViewById(R.id.tv_right));
        assertTrue(host.await(edit::isFinishing));
        assertEquals("39.00", host.api.records("ProductSku").get(0).get("price"));
        // Editing rewrote the one existing sku; a count of 1 shows that no second sku was added.
        assertEquals(1, host.api.records("ProductSku").size());

        itemOptions(rv);
        // item is the record map that the api holds, so the on_shelf writes made by this tap and
        // by the later one show up without reading the record again.
        host.tap(options.getContentView().findViewById(R.id.v_off));
        // Taking the product off the shelf removes its row from the shop list at once.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("0", item.get("on_shelf"));
        // The hub started earlier is still open, so its off-shelf entry can be tapped without
        // opening it again.
        host.tap(manage.findViewById(R.id.v_off));
        GoodsOffShelfActivity off = (GoodsOffShelfActivity) host.next();
        host.settle(0);
        ListView lv = off.findViewById(R.id.lv);
        assertEquals("红富士", text(lv.getChildAt(0), R.id.name));
        // Putting the product back on the shelf sets on_shelf to "1" and removes the row from the
        // off-shelf list.
        host.tap(lv.getChildAt(0).findViewById(R.id.on_shelf));
        assertEquals("1", item.get("on_shelf"));
        assertEquals(0, lv.getAdapter().getCount());

        host.tap(manage.findViewById(R.id.v_edit));
        ShopEditActivity shopAgain = (ShopEditActivity) host.next();
        // The shop form opened from the hub comes back filled with the saved shop.
        assertEquals("鲜果铺", text(shopAgain, R.id.et_name));
        type(shopAgain, R.id.et_name, "鲜果铺二店");
        host.tap(shopAgain.findViewById(R.id.v_next));
        // The save is waited for, because the Shop record only changes once the request has
        // returned.
        assertTrue(host.await(() -> "鲜果铺二店".equals(host.api.records("Shop").get(0).get("name"))));
    }

    @Test
    public void j33_openServiceAddEditProjectTakeOffShelfAndBack() {
        host.signIn("13800000033", "secret1");
        // As in J32, the verified flag is set directly on the client record, here
        // is_service_realname.
        host.api.records("Client").get(0).put("is_service_realname", "1");
        ServiceEditActivity serviceEdit = host.start(ServiceEditActivity.class);
        fillMerchant(serviceEdit, "净车坊");
        MyServiceActivity myService = host.start(MyServiceActivity.class);
        host.settle(0);
        host.tap(myService.findViewById(R.id.tv_option));
        CostcoManageActivity manage = (CostcoManageActivity) host.next();

        host.tap(manage.findViewById(R.id.v_add));
        ProjectEditActivity project = (ProjectEditActivity) host.next();
        type(project, R.id.et_name, "精洗");
        type(project, R.id.et_content, "内外精洗");
        pickSort(project);
        pick(project, R.id.v_banner_add);
        pick(project, R.id.v_pic_add);
        // The hours control opens the time screen for a result, and the intent is kept so that its
        // answer can be delivered.
        host.tap(project.findViewById(R.id.tv_time));
        Intent hours = shadowOf(project).getNextStartedActivityForResult().intent;
        ProjectTimeActivity time = host.start(hours);
        // The start and end times are written straight into their text views; the stored end time
        // "18:30" below shows the screen reads what is typed there.
        type(time, R.id.tv_start, "09:00");
        type(time, R.id.tv_end, "18:30");
        ((CheckBox) time.findViewById(R.id.cb_2)).setChecked(true);
        ((CheckBox) time.findViewById(R.id.cb_6)).setChecked(true);
        host.tap(time.findViewById(R.id.tv_right));
        // Forwards the time screen's result code and data to the project form, as returnSpec does
        // for specs.
        shadowOf(project).receiveResult(hours, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        ((CheckBox) project.findViewById(R.id.cb_home)).setChecked(true);
        type(project, R.id.et_fee, "20");
        ProjectSpecActivity spec = (ProjectSpecActivity) openSpec(project, -1);
        type(spec, R.id.et_name, "标准");
        type(spec, R.id.et_content, "一次");
        type(spec, R.id.et_cost, "100");
        type(spec, R.id.et_sell, "80");
        // Project specs carry a unit field that goods specs lack; it ends up on the ProjectSku
        // record.
        type(spec, R.id.et_unit, "次");
        pick(spec, R.id.iv_cover);
        returnSpec(project, spec);
        host.tap(project.findViewById(R.id.tv_right));
        assertTrue(host.await(project::isFinishing));
        Map<String, Object> item = host.api.records("Project").get(0);
        assertEquals("2", item.get("service_type"));
        assertEquals("20", item.get("service_fee"));
        assertEquals("18:30", item.get("service_end_time"));
        // service_weeks is turned into a string because the stored value may be a list and not a
        // string.
        assertEquals("[2, 6]", String.valueOf(item.get("service_weeks")));
        assertEquals("次", host.api.records("ProjectSku").get(0).get("unit"));

        myService = host.start(MyServiceActivity.class);
        host.settle(0);
        RecyclerView rv = myService.findViewById(R.id.rv);
        // The reloaded list shows the new project as its first row.
        assertEquals("精洗", text(rv.getChildAt(0), R.id.name));
        PopupWindow options = itemOptions(rv);
        host.tap(options.getContentView().findViewById(R.id.v_edit));
        ProjectEditActivity edit = (ProjectEditActivity) host.next();
        host.settle(0);
        // The edit form shows the saved hours joined as start, space, dash, space, end.
        assertEquals("09:00 - 18:30", text(edit, R.id.tv_time));
        type(edit, R.id.et_name, "精洗套餐");
        host.tap(edit.findViewById(R.id.tv_right));
        // item is the live record map, so the await finishes when the rename reaches the Project
        // record.
        assertTrue(host.await(() -> "精洗套餐".equals(item.get("title"))));

        itemOptions(rv);
        host.tap(options.getContentView().findViewById(R.id.v_off));
        // Taking the project off the shelf writes "0" to the same record map.
        assertEquals("0", item.get("on_shelf"));
        host.tap(manage.findViewById(R.id.v_off));
        ProjectOffShelfActivity off = (ProjectOffShelfActivity) host.next();
        host.settle(0);
        ListView lv = off.findViewById(R.id.lv);
        assertEquals("精洗套餐", text(lv.getChildAt(0), R.id.name));
        host.tap(lv.getChildAt(0).findViewById(R.id.on_shelf));
        // Putting the project back on the shelf from the off-shelf list writes "1" again.
        assertEquals("1", item.get("on_shelf"));

        host.tap(manage.findViewById(R.id.v_edit));
        ServiceEditActivity serviceAgain = (ServiceEditActivity) host.next();
        type(serviceAgain, R.id.et_phone, "021-66668888");
        host.tap(serviceAgain.findViewById(R.id.v_next));
        // Only the phone is changed; the save is waited for on the Service record's phone field.
        assertTrue(host.await(() -> "021-66668888".equals(host.api.records("Service").get(0).get("phone"))));
    }

    @Test
    public void j34_shipAPaidGoodsOrderAndSeeItsDetail() {
        // Sets up a paid goods order with no refund; the returned order id is not needed here.
        buyerOrder(true, "13800000034", false);
        ShopManageOrderActivity orders = host.start(ShopManageOrderActivity.class);
        // Page 1 of the pager is the list where buyerOrder's paid order appears, since it sets
        // state "1".
        ListView paid = page(orders, 1);
        View row = paid.getChildAt(0);
        assertEquals("已付款", text(row, R.id.status));
        // A paid row hides its left button and offers only the right one, which opens the shipping
        // popup.
        assertFalse(row.findViewById(R.id.tv_left).isShown());
        host.tap(row.findViewById(R.id.tv_right));
        // The shipping form is the application's most recent popup window.
        View ship = shadowOf(host.app).getLatestPopupWindow().getContentView();
        type(ship, R.id.et_firm, "顺丰速运");
        type(ship, R.id.et_number, "SF1001");
        host.tap(ship.findViewById(R.id.next));
        Map<String, Object> order = host.api.records("ShopOrder").get(0);
        // Shipping moves the order from state "1" to "2", stores both express fields, and takes
        // the row off the paid list.
        assertEquals("2", order.get("state"));
        assertEquals("顺丰速运", order.get("delivery_company"));
        assertEquals("SF1001", order.get("delivery_no"));
        assertEquals(0, paid.getAdapter().getCount());

        // Page 2 lists the shipped order.
        ListView shipped = page(orders, 2);
        host.tap(shipped.getChildAt(0));
        ShopManageOrderDetailActivity detail = (ShopManageOrderDetailActivity) host.next();
        host.settle(0);
        assertEquals("待收货", text(detail, R.id.tv_status));
        // The address joins the parts passed to myAddressAdd in buyerOrder: province, city,
        // district and street, written with no separators.
        assertTrue(text(detail, R.id.tv_address).contains("北京市北京东城区王府井1号"));
        // The extra text has three lines: delivery method, the company entered, and the tracking
        // number.
        assertEquals("配送方式：快递配送\n物流公司：顺丰速运\n物流单号：SF1001", text(detail, R.id.tv_extra));
        assertEquals("确认收货", text(detail, R.id.tv_operate));
    }

    @Test
    public void j35_acceptAndCompleteAServiceOrderShowTheCodeAndScanIt() throws Exception {
        // Sets up a paid service order; buyerOrder also fixes its booking day and hour.
        buyerOrder(false, "13800000035", false);
        ServiceManageOrderActivity orders = host.start(ServiceManageOrderActivity.class);
        ListView paid = page(orders, 1);
        // A paid service row offers accepting the order on its right button.
        assertEquals("接单", text(paid.getChildAt(0), R.id.tv_right));
        host.tap(paid.getChildAt(0).findViewById(R.id.tv_right));
        Map<String, Object> order = host.api.records("ServiceOrder").get(0);
        // Accepting moves the service order from state "1" to "2".
        assertEquals("2", order.get("state"));

        ListView going = page(orders, 2);
        host.tap(going.getChildAt(0));
        ServiceManageOrderDetailActivity detail = (ServiceManageOrderDetailActivity) host.next();
        host.settle(0);
        // The time line joins the booking day and hour given to projectOrderAdd, with a space
        // between them.
        assertEquals("2030-01-01 10:00", text(detail.findViewById(R.id.layout), R.id.time));
        host.tap(detail.findViewById(R.id.tv_operate));
        // Completing from the detail screen moves the order to state "3", updates the detail's
        // status, and empties the in-progress list.
        assertEquals("3", order.get("state"));
        assertEquals("已完成", text(detail, R.id.tv_status));
        assertEquals(0, going.getAdapter().getCount());

        QrCodeActivity qr = host.start(QrCodeActivity.class);
        host.settle(0);
        // The QR screen's image is read back as a bitmap so its content can be decoded.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // getPixels fills the array with one ARGB int per pixel, row by row, which
        // RGBLuminanceSource takes as its input.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing turns the pixels into a binary bitmap and decodes it; decoding throws if no code
        // is found, which fails the test.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();

        MainActivity main = host.start(MainActivity.class);
        host.settle(500);
        host.tap(main.findViewById(R.id.v_my));
        // The scan control sits on the "my" tab, so that tab is opened first.
        host.tap(main.findViewById(R.id.v_scan));
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // Answers the scan request with the decoded text in the SCAN_RESULT extra, standing in for
        // the camera scan.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", content));
        host.settle(0);
        // The scanned code leads the main screen to the scan-to-pay screen.
        Activity pay = host.next();
        assertTrue(pay instanceof ScanPayActivity);
        host.settle(0);
        // The pay screen must show the merchant name as visible text somewhere in its window;
        // visibleText searches the whole view tree.
        assertTrue(visibleText(pay.getWindow().getDecorView(), "苹果店"));
    }

    @Test
    public void j36_approveARefundThenFinishItFromItsDetail() {
        // Sets up a paid goods order on which the buyer has asked for a refund, giving the reason
        // checked later.
        buyerOrder(true, "13800000036", true);
        // With type 1 the screen lists refunds that are stored under ShopRefund.
        Intent open = new Intent(host.app, RefundManageActivity.class).putExtra("type", 1);
        RefundManageActivity refunds = host.start(open);
        ListView pending = page(refunds, 1);
        assertEquals("待审核", text(pending.getChildAt(0), R.id.status));
        // The left button approves the refund: its state becomes "2" and its row leaves the
        // pending list.
        host.tap(pending.getChildAt(0).findViewById(R.id.tv_left));
        Map<String, Object> refund = host.api.records("ShopRefund").get(0);
        assertEquals("2", refund.get("state"));
        assertEquals(0, pending.getAdapter().getCount());

        ListView handling = page(refunds, 2);
        // Page 2 lists refunds being handled, and tapping a row opens its detail.
        host.tap(handling.getChildAt(0));
        RefundManageDetailActivity detail = (RefundManageDetailActivity) host.next();
        host.settle(0);
        // The reason shown is the one passed to shopOrderRefund in buyerOrder.
        assertEquals("不想要了", text(detail, R.id.tv_reason));
        assertEquals("退款", text(detail, R.id.tv_right));
        host.tap(detail.findViewById(R.id.tv_right));
        // Refunding from the detail sets the refund to "3" and the order itself to "4".
        assertEquals("3", refund.get("state"));
        assertEquals("已退款", text(detail, R.id.tv_status));
        assertEquals("4", host.api.records("ShopOrder").get(0).get("state"));
    }

    @Test
    public void j37_hubCouponsIncomeAndSettlement() {
        // The service order is moved to done here by direct calls rather than through the screens,
        // which J35 already covers.
        String orderId = buyerOrder(false, "13800000037", false);
        NetWorker net = new NetWorker(this);
        // buyerOrder ends by logging the merchant in again, so this token is the merchant's and
        // not the buyer's.
        String token = YjhApplication.getInstance().getLoginInfo().getToken();
        host.call(cb -> net.serviceManageOrderAccept(token, orderId, cb));
        host.call(cb -> net.serviceManageOrderDone(token, orderId, cb));
        MyServiceActivity myService = host.start(MyServiceActivity.class);
        host.settle(0);
        host.tap(myService.findViewById(R.id.tv_option));
        CostcoManageActivity manage = (CostcoManageActivity) host.next();

        host.tap(manage.findViewById(R.id.v_coupon));
        CouponListActivity coupons = (CouponListActivity) host.next();
        host.settle(0);
        type(coupons, R.id.et_fee, "8");
        type(coupons, R.id.et_full_fee, "50");
        // The coupon's dates are typed straight into the date views.
        type(coupons, R.id.tv_begin, "2026-01-01");
        type(coupons, R.id.tv_end, "2030-12-31");
        host.tap(coupons.findViewById(R.id.tv_add));
        Map<String, Object> coupon = host.api.records("ServiceCoupon").get(0);
        // Amounts are stored with two decimals: "8" becomes "8.00" and "50" becomes "50.00".
        assertEquals("8.00", coupon.get("fee"));
        assertEquals("50.00", coupon.get("full_fee"));
        ListView lv = coupons.findViewById(R.id.lv);
        // The row's condition text is built from the threshold amount with its two decimals.
        assertEquals("满50.00可用", text(lv.getChildAt(0), R.id.condition));
        // Deleting the coupon removes its record and its row.
        host.tap(lv.getChildAt(0).findViewById(R.id.delete));
        assertTrue(host.api.records("ServiceCoupon").isEmpty());
        assertEquals(0, lv.getAdapter().getCount());

        host.tap(manage.findViewById(R.id.v_income));
        IncomeActivity income = (IncomeActivity) host.next();
        host.settle(0);
        // The total is the completed order's 39.9; the platform's share is 2.00, leaving 39.90 −
        // 2.00 = 37.90 that can be settled.
        assertEquals("￥39.90", text(income, R.id.tv_total));
        assertEquals("￥2.00", text(income, R.id.tv_platform));
        assertEquals("￥37.90", text(income, R.id.tv_amount));
        type(income, R.id.et_account, "pay@example.com");
        type(income, R.id.et_name, "王小明");
        host.tap(income.findViewById(R.id.v_next));
        Map<String, Object> settlement = host.api.records("ServiceSettlement").get(0);
        // The settlement record takes the whole settleable amount, after which the screen shows
        // 0.00 left to settle.
        assertEquals("37.90", settlement.get("amount"));
        assertEquals("pay@example.com", settlement.get("account"));
        assertEquals("￥0.00", text(income, R.id.tv_amount));
    }

    /** Real-name checks: the form's own checks, the stand-in's refusal, and the shop endpoint without a type. */
    @Test
    public void realNameChecksItsFormAndShowsARefusal() {
        host.signIn("13800000038", "secret1");
        // Started without extras, this screen files its proof under ShopRealname, as the last two
        // checks show.
        RealNameActivity realName = host.start(RealNameActivity.class);
        type(realName, R.id.et_name, "王小明");
        type(realName, R.id.et_card, "123");
        pick(realName, R.id.iv_license);
        pick(realName, R.id.iv_card_front);
        // The missing back photo is caught by the form itself, so its toast is there at once
        // without waiting.
        host.tap(realName.findViewById(R.id.v_next));
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
        pick(realName, R.id.iv_card_back);
        host.tap(realName.findViewById(R.id.v_next));
        // The short card number passes the form's own checks and is refused by the backend's
        // answer, so the toast is waited for and the screen stays open.
        assertTrue(host.await(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(realName.isFinishing());
        // An 18-character number is accepted, and the screen then finishes.
        type(realName, R.id.et_card, "110105194912310021");
        host.tap(realName.findViewById(R.id.v_next));
        assertTrue(host.await(realName::isFinishing));
        assertEquals(1, host.api.records("ShopRealname").size());
        assertTrue(host.api.records("ServiceRealname").isEmpty());
    }

    /**
     * The edit screens' rules: a goods spec needs a stock; a goods form left unfinished is kept as
     * a draft, whose pictures are uploaded when it is published; hours must end after they start.
     */
    @Test
    public void editFormsKeepADraftAndCheckStockAndHours() {
        // Creates a shop that already has one product and one sku, so the product published below
        // is record 1 in both tables.
        host.openWithItem(true, "13800000039", "鸭梨", "一斤:9");
        GoodsEditActivity goods = host.start(GoodsEditActivity.class);
        type(goods, R.id.et_name, "红富士");
        type(goods, R.id.et_content, "脆甜");
        pickSort(goods);
        pick(goods, R.id.v_banner_add);
        pick(goods, R.id.v_pic_add);
        type(goods, R.id.et_ship, "0");
        GoodsSpecActivity spec = (GoodsSpecActivity) openSpec(goods, -1);
        type(spec, R.id.et_name, "大份");
        pick(spec, R.id.iv_cover);
        type(spec, R.id.et_content, "一斤");
        type(spec, R.id.et_cost, "20");
        type(spec, R.id.et_sell, "15");
        // Without a stock the spec form refuses with a toast and stays open.
        host.tap(spec.findViewById(R.id.tv_right));
        assertEquals("请输入库存", ShadowToast.getTextOfLatestToast());
        assertFalse(spec.isFinishing());
        type(spec, R.id.et_overage, "8");
        returnSpec(goods, spec);
        // Leaving with the back control keeps the unfinished form as a draft.
        host.tap(goods.findViewById(R.id.iv_back));

        // A new goods form starts from the draft, so the earlier name comes back.
        GoodsEditActivity draft = host.start(GoodsEditActivity.class);
        assertEquals("红富士", text(draft, R.id.et_name));
        host.tap(draft.findViewById(R.id.tv_right));
        assertTrue(host.await(draft::isFinishing));
        Map<String, Object> item = host.api.records("Product").get(1);
        assertEquals("红富士", item.get("title"));
        // The stored picture list starts with an uploaded-file URL rather than a local path, which
        // shows the picture was uploaded when the draft was published.
        assertTrue(String.valueOf(item.get("image_urls")).startsWith("[http://api.example:8088/public/file/image/"));
        assertEquals("8", host.api.records("ProductSku").get(1).get("stock_num"));

        // The hours are given as extras, with the end set before the start.
        Intent hours = new Intent(host.app, ProjectTimeActivity.class).putExtra("start", "18:00").putExtra("end", "09:00");
        ProjectTimeActivity time = host.start(hours);
        ((CheckBox) time.findViewById(R.id.cb_1)).setChecked(true);
        host.tap(time.findViewById(R.id.tv_right));
        assertEquals("结束时间需晚于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(time.isFinishing());
    }

    /** A refund is refused only with a chosen reason, sent with the merchant's words; shipping needs both express fields. */
    @Test
    public void refusalNeedsAReasonAndShippingNeedsExpressDetails() {
        // Sets up a paid goods order with a refund request and opens the refund detail directly by
        // its record id.
        buyerOrder(true, "13800000040", true);
        Map<String, Object> refund = host.api.records("ShopRefund").get(0);
        Intent open = new Intent(host.app, RefundManageDetailActivity.class).putExtra("type", 1).putExtra("id", String.valueOf(refund.get("id")));
        RefundManageDetailActivity detail = host.start(open);
        host.settle(0);
        host.tap(detail.findViewById(R.id.tv_right));
        PopupWindow refuse = shadowOf(host.app).getLatestPopupWindow();
        // With no reason chosen, next leaves the refusal popup open.
        host.tap(refuse.getContentView().findViewById(R.id.next));
        assertTrue(refuse.isShowing());
        ((RadioGroup) refuse.getContentView().findViewById(R.id.rg)).check(1);
        type(refuse.getContentView(), R.id.et, "买家未退回");
        host.tap(refuse.getContentView().findViewById(R.id.next));
        assertEquals("4", refund.get("state"));
        assertEquals("运费未协调一致,买家未退回", refund.get("refuse_reason"));
        // After a refusal the order stays paid, state "1", unlike the "4" after a refund in J36.
        assertEquals("1", host.api.records("ShopOrder").get(0).get("state"));

        ShopManageOrderActivity orders = host.start(ShopManageOrderActivity.class);
        ListView paid = page(orders, 1);
        host.tap(paid.getChildAt(0).findViewById(R.id.tv_right));
        PopupWindow ship = shadowOf(host.app).getLatestPopupWindow();
        type(ship.getContentView(), R.id.et_firm, "顺丰速运");
        // With only the company typed, shipping is held back: the popup stays open and the order
        // keeps state "1".
        host.tap(ship.getContentView().findViewById(R.id.next));
        assertTrue(ship.isShowing());
        assertEquals("1", host.api.records("ShopOrder").get(0).get("state"));
    }

    /** The hub's checks: a coupon may not end before it starts, and a settlement needs an account and something to settle. */
    @Test
    public void couponDatesAndSettlementAreChecked() {
        // Creates a service with one project but no orders, so there is nothing to settle.
        host.openWithItem(false, "13800000041", "理发", "剪发:30");
        String serviceId = String.valueOf(host.api.records("Service").get(0).get("id"));
        // Type 2 together with the service's id gives the coupon list for that service.
        CouponListActivity coupons = host.start(new Intent(host.app, CouponListActivity.class).putExtra("type", 2).putExtra("id", serviceId));
        type(coupons, R.id.et_fee, "5");
        type(coupons, R.id.et_full_fee, "20");
        type(coupons, R.id.tv_begin, "2030-02-01");
        type(coupons, R.id.tv_end, "2030-01-01");
        // The end date falls before the start date, so no coupon is added.
        host.tap(coupons.findViewById(R.id.tv_add));
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast());
        assertTrue(host.api.records("ServiceCoupon").isEmpty());

        // With from set to 2 the income screen shows the service side; with no orders its amount
        // is 0.00.
        IncomeActivity income = host.start(new Intent(host.app, IncomeActivity.class).putExtra("from", 2));
        host.settle(0);
        assertEquals("￥0.00", text(income, R.id.tv_amount));
        type(income, R.id.et_name, "王小明");
        host.tap(income.findViewById(R.id.v_next));
        // The name is already typed, so the first refusal concerns the account; the second, once
        // an account is given, concerns the zero amount.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(income, R.id.et_account, "pay@example.com");
        host.tap(income.findViewById(R.id.v_next));
        assertEquals("请输入结算金额", ShadowToast.getTextOfLatestToast());
        assertTrue(host.api.records("ServiceSettlement").isEmpty());
    }

    // ---- the merchant's steps ----

    /** Fills the shop or service form (name, place, phone, logo, one picture) and submits it. */
    private void fillMerchant(Activity form, String name) {
        // Name first, then place, phone and the two pictures, before submitting with next.
        type(form, R.id.et_name, name);
        host.tap(form.findViewById(R.id.tv_place));
        // The place control opens the location picker, and its first row is chosen by an item
        // click.
        LocationPickActivity place = (LocationPickActivity) host.next();
        host.settle(0);
        ListView places = place.findViewById(R.id.lv);
        places.performItemClick(places.getChildAt(0), 0, 0);
        // Settling lets the chosen place reach the form before the other fields are filled.
        host.settle(0);
        type(form, R.id.et_phone, "010-5550123");
        pick(form, R.id.iv_logo);
        pick(form, R.id.add);
        host.tap(form.findViewById(R.id.v_next));
        // The success toast arrives only after the submission's request returns, hence the await.
        assertTrue(host.await(() -> "已提交，等待审核".equals(ShadowToast.getTextOfLatestToast())));
        // The record table follows the form's class: Shop for the shop form, Service for the
        // service form.
        assertEquals(name, host.api.records(form instanceof ShopEditActivity ? "Shop" : "Service").get(0).get("name"));
    }

    /** Picks the first category of each level in the category popup. */
    private void pickSort(Activity form) {
        host.tap(form.findViewById(R.id.tv_type));
        // Tapping next with the popup's first choices selected fills in a category that is shown
        // as three parts joined by "-".
        host.tap(shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.next));
        assertEquals(3, text(form, R.id.tv_type).split("-").length);
    }

    /** Opens the spec screen from the spec tile at index (-1: the add tile). */
    private Activity openSpec(Activity form, int index) {
        // The tiles in this container are the existing specs followed by the add tile as the last
        // child.
        ViewGroup tiles = form.findViewById(R.id.fl);
        host.tap(tiles.getChildAt(index < 0 ? tiles.getChildCount() - 1 : index).findViewById(R.id.tv));
        // The request is only peeked so that it stays queued; returnSpec later takes it with
        // getNext and answers it.
        return host.start(shadowOf(form).peekNextStartedActivityForResult().intent);
    }

    /**
     * Submits the spec form, waits until it finishes, and hands its result code and data back to
     * the form that asked.
     */
    private void returnSpec(Activity form, Activity spec) {
        host.tap(spec.findViewById(R.id.tv_right));
        assertTrue(host.await(spec::isFinishing));
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(asked, shadowOf(spec).getResultCode(), shadowOf(spec).getResultIntent());
    }

    private PopupWindow itemOptions(RecyclerView rv) {
        // Taps the first row's button, which shows an options popup; the latest popup window is
        // returned.
        host.tap(rv.getChildAt(0).findViewById(R.id.btn));
        return shadowOf(host.app).getLatestPopupWindow();
    }

    /** Taps a picture slot and answers the picker with one picture file. */
    private void pick(Activity screen, int slot) {
        if (photo == null) {
            // Camera and storage permissions are granted before the first picture slot is tapped.
            shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            try {
                photo = File.createTempFile("photo", ".png");
                photo.deleteOnExit();
                // Writes only the four opening bytes of a PNG signature, enough to give the picker
                // a file.
                Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        host.tap(screen.findViewById(slot));
        // Each slot asks the picker for a result, and that request is answered with the file's Uri
        // as its data.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Settling lets the screen handle the picture, including any upload, before the next step.
        host.settle(0);
    }

    /**
     * A merchant opens a shop or service with one item; a buyer orders it through NetWorker (a
     * goods order to a new address), the order is marked paid on the stand-in's records, and the
     * buyer may ask a refund; then the merchant logs in again. Answers the order's id.
     */
    private String buyerOrder(boolean shop, String merchantPhone, boolean refund) {
        // The merchant's item has a single spec priced at 39.9, which is the amount used in each
        // call below.
        host.openWithItem(shop, merchantPhone, "苹果", "5斤:39.9");
        // The sku and merchant ids are read as strings from the first record of the matching
        // tables.
        String skuId = String.valueOf(host.api.records(shop ? "ProductSku" : "ProjectSku").get(0).get("id"));
        String merchantId = String.valueOf(host.api.records(shop ? "Shop" : "Service").get(0).get("id"));
        // The buyer's phone keeps the merchant's number but swaps the first three digits:
        // "13800000034" becomes "139" + "00000034" = "13900000034".
        host.signIn("139" + merchantPhone.substring(3), "secret1");
        NetWorker net = new NetWorker(this);
        String token = YjhApplication.getInstance().getLoginInfo().getToken();
        if (shop) {
            // A goods order needs a delivery address, so one is added first and its id read back
            // from the Address records.
            host.call(cb -> net.myAddressAdd(token, "", "李四", "13900000000", "1", "北京市", "北京", "东城区", "王府井1号", cb));
            String addressId = String.valueOf(host.api.records("Address").get(0).get("id"));
            host.call(cb -> net.goodsOrderAdd(token, merchantId, "0", "0", "", "39.9", skuId, "1", "39.9", "", "", "39.9",
                    addressId, "0", null, (JsonCallback) cb));
        } else {
            // A service order instead carries a booking day and hour.
            host.call(cb -> net.projectOrderAdd(token, merchantId, "1", "0", "", "39.9", skuId, "1", "39.9", "", "", "39.9",
                    "", "0", "2030-01-01", "10:00", null, (JsonCallback) cb));
        }
        Map<String, Object> order = host.api.records(shop ? "ShopOrder" : "ServiceOrder").get(0);
        // The order is marked paid by writing state "1" into its record.
        order.put("state", "1");
        String orderId = String.valueOf(order.get("id"));
        // A refund, when asked for, is made by the buyer for the whole 39.9 with the reason
        // "不想要了".
        if (refund) host.call(cb -> net.shopOrderRefund(token, orderId, "不想要了", "39.9", "", "1", skuId, cb));
        // The merchant logs in again last, so the screens opened afterwards act for the merchant.
        host.logIn(merchantPhone, "secret1");
        return orderId;
    }

    /** Shows the pager's page and answers its list once loaded. */
    private ListView page(FragmentActivity screen, int index) {
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(index, false);
        // Settling lets the page's fragment load its list.
        host.settle(0);
        // The fragment is found by the tag FragmentPagerAdapter gives its pages: the pager's id
        // and the page index.
        View page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + index).getView();
        return page.findViewById(R.id.lv);
    }

    private static String text(Activity screen, int id) {
        // Looks up the id anywhere in the screen's window, popups excepted.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        // Any TextView subclass works here, including edit fields and buttons.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        // Writing the text directly skips the keyboard but still notifies any text watchers.
        type(screen.getWindow().getDecorView(), id, value);
    }

    private static void type(View parent, int id, String value) {
        ((TextView) parent.findViewById(id)).setText(value);
    }

    private static boolean visibleText(View v, String value) {
        // isShown is true only if this view and all its ancestors are visible, so hidden text does
        // not count.
        if (v instanceof TextView && v.isShown() && value.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Searches children depth first and stops at the first match.
                if (visibleText(((ViewGroup) v).getChildAt(i), value)) return true;
            }
        }
        return false;
    }
}
