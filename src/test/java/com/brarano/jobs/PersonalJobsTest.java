/*
 * Jobs J38–J45: the personal centre and my works, the wallet, the payment password and scan to
 * pay, favourites and follows, my comments and coupons, sign-in, points, rights, VIP and the card,
 * invite and team, identity verification; each from the personal tab of MainActivity against the
 * backend stand-in. Payments stay unpaid: where a level or balance can only come from paying, the
 * test sets it on the stand-in's records.
 */
package com.brarano.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarano.AppHost;
import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.NetWorker;
import com.brarano.ui.consume.OrderAddDto;
import com.brarano.ui.costco.service.QrInfo;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.login.MainActivity;
import com.brarano.ui.personal.CardActivity;
import com.brarano.ui.personal.CollectBlogFragment;
import com.brarano.ui.personal.FocusClientFragment;
import com.brarano.ui.personal.MyBlogFragment;
import com.brarano.ui.personal.MyVideoFragment;
import com.brarano.ui.personal.v104.BalanceActivity;
import com.brarano.ui.personal.v104.IdentityActivity;
import com.brarano.ui.personal.v104.PayPwdSet0Activity;
import com.brarano.ui.personal.v104.PersonalFragment104;
import com.brarano.ui.personal.v104.RightActivity;
import com.brarano.ui.personal.v104.ScanPayActivity;
import com.brarano.ui.personal.v104.VipActivity;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    /**
     * One host per test, stopped in tearDown.
     */
    private final AppHost host = new AppHost();
    /**
     * Calls the backend directly to set up data the screens would take many steps to create.
     */
    private final NetWorker nw = new NetWorker(this);
    /**
     * main and my are set only by openMy(), which must run before my(), confirm-free tab switches
     * or scans.
     */
    private MainActivity main;
    private View my;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void j38_myWorksListBlogsAndVideosAndDeleteThePickedOne() {
        host.signIn("13800003801", "abc123");
        // User 1 posts one blog and two short videos through the API before the personal tab is
        // opened.
        nw.blogAdd(token(), "1", "", "", "", "", "my walk by the sea", "", "", "", "", ok());
        video("first clip");
        video("second clip");
        openMy();
        Activity works = open(my(R.id.v_works));
        ViewPager vp = works.findViewById(R.id.vp);
        // The tab title carries the count of the user's videos.
        assertEquals("我的视频(2)", vp.getAdapter().getPageTitle(0));
        vp.setCurrentItem(1, false);
        host.settle(0);
        RecyclerView blogs = rv(fragment(works, MyBlogFragment.class));
        assertEquals(1, blogs.getAdapter().getItemCount());
        assertEquals("我的悦信(1)", vp.getAdapter().getPageTitle(1));

        host.tap(works.findViewById(R.id.tv_right));
        Fragment videos = fragment(works, MyVideoFragment.class);
        // tv_right turns on edit mode. The first row's box is checked, then deleted and confirmed.
        host.tap(rv(videos).getChildAt(0).findViewById(R.id.box));
        host.tap(videos.getView().findViewById(R.id.v_delete));
        confirm();
        assertEquals("我的视频(1)", vp.getAdapter().getPageTitle(0));
        assertEquals(1, host.api.records("ShortVideo").size());
        // Deleting row 0 left "first clip", so row 0 held the later "second clip".
        assertEquals("first clip", host.api.records("ShortVideo").get(0).get("introduction"));
    }

    @Test
    public void j39_walletExchangesCoinsRechargesUnpaidWithdrawsAndListsRecords() {
        // Opened while signed out; choosing the WeChat option changes the account field's hint.
        Activity signedOut = host.start(BalanceActivity.class);
        host.settle(0);
        signedOut.findViewById(R.id.rb_wx).performClick();
        assertEquals("请输入微信账号", ((EditText) signedOut.findViewById(R.id.et_account)).getHint().toString());
        host.signIn("13800003901", "abc123");
        // Identity and a pay password are set first, because the refusal test shows a withdrawal
        // asks for both.
        nw.identityCheck(token(), "王五", "11010519491231002X", "http://x/f.jpg", "http://x/b.jpg", ok());
        nw.setPayPassword(token(), "135790", ok());
        host.settle(0);
        // Coins are written straight onto the user record, since they can only come from paying.
        me().put("mi_currency", "500");
        openMy();
        Activity wallet = open(my(R.id.v_bean));
        Activity exchange = open(wallet.findViewById(R.id.v_exchange));
        // v_all fills in all 500 coins before the transfer.
        host.tap(exchange.findViewById(R.id.v_all));
        host.tap(exchange.findViewById(R.id.v_next));
        assertEquals("划转成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(wallet, R.id.tv_coin));
        // 500 coins became a balance of 50.00 and 0 coins, a rate of 10 coins to 1.
        assertEquals("￥50.00", text(wallet, R.id.tv_over));

        Activity recharge = open(wallet.findViewById(R.id.v_recharge));
        // Chooses the first recharge package, then confirms in the popup.
        pick(recharge, 0);
        host.tap(recharge.findViewById(R.id.v_next));
        popupTap(R.id.v_next);
        Map<String, Object> order = host.api.records("Recharge").get(0);
        // The recharge order stays in state "0" (unpaid) and no coins are added.
        assertEquals("0", order.get("state"));
        assertEquals("0", me().get("mi_currency"));

        Activity balance = open(wallet.findViewById(R.id.v_over));
        pick(balance, 0);
        ((EditText) balance.findViewById(R.id.et_account)).setText("alice@example.com");
        ((EditText) balance.findViewById(R.id.et_name)).setText("Alice");
        host.tap(balance.findViewById(R.id.v_next));
        ((EditText) popup().getContentView().findViewById(R.id.v_password)).setText("135790");
        // The screen finishes after a delay, so the test settles 1500 ms before checking.
        host.settle(1500);
        assertTrue(balance.isFinishing());
        // The first amount takes 10.00 from the 50.00 balance, leaving 40.00, and the record shows
        // -10.00.
        assertEquals("40.00", me().get("fee"));
        View row = firstRow(open(wallet.findViewById(R.id.v_withdraw_record)));
        assertEquals("支付宝提现 (审核中)", text(row, R.id.name));
        assertEquals("-10.00", text(row, R.id.amount));
        // The unpaid recharge order still appears in the recharge records.
        assertEquals(1, ((ListView) open(wallet.findViewById(R.id.v_recharge_record)).findViewById(R.id.lv)).getCount());
    }

    @Test
    public void j40_payPasswordSetThenChangedWithACodeAndAScannedServicePaid() {
        // The merchant is created first because serviceOf signs in as the merchant; the next
        // sign-in switches to the payer.
        String qr = serviceOf("13800004001");
        host.signIn("13800004002", "abc123");
        openMy();
        Activity set = open(my(R.id.v_set));
        Activity first = open(set.findViewById(R.id.v_pay));
        // With no pay password yet, v_pay opens the screen titled for setting one.
        assertEquals("设置支付密码", text(first, R.id.tv_title));
        payPassword(first, "123456", "123456");
        assertEquals("123456", me().get("pay_password"));

        // Once a password exists, the same entry opens a code check instead. tv_second sends the
        // code, and api.smsCode reads it back.
        Activity code = open(set.findViewById(R.id.v_pay));
        ((EditText) code.findViewById(R.id.et_phone)).setText("13800004002");
        host.tap(code.findViewById(R.id.tv_second));
        ((EditText) code.findViewById(R.id.et_code)).setText(host.api.smsCode("13800004002"));
        Activity change = open(code.findViewById(R.id.v_next));
        assertEquals("修改支付密码", text(change, R.id.tv_title));
        payPassword(change, "654321", "654321");
        assertEquals("654321", me().get("pay_password"));

        host.tap(my(R.id.v_scan));
        // Takes the scanner intent the app started for a result, then returns a QR payload to main
        // as if it had been scanned.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
        host.settle(0);
        Activity pay = host.next();
        assertTrue(pay instanceof ScanPayActivity);
        assertEquals("Tea House", text(pay, R.id.tv_name));
        ((EditText) pay.findViewById(R.id.et_money)).setText("12.5");
        host.tap(pay.findViewById(R.id.tv_pay));
        // Chooses the WeChat option in the first popup and confirms in the next. The QR payment
        // stays in state "0".
        popupTap(R.id.tv_wx);
        popupTap(R.id.v_next);
        Map<String, Object> qrPay = host.api.records("QrPay").get(0);
        assertEquals("12.50", qrPay.get("pay_price"));
        assertEquals("0", qrPay.get("state"));

        host.tap(my(R.id.v_scan));
        scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // Asks Robolectric to check started activities against the manifest before a payload that
        // is not a service QR is returned.
        shadowOf(host.app).checkActivities(true);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "hello"));
        host.settle(0);
        assertEquals("扫码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j41_favouritesAndFollowsRemovedInEditMode() {
        host.signIn("13800004101", "abc123");
        nw.blogAdd(token(), "1", "", "", "", "", "worth keeping", "", "", "", "", ok());
        host.settle(0);
        host.signIn("13800004102", "abc123");
        nw.blogLoveAdd(token(), "1", ok());
        nw.clientFocusAdd(token(), "1", ok());
        host.settle(0);
        openMy();
        // User 2 follows user 1, so the follow count reads 1.
        assertEquals("1", text(my, R.id.tv_focus));
        Activity collect = open(my(R.id.v_collect));
        ((ViewPager) collect.findViewById(R.id.vp)).setCurrentItem(1, false);
        host.settle(0);
        Fragment blogs = fragment(collect, CollectBlogFragment.class);
        assertEquals(1, rv(blogs).getAdapter().getItemCount());
        removeFirst(collect, blogs);
        assertEquals(0, rv(blogs).getAdapter().getItemCount());

        Activity focus = open(my(R.id.v_focus));
        Fragment users = fragment(focus, FocusClientFragment.class);
        assertEquals(1, rv(users).getAdapter().getItemCount());
        removeFirst(focus, users);
        assertEquals(0, rv(users).getAdapter().getItemCount());
        // The love and the follow were both stored as Relation records, and removing them leaves
        // none.
        assertTrue(host.api.records("Relation").isEmpty());
    }

    @Test
    public void j42_myCommentsListTheCompletedOrderAndMyUsedCouponIsDeleted() {
        host.signIn("13800004201", "abc123");
        // The merchant is verified before adding the shop, and the shop exists before its goods
        // and coupon; the host settles between the steps.
        nw.shopRealNameVerify(token(), "李四", "11010519491231002X", "http://x/f.jpg", "http://x/b.jpg", "http://x/l.jpg", ok());
        host.settle(0);
        nw.shopAdd(token(), "Book Shop", "http://x/logo.jpg", "", "", "", "", "", "", "2 Road", "", "", "", ok());
        host.settle(0);
        nw.goodsAdd(token(), "1", "", "", "Notebook", "A5", "", "http://x/n.jpg", "", "", "1", "0", "[\"A5\"]",
                "[\"A5 grid\"]", "[\"http://x/n.jpg\"]", "[\"30\"]", "[\"10\"]", "[\"28\"]", "[\"9\"]", ok());
        nw.shopCouponAdd(token(), "1", "5", "20", "2020-01-01", "2099-12-31", ok());
        host.settle(0);
        host.signIn("13800004202", "abc123");
        // User 2 draws the shop's coupon, then places an order that stays unpaid. The empty
        // callback only satisfies the typed signature.
        nw.goodsCouponDraw(token(), "1", ok());
        host.settle(0);
        nw.goodsOrderAdd(token(), "1", "1", "0", "", "25", "1", "1", "30", "1", "5", "25", "", "0", null,
                new JsonCallback<BaseModel<OrderAddDto>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OrderAddDto>> response) {
                    }
                });
        host.settle(0);
        // paid and received: states only payment reaches
        host.api.records("ShopOrder").get(0).put("state", "3");
        openMy();
        View row = firstRow(open(my(R.id.v_comment)));
        assertEquals("Notebook", text(row, R.id.name));
        assertEquals("A5 grid", text(row, R.id.spec));
        assertEquals("去评价", text(row, R.id.btn));

        Activity coupons = open(my(R.id.v_coupon));
        ((ViewPager) coupons.findViewById(R.id.vp)).setCurrentItem(1, false);
        host.settle(0);
        ListView used = null;
        // Finds the coupon page whose "type" argument is "2". That page is then laid out so its
        // rows exist.
        for (Fragment f : ((FragmentActivity) coupons).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "2".equals(f.getArguments().getString("type"))) used = f.getView().findViewById(R.id.lv);
        }
        row = laidRow(used);
        // The coupon name is built from the shop name and the threshold-and-discount pair 20 and
        // 5.
        assertEquals("Book Shop 满20减5", text(row, R.id.name));
        host.tap(row.findViewById(R.id.delete));
        assertEquals(0, used.getCount());
        // Deleting the row also removes the ClientCoupon record.
        assertTrue(host.api.records("ClientCoupon").isEmpty());
    }

    @Test
    public void j43_signInBehindVipThenPointsRightsAndTheCardStayUnpaid() {
        host.signIn("13800004301", "abc123");
        openMy();
        Activity sign = open(my(R.id.iv_sign));
        host.tap(sign.findViewById(R.id.tv_sign));
        // Without the required VIP level, signing in shows an upgrade prompt, and confirming it
        // opens VipActivity.
        assertEquals("您还不是一星用户，无法使用积分功能\n是否去升级？", text(ShadowDialog.getLatestDialog().findViewById(R.id.content)));
        confirm();
        Activity vip = host.next();
        assertTrue(vip instanceof VipActivity);
        host.settle(0);
        host.tap(vip.findViewById(R.id.v_next));
        popupTap(R.id.v_next);
        assertEquals("0", host.api.records("VipOrder").get(0).get("state"));
        // After the unpaid VIP order (state "0"), the user record's level reads 1.
        assertEquals("1", me().get("vip_level"));

        // Raises the level directly. Switching to the shop tab and back makes the personal tab
        // reload the user before signing in again.
        me().put("vip_level", "2");
        host.tap(main.findViewById(R.id.v_bottom).findViewById(R.id.v_shop));
        host.tap(main.findViewById(R.id.v_bottom).findViewById(R.id.v_my));
        host.tap(sign.findViewById(R.id.tv_sign));
        assertEquals("您还未开启签到服务功能，是否允许开启？", text(ShadowDialog.getLatestDialog().findViewById(R.id.content)));
        confirm();
        assertEquals("已签到", text(sign, R.id.tv_sign));
        assertEquals("已连续签到1天", text(sign, R.id.tv_days));
        // Signing in the first time gives 10 points, which the points screen shows.
        assertEquals("10", text(open(my(R.id.v_point)), R.id.tv_point));

        Activity right = open(my(R.id.iv_vip));
        assertTrue(right instanceof RightActivity);
        host.tap(right.findViewById(R.id.tv_point_grab));
        // Taking points on the rights screen brings credit_num from 10 to 110, that is 100 more.
        assertEquals("110", me().get("credit_num"));

        // nothing in the app opens the PLUS card screen any more; it still runs on its own
        CardActivity card = host.start(CardActivity.class);
        host.settle(0);
        host.tap(card.findViewById(R.id.tv_ope));
        popupTap(R.id.v_next);
        // The PLUS order also stays unpaid, in state "0".
        assertEquals("0", host.api.records("PlusOrder").get(0).get("state"));
        assertEquals("", me().get("plus_expire"));
    }

    @Test
    public void j44_inviteCodePostersTeamListsSearchAndLikesReceived() {
        host.signIn("13800004401", "abc123");
        nw.blogAdd(token(), "1", "", "", "", "", "hello team", "", "", "", "", ok());
        host.settle(0);
        // User 2 registers with user 1's invite code 100001 and loves user 1's blog. User 3
        // registers with 100002, and then user 1 signs in again.
        register("13800004402", "100001");
        nw.blogLoveAdd(token(), "1", ok());
        host.settle(0);
        register("13800004403", "100002");
        login("13800004401");
        openMy();
        Activity invite = open(my(R.id.iv_invite));
        assertEquals("100001", text(invite, R.id.tv_code));
        ViewGroup posters = invite.findViewById(R.id.ll);
        // Two posters are shown; the second is picked before saving.
        assertEquals(2, posters.getChildCount());
        host.tap(posters.getChildAt(1).findViewById(R.id.iv));
        host.tap(invite.findViewById(R.id.v_save));
        // Saving finishes after a delay, so the test settles 500 ms before reading the toast.
        host.settle(500);
        assertEquals("保存在/YueJiangHu/Download/目录下", ShadowToast.getTextOfLatestToast());
        host.tap(invite.findViewById(R.id.v_copy));
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the invite code on the system clipboard.
        assertEquals("100001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        Activity team = open(my(R.id.iv_team));
        // The labels read 1 friend and 2 fans, with the counts after two spaces.
        assertEquals("我的好友  1", text(team, R.id.rb_fan));
        assertEquals("我的粉丝  2", text(team, R.id.rb_team));
        ((ViewPager) team.findViewById(R.id.vp)).setCurrentItem(1, false);
        ((EditText) team.findViewById(R.id.et)).setText("4403");
        Activity search = open(team.findViewById(R.id.v_search));
        assertEquals("搜索粉丝: 4403", text(search, R.id.tv_title));
        assertEquals("13800004403", text(firstRow(search), R.id.phone));

        View like = firstRow(open(my(R.id.v_good)));
        // The like from user 2 is listed under that user's default nickname.
        assertEquals("用户4402", text(like, R.id.nickname));
        assertEquals("赞了你的作品", text(like, R.id.content));
    }

    @Test
    public void j45_identityVerifiedWithBothSidesOfTheCard() throws Exception {
        host.signIn("13800004501", "abc123");
        // Granting camera and storage lets a tap on a card image start a picker instead of showing
        // the permission toast.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMy();
        // The identity screen is reached through the edit-profile screen.
        Activity identity = open(open(my(R.id.v_edit)).findViewById(R.id.tv_identity));
        assertEquals("提交审核", text(identity, R.id.tv_btn));
        ((EditText) identity.findViewById(R.id.et_name)).setText("张三");
        ((EditText) identity.findViewById(R.id.et_card)).setText("11010519491231002X");
        pickPicture(identity, R.id.iv_card_front);
        pickPicture(identity, R.id.iv_card_back);
        host.tap(identity.findViewById(R.id.tv_btn));
        // Submitting finishes the screen after a delay, so the test settles 1500 ms.
        host.settle(1500);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(identity.isFinishing());
        assertEquals("张三", me().get("realname"));
        assertEquals("1", me().get("is_realname"));
        Activity again = host.start(IdentityActivity.class);
        host.settle(0);
        // Once verified, reopening the screen shows iv_post and hides the submit button.
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_post).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_btn).getVisibility());
    }

    /** The wallet's own checks and the stand-in's refusals leave coins, balance and password as they were. */
    @Test
    public void walletAndPasswordRefuseBadInputAndAWithdrawalWaitsForIdentityAndPayPassword() {
        host.signIn("13800004601", "abc123");
        // 150 coins: enough to pass the 100 minimum, but fewer than the 200 asked for below.
        me().put("mi_currency", "150");
        openMy();
        Activity wallet = open(my(R.id.v_bean));
        Activity exchange = open(wallet.findViewById(R.id.v_exchange));
        EditText count = exchange.findViewById(R.id.et);
        count.setText("99");
        host.tap(exchange.findViewById(R.id.v_next));
        // 99 is below the 100-coin minimum for a transfer.
        assertEquals("满100悦豆才能划转", ShadowToast.getTextOfLatestToast());
        count.setText("200");
        host.tap(exchange.findViewById(R.id.v_next));
        // 200 is more than the 150 held. Both refusals leave the coins at 150.
        assertEquals("输入数量有误", ShadowToast.getTextOfLatestToast());
        assertEquals("150", me().get("mi_currency"));

        Activity balance = open(wallet.findViewById(R.id.v_over));
        host.tap(balance.findViewById(R.id.v_next));
        // Without identity, confirming the dialog starts IdentityActivity. nextStarted reads that
        // intent without running the screen.
        confirm();
        assertEquals(IdentityActivity.class.getName(), nextStarted());
        nw.identityCheck(token(), "王五", "11010519491231002X", "http://x/f.jpg", "http://x/b.jpg", ok());
        host.settle(0);
        // Switching tabs reloads the user, so the screen sees the verified identity.
        host.tap(main.findViewById(R.id.v_bottom).findViewById(R.id.v_shop));
        host.tap(main.findViewById(R.id.v_bottom).findViewById(R.id.v_my));
        host.tap(balance.findViewById(R.id.v_next));
        assertEquals("您还未设置支付密码\n是否要去设置支付密码?", text(ShadowDialog.getLatestDialog().findViewById(R.id.content)));
        confirm();
        Activity first = host.next();
        assertTrue(first instanceof PayPwdSet0Activity);
        // Five digits are refused before the two entries are compared. Mismatched entries are
        // refused next, and the screen stays open until a valid pair is entered.
        payPassword(first, "12345", "12345");
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        payPassword(first, "123456", "123465");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        payPassword(first, "123456", "123456");

        // With a balance of 30.00, tapping withdraw before choosing an amount is refused.
        me().put("fee", "30.00");
        host.tap(balance.findViewById(R.id.v_next));
        assertEquals("请选择金额", ShadowToast.getTextOfLatestToast());
        pick(balance, 0);
        ((EditText) balance.findViewById(R.id.et_account)).setText("alice@example.com");
        ((EditText) balance.findViewById(R.id.et_name)).setText("Alice");
        host.tap(balance.findViewById(R.id.v_next));
        ((EditText) popup().getContentView().findViewById(R.id.v_password)).setText("111111");
        // The wrong password 111111 is refused, the balance stays 30.00, and the screen stays
        // open.
        host.settle(0);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("30.00", me().get("fee"));
        assertFalse(balance.isFinishing());
    }

    /** Identity is refused field by field, and without the camera permission no picture is picked. */
    @Test
    public void identityRefusesMissingFieldsAndPicturesWithoutPermission() {
        host.signIn("13800004701", "abc123");
        IdentityActivity identity = host.start(IdentityActivity.class);
        host.settle(0);
        // Each missing field is reported in turn: name, then card number, then the front picture.
        host.tap(identity.findViewById(R.id.tv_btn));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) identity.findViewById(R.id.et_name)).setText("张三");
        host.tap(identity.findViewById(R.id.tv_btn));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) identity.findViewById(R.id.et_card)).setText("11010519491231002X");
        // Without the camera permission the tap shows a toast and no picture is picked.
        host.tap(identity.findViewById(R.id.iv_card_front));
        assertEquals("需要拍照权限才可使用", ShadowToast.getTextOfLatestToast());
        host.tap(identity.findViewById(R.id.tv_btn));
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        // The user record stays unverified.
        assertEquals("0", me().get("is_realname"));
    }

    // ---- helpers ----

    private String token() {
        // Token of whoever signed in last; it changes with each signIn, register or login.
        return YjhApplication.getInstance().getLoginInfo().getToken();
    }

    /** The signed-in user's record on the stand-in. */
    private Map<String, Object> me() {
        // Finds the record whose id, as a string, equals the logged-in id. It fails the test when
        // there is none.
        String id = YjhApplication.getInstance().getLoginInfo().getId();
        for (Map<String, Object> u : host.api.records("Client")) {
            if (id.equals(String.valueOf(u.get("id")))) return u;
        }
        throw new AssertionError("no user " + id);
    }

    /**
     * A callback that ignores the reply, for API calls whose result the test reads from the
     * records instead.
     */
    private static JsonCallback<BaseModel<Void>> ok() {
        return new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
            }
        };
    }

    private void video(String introduction) {
        // Each video's id is built from its introduction, so every introduction gives its own id.
        nw.shortVideoAdd(token(), "1", introduction, "vid-" + introduction, "http://x/c.jpg", "", "", "", "", "", "", "", "1", "", "10", ok());
        host.settle(0);
    }

    /** A merchant with a service, whose QR code it returns. */
    private String serviceOf(String phone) {
        host.signIn(phone, "abc123");
        nw.serviceRealNameVerify(token(), "张三", "11010519491231002X", "http://x/f.jpg", "http://x/b.jpg", "http://x/l.jpg", ok());
        host.settle(0);
        nw.serviceAdd(token(), "Tea House", "http://x/logo.jpg", "", "", "", "", "", "", "1 Road", "", "", "", ok());
        host.settle(0);
        // A one-element array lets the anonymous callback hand back the QR content. Settling first
        // makes the callback run before the method returns.
        String[] qr = new String[1];
        nw.serviceQrGet(token(), new JsonCallback<BaseModel<QrInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<QrInfo>> response) {
                qr[0] = response.body().getInfor().getQrcode_content();
            }
        });
        host.settle(0);
        return qr[0];
    }

    /** Registers through the register panel with an invite code; the new user is then signed in. */
    private void register(String phone, String invite) {
        LoginOrRegisterActivity screen = host.start(LoginOrRegisterActivity.class);
        host.tap(screen.findViewById(R.id.v_to_register));
        ((EditText) screen.findViewById(R.id.et_register_phone)).setText(phone);
        host.tap(screen.findViewById(R.id.tv_second));
        ((EditText) screen.findViewById(R.id.et_code)).setText(host.api.smsCode(phone));
        ((EditText) screen.findViewById(R.id.et_register_password)).setText("abc123");
        ((EditText) screen.findViewById(R.id.et_register_invite)).setText(invite);
        ((CheckBox) screen.findViewById(R.id.box)).setChecked(true);
        // Ticks the agreement box and submits. It then waits until the screen finishes, and clears
        // the started activities so later next() and nextStarted() calls do not see screens
        // launched by signing in.
        screen.findViewById(R.id.v_register_ok).performClick();
        assertTrue(host.await(screen::isFinishing));
        shadowOf(host.app).clearNextStartedActivities();
    }

    private void login(String phone) {
        LoginOrRegisterActivity screen = host.start(LoginOrRegisterActivity.class);
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText("abc123");
        screen.findViewById(R.id.v_login_ok).performClick();
        // Waits for the login screen to finish and clears what it started, as register does.
        assertTrue(host.await(screen::isFinishing));
        shadowOf(host.app).clearNextStartedActivities();
    }

    /** Starts the app's main screen and shows the personal tab. */
    private void openMy() {
        main = host.start(MainActivity.class);
        // Settles 300 ms so the main screen's setup completes before the personal tab is chosen.
        host.settle(300);
        host.tap(main.findViewById(R.id.v_bottom).findViewById(R.id.v_my));
        // Keeps the personal tab's root view, so my() looks only inside it.
        my = fragment(main, PersonalFragment104.class).getView();
    }

    /** A view of the personal tab (other tabs hold views of the same ids). */
    private View my(int id) {
        return my.findViewById(id);
    }

    /** Taps the view and starts the screen the app asked for. */
    private Activity open(View view) {
        host.tap(view);
        // Fails when the tap started nothing. Otherwise it settles so the new screen has loaded
        // before it is returned.
        Activity next = host.next();
        assertNotNull(next);
        host.settle(0);
        return next;
    }

    private String nextStarted() {
        return shadowOf(host.app).getNextStartedActivity().getComponent().getClassName();
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Returns the first attached fragment of the type, and fails the test when there is none.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView rv(Fragment fragment) {
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt(0)
        // would be null without this.
        rv.measure(1000, 3000);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    /** In edit mode, checks the first row and deletes it, confirming the dialog. */
    private void removeFirst(Activity screen, Fragment page) {
        host.tap(screen.findViewById(R.id.tv_right));
        host.tap(rv(page).getChildAt(0).findViewById(R.id.box));
        host.tap(page.getView().findViewById(R.id.v_delete));
        confirm();
    }

    private void confirm() {
        // Taps the button of the most recent dialog, then settles so the resulting request
        // completes.
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.next));
        host.settle(0);
    }

    private static View firstRow(Activity screen) {
        return laidRow(screen.findViewById(R.id.lv));
    }

    private static View laidRow(ListView lv) {
        // Lays out the ListView so its first row exists; the list must have at least one row.
        lv.measure(1000, 2000);
        lv.layout(0, 0, 1000, 2000);
        return lv.getChildAt(0);
    }

    /** Taps a cell of the screen's grid (recharge packages, withdrawal amounts). */
    private static void pick(Activity screen, int position) {
        AdapterView<?> gv = screen.findViewById(R.id.gv);
        gv.measure(1000, 1000);
        gv.layout(0, 0, 1000, 1000);
        // Lays out the grid so its cells exist, then clicks the cell at the position, passing the
        // position as the id.
        gv.performItemClick(gv.getChildAt(position), position, position);
    }

    private PopupWindow popup() {
        // The most recent popup window, which is the one the last tap opened.
        return shadowOf(host.app).getLatestPopupWindow();
    }

    private void popupTap(int id) {
        host.tap(popup().getContentView().findViewById(id));
        // Settles 300 ms after each popup tap so the request or the next popup appears.
        host.settle(300);
    }

    private void payPassword(Activity screen, String pwd, String again) {
        ((EditText) screen.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) screen.findViewById(R.id.et_pwd_again)).setText(again);
        host.tap(screen.findViewById(R.id.tv_next));
    }

    private void pickPicture(Activity screen, int id) throws Exception {
        // Writes a three-byte temporary file and hands its uri back as the picker result for the
        // tapped image.
        File file = File.createTempFile("card", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        host.tap(screen.findViewById(id));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
