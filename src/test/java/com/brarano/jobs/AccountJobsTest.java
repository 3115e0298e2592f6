/*
 * Jobs J01–J06: launch, account, profile, settings, city and place; each from the app's start or
 * the screen a user reaches it by, against the backend stand-in.
 */
package com.brarano.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarano.AppHost;
import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.ui.CityActivity;
import com.brarano.ui.DataPickActivity;
import com.brarano.ui.LocationPickActivity;
import com.brarano.ui.blog.BlogAddActivity;
import com.brarano.ui.circle.CircleMainActivity;
import com.brarano.ui.consume.v107.ConsumeMainFragment;
import com.brarano.ui.login.InfoEditActivity;
import com.brarano.ui.login.IntroductionActivity;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.login.MainActivity;
import com.brarano.ui.login.PasswordReset0Activity;
import com.brarano.ui.login.PasswordReset1Activity;
import com.brarano.ui.login.PasswordReset2Activity;
import com.brarano.ui.login.SplashActivity;
import com.brarano.ui.login.WebActivity;
import com.brarano.ui.personal.AdviceActivity;
import com.brarano.ui.personal.PasswordChangeActivity;
import com.brarano.ui.personal.SelfInfoActivity;
import com.brarano.ui.personal.SetActivity;
import com.brarano.ui.video.VideoHomeFragment;
import com.brarano.widget.wheel.WheelView;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void j01_launchThroughIntroductionToTheShopTabAndSwitchTabs() {
        // launch resolves the manifest's launcher intent, which has to be the splash screen.
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActivity);
        // settle waits for requests to finish and then runs 1.5 s of the main looper's clock, so
        // work the splash queues within that time gets to run.
        host.settle(1500);
        assertEquals(20, YjhApplication.getInstance().getSysInfo().getSys_pagesize());
        // next starts whatever activity the app asked for last, here the introduction.
        IntroductionActivity intro = (IntroductionActivity) host.next();
        ViewPager vp = intro.findViewById(R.id.vp);
        // Jumps to page 2 without animation; settle then lets the pager lay out that page before
        // the next-view check.
        vp.setCurrentItem(2, false);
        host.settle(0);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.v_next).getVisibility());
        // Pages are found by their TAG_VIEW tag rather than by child index, because a ViewPager's
        // child order need not follow page positions.
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (Integer.valueOf(2).equals(vp.getChildAt(i).getTag(R.id.TAG_VIEW))) vp.getChildAt(i).performClick();
        }
        MainActivity main = (MainActivity) host.next();
        host.settle(500);
        // visible returns the fragment currently shown; the shop tab comes first.
        assertTrue(visible(main) instanceof ConsumeMainFragment);

        // The home tab swaps fragments inside MainActivity, so the check is again on the visible
        // fragment.
        main.findViewById(R.id.v_home).performClick();
        host.settle(500);
        assertTrue(visible(main) instanceof VideoHomeFragment);
        main.findViewById(R.id.v_service).performClick();
        host.settle(0);
        // The service button starts another activity instead of switching tabs; the test only
        // reads the intent and never starts it.
        assertEquals(CircleMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.v_my).performClick();
        host.settle(0);
        // With nobody logged in, the my-tab button asks for the login screen.
        assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the launcher icon tapped again while the task holds the main screen: the new splash
        // finishes in onCreate, and the framework destroys it without starting it
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class);
        // Marking the new splash as not the task's root reproduces a second launcher tap while the
        // main screen is already running.
        shadowOf(again.get()).setIsTaskRoot(false);
        // Only create and destroy run, the path Android takes for an activity that finishes inside
        // onCreate.
        again.create().destroy();
        host.settle(1500);
        assertTrue(again.get().isDestroyed());
        // After 1.5 s of looper time nothing has been asked to start, so the destroyed splash left
        // no navigation queued behind it.
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void j02_registerWithACodeCompleteTheProfileThenLogInByPassword() {
        // Repeats AppHost.signIn by hand because this test goes on to the profile screen that
        // signIn leaves unopened.
        LoginOrRegisterActivity screen = host.start(LoginOrRegisterActivity.class);
        host.tap(screen.findViewById(R.id.v_to_register));
        type(screen, R.id.et_register_phone, "13800000021");
        host.tap(screen.findViewById(R.id.tv_second));
        type(screen, R.id.et_code, host.api.smsCode("13800000021"));
        type(screen, R.id.et_register_password, "pass21");
        ((CheckBox) screen.findViewById(R.id.box)).setChecked(true);
        // Clicked directly and then polled with await until the screen finishes, as in
        // AppHost.signIn, instead of tap's single settle.
        screen.findViewById(R.id.v_register_ok).performClick();
        assertTrue(host.await(screen::isFinishing));
        InfoEditActivity info = (InfoEditActivity) host.next();
        type(info, R.id.et_nickname, "Lin");
        host.tap(info.findViewById(R.id.v_man));
        host.tap(info.findViewById(R.id.tv_birthday));
        // Confirming the birthday popup without turning its wheels accepts whatever date it opens
        // on; only the format is checked below.
        host.tap(shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.next));
        String birthday = text(info, R.id.tv_birthday);
        assertTrue(birthday.matches("\\d{4}-\\d{2}-\\d{2}"));
        host.tap(info.findViewById(R.id.v_next));
        assertTrue(host.await(info::isFinishing));
        Map<String, Object> me = host.api.records("Client").get(0);
        assertEquals("Lin", me.get("nickname"));
        // The man button is stored as 男.
        assertEquals("男", me.get("sex"));
        assertEquals(birthday, me.get("birthday"));

        LoginOrRegisterActivity login = host.start(LoginOrRegisterActivity.class);
        type(login, R.id.et_login_phone, "13800000021");
        // A wrong password first: the screen shows the error toast and stays open.
        type(login, R.id.et_login_password, "pass22");
        host.tap(login.findViewById(R.id.v_login_ok));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        type(login, R.id.et_login_password, "pass21");
        login.findViewById(R.id.v_login_ok).performClick();
        assertTrue(host.await(login::isFinishing));
        // Logging in loads the edited profile back into the application's cached user.
        assertEquals("Lin", YjhApplication.getInstance().getUser_2().getNickname());
    }

    @Test
    public void j03_resetAForgottenPasswordThenLogInWithTheNewOne() {
        // signIn registers the account with the old password, so the reset has a real user to work
        // on.
        host.signIn("13800000031", "old031");
        LoginOrRegisterActivity login = host.start(LoginOrRegisterActivity.class);
        host.tap(login.findViewById(R.id.v_forget));
        PasswordReset0Activity phone = (PasswordReset0Activity) host.next();
        type(phone, R.id.et, "13800000031");
        host.tap(phone.findViewById(R.id.tv_next));
        PasswordReset1Activity code = (PasswordReset1Activity) host.next();
        // The code step echoes the phone number carried over from the first step.
        assertEquals("13800000031", text(code, R.id.tv_username));
        type(code, R.id.et, host.api.smsCode("13800000031"));
        host.tap(code.findViewById(R.id.tv_next));
        PasswordReset2Activity reset = (PasswordReset2Activity) host.next();
        type(reset, R.id.et_pwd, "new031");
        type(reset, R.id.et_repeat, "new031");
        host.tap(reset.findViewById(R.id.v_next));
        assertEquals("重置密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("new031", host.api.records("Client").get(0).get("password"));
        // logIn throws unless the login screen finishes, so this proves the new password works.
        host.logIn("13800000031", "new031");
    }

    @Test
    public void j04_editNicknameSexBirthdayCityAndAvatar() throws IOException {
        host.signIn("13800000041", "pass41");
        SetActivity set = host.start(SetActivity.class);
        host.tap(set.findViewById(R.id.v_info));
        SelfInfoActivity self = (SelfInfoActivity) host.next();
        // A freshly registered account has no sex set, and saving is refused until one is picked.
        assertEquals("", text(self, R.id.tv_sex));
        host.tap(self.findViewById(R.id.tv_right));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        host.tap(self.findViewById(R.id.iv_edit));
        // The nickname is typed into the edit dialog's field and confirmed with its next button.
        type(ShadowDialog.getLatestDialog().findViewById(R.id.et), "Mei");
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.next));
        host.tap(self.findViewById(R.id.tv_sex));
        // The pick screen is started here from the intent the profile screen asked for, and its
        // result is handed back with receiveResult, since Robolectric does not deliver results
        // between activities built separately.
        Intent sex = shadowOf(self).getNextStartedActivityForResult().intent;
        DataPickActivity pick = host.start(sex);
        ((WheelView) pick.findViewById(R.id.loop)).setCurrentItem(1);
        host.tap(pick.findViewById(R.id.next));
        shadowOf(self).receiveResult(sex, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        host.tap(self.findViewById(R.id.tv_birthday));
        host.tap(shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.next));
        host.tap(self.findViewById(R.id.tv_city));
        Intent city = shadowOf(self).getNextStartedActivityForResult().intent;
        CityActivity cities = host.start(city);
        // settle lets the city screen finish loading its lists before the hot-city chip is looked
        // up.
        host.settle(0);
        host.tap(chip(cities.findViewById(R.id.fl_hot), "上海"));
        shadowOf(self).receiveResult(city, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        File photo = new File(host.app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40×40 PNG written to the cache dir is the picture the gallery answers with.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Camera and storage permissions are granted up front, before the avatar is tapped.
        shadowOf(host.app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap(self.findViewById(R.id.iv_avatar));
        Intent gallery = shadowOf(self).getNextStartedActivityForResult().intent;
        // The gallery result carries the picture as a file Uri in its data.
        shadowOf(self).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        host.tap(self.findViewById(R.id.tv_right));
        assertTrue(host.await(self::isFinishing));
        Map<String, Object> me = host.api.records("Client").get(0);
        assertEquals("Mei", me.get("nickname"));
        assertEquals("女", me.get("sex"));
        // The birthday is compared with what the profile screen shows after the popup was
        // confirmed.
        assertEquals(text(self, R.id.tv_birthday), me.get("birthday"));
        assertEquals("上海", me.get("city"));
        // The stored avatar name ends in .jpg although a PNG was picked.
        assertTrue(((String) me.get("avatar")).endsWith(".jpg"));
        assertEquals("Mei", YjhApplication.getInstance().getUser_2().getNickname());
    }

    @Test
    public void j05_settingsChangePasswordFeedbackAgreementLogOutAndDeleteTheAccount() {
        host.signIn("13800000051", "pass51");
        SetActivity set = host.start(SetActivity.class);
        host.tap(set.findViewById(R.id.v_pwd));
        PasswordChangeActivity change = (PasswordChangeActivity) host.next();
        type(change, R.id.et_old, "pass51");
        type(change, R.id.et_new, "word51");
        type(change, R.id.et_repeat, "word51");
        host.tap(change.findViewById(R.id.v_next));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The settings screen stays open under each screen it opens, so its buttons are tapped
        // again directly.
        host.tap(set.findViewById(R.id.v_advice));
        AdviceActivity advice = (AdviceActivity) host.next();
        type(advice, R.id.et, "more cities please");
        host.tap(advice.findViewById(R.id.v_next));
        // Feedback lands as a ClientFeedback record holding the typed text.
        assertEquals("more cities please", host.api.records("ClientFeedback").get(0).get("content"));
        host.tap(set.findViewById(R.id.v_agreement));
        WebActivity agreement = (WebActivity) host.next();
        // The agreement opens in WebActivity with the title and text checked here.
        assertEquals("用户协议及隐私政策", text(agreement, R.id.tv_title));
        assertTrue(text(agreement, R.id.text).startsWith("一、用户注册资料及用户隐私"));

        host.tap(set.findViewById(R.id.v_logout));
        // Logging out goes through a confirmation dialog; confirming it finishes settings and
        // clears the login info.
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.next));
        assertTrue(set.isFinishing());
        assertNull(YjhApplication.getInstance().getLoginInfo());
        host.logIn("13800000051", "word51");
        SetActivity again = host.start(SetActivity.class);
        // v_ruin deletes the account behind the same kind of confirmation dialog, after which the
        // number counts as unregistered.
        host.tap(again.findViewById(R.id.v_ruin));
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.next));
        assertTrue(again.isFinishing());
        assertNull(YjhApplication.getInstance().getLoginInfo());
        LoginOrRegisterActivity login = host.start(LoginOrRegisterActivity.class);
        type(login, R.id.et_login_phone, "13800000051");
        type(login, R.id.et_login_password, "word51");
        host.tap(login.findViewById(R.id.v_login_ok));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j06_pickACityByItsLetterThenAPlaceForABlog() {
        host.signIn("13800000061", "pass61");
        // The saved longitude and latitude are the position the place list is read for; the first
        // place listed for it is 西湖.
        SPUtils.getInstance().put("lng", "120.15");
        SPUtils.getInstance().put("lat", "30.25");
        BlogAddActivity blog = host.start(BlogAddActivity.class);
        host.tap(blog.findViewById(R.id.tv_place));
        LocationPickActivity places = (LocationPickActivity) host.next();
        host.settle(0);
        ListView list = places.findViewById(R.id.lv);
        assertEquals("西湖", text(list.getChildAt(0), R.id.tv_name));
        host.tap(places.findViewById(R.id.tv_city));
        Intent city = shadowOf(places).getNextStartedActivityForResult().intent;
        CityActivity cities = host.start(city);
        host.settle(0);
        View letters = cities.findViewById(R.id.letter);
        // The bar holds 27 equal slots, "#" then A to Z, and 10.5/27 of its height is the middle
        // of slot index 10; at a height of 540 that is y = 210, inside slot 210 / 20 = 10.5, which
        // is J.
        float y = letters.getHeight() * 10.5f / 27; // the 11th of "#" and A to Z: J
        // Only ACTION_DOWN is sent, so the bar must jump the list as soon as it is touched.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        host.settle(0);
        ListView rows = cities.findViewById(R.id.lv);
        TextView first = rows.getChildAt(0).findViewById(R.id.tv_name);
        // After the jump the list's first visible row is the first J city.
        assertEquals("济南", first.getText().toString());
        host.tap(first);
        // Handing the city back makes the place screen reload its places for 济南.
        shadowOf(places).receiveResult(city, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        host.settle(0);
        assertEquals("济南", text(places, R.id.tv_city));
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals("泉城广场", text(blog, R.id.tv_place));
        assertTrue(places.isFinishing());
    }

    @Test
    public void accountScreensRefuseIncompleteInputBeforeAnyRequest() {
        LoginOrRegisterActivity screen = host.start(LoginOrRegisterActivity.class);
        host.tap(screen.findViewById(R.id.v_login_ok));
        // An empty phone number fails the phone check first.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_login_phone, "13800000071");
        // Five characters is one short of the six-character minimum.
        type(screen, R.id.et_login_password, "12345");
        host.tap(screen.findViewById(R.id.v_login_ok));
        assertEquals("请输入6-20位密码", ShadowToast.getTextOfLatestToast());

        host.tap(screen.findViewById(R.id.v_to_register));
        host.tap(screen.findViewById(R.id.v_register_ok));
        // Registering before a code was requested is refused.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        host.tap(screen.findViewById(R.id.tv_second));
        // Requesting a code without a phone number is refused.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_register_phone, "13800000071");
        host.tap(screen.findViewById(R.id.tv_second));
        // Once the code request is accepted the button counts down; await polls because the
        // countdown text is set while the looper runs.
        assertTrue(host.await(() -> text(screen, R.id.tv_second).startsWith("重试（")));
        host.tap(screen.findViewById(R.id.v_register_ok));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_code, host.api.smsCode("13800000071"));
        type(screen, R.id.et_register_password, "pass71");
        host.tap(screen.findViewById(R.id.v_register_ok));
        // Everything is filled in but the agreement box, which alone blocks the request.
        assertEquals("请阅读并同意《用户协议及隐私政策》", ShadowToast.getTextOfLatestToast());
        assertTrue(host.api.records("Client").isEmpty());

        InfoEditActivity info = host.start(InfoEditActivity.class);
        // A nickname made only of spaces counts as empty.
        type(info, R.id.et_nickname, "   ");
        host.tap(info.findViewById(R.id.v_next));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordScreensRefuseMismatchesWrongOldPasswordsAndWrongCodes() {
        host.signIn("13800000081", "pass81");
        PasswordChangeActivity change = host.start(PasswordChangeActivity.class);
        type(change, R.id.et_old, "pass81");
        type(change, R.id.et_new, "12345");
        host.tap(change.findViewById(R.id.v_next));
        // Five characters is below the six-character minimum for a new password.
        assertEquals("请输入6-16位新密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_new, "word81");
        type(change, R.id.et_repeat, "word82");
        host.tap(change.findViewById(R.id.v_next));
        assertEquals("2次密码不一致", ShadowToast.getTextOfLatestToast());
        // A wrong old password with matching new ones is refused by the backend, so the screen
        // stays open.
        type(change, R.id.et_old, "pass82");
        type(change, R.id.et_repeat, "word81");
        host.tap(change.findViewById(R.id.v_next));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        PasswordReset0Activity phone = host.start(PasswordReset0Activity.class);
        // A number never registered is refused at the first reset step.
        type(phone, R.id.et, "13800000089");
        host.tap(phone.findViewById(R.id.tv_next));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et, "13800000081");
        host.tap(phone.findViewById(R.id.tv_next));
        PasswordReset1Activity code = (PasswordReset1Activity) host.next();
        type(code, R.id.et, "abcdef");
        host.tap(code.findViewById(R.id.tv_next));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong code no further reset screen was started.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        type(code, R.id.et, host.api.smsCode("13800000081"));
        host.tap(code.findViewById(R.id.tv_next));
        PasswordReset2Activity reset = (PasswordReset2Activity) host.next();
        type(reset, R.id.et_pwd, "word81");
        type(reset, R.id.et_repeat, "word82");
        host.tap(reset.findViewById(R.id.v_next));
        assertEquals("2次密码不一致", ShadowToast.getTextOfLatestToast());
        // The mismatched repeat stops the last step, so the stored password is still the original.
        assertEquals("pass81", host.api.records("Client").get(0).get("password"));
    }

    @Test
    public void cityPickMovesItToTheFrontOfTheHistoryWhichKeepsTheTenNewest() {
        // Builds a stored history of 11 cities: 南京 and then 城1 to 城10.
        StringBuilder json = new StringBuilder("[\"南京\"");
        for (int i = 1; i <= 10; i++) json.append(",\"城").append(i).append('"');
        SPUtils.getInstance().put("city_history", json.append(']').toString());
        ActivityController<CityActivity> controller = Robolectric.buildActivity(CityActivity.class).setup();
        CityActivity screen = controller.get();
        host.settle(0);
        ViewGroup history = screen.findViewById(R.id.fl_history);
        // All 11 stored entries show as chips; the cap of ten applies only when the history is
        // written.
        assertEquals(11, history.getChildCount());
        type(screen, R.id.et, "州");
        host.tap(screen.findViewById(R.id.v_search));
        // The adapter counts one row more than the matches, so three cities contain 州.
        assertEquals(3, ((ListView) screen.findViewById(R.id.lv)).getAdapter().getCount() - 1);
        host.tap(chip(history, "城3"));
        assertEquals("城3", shadowOf(screen).getResultIntent().getStringExtra("city"));
        // The history is read back only after destroy.
        controller.destroy();
        // 城3 moves to the front and the rest keep their order; that makes eleven, so the oldest,
        // 城10, falls off to leave ten.
        assertEquals("[\"城3\",\"南京\",\"城1\",\"城2\",\"城4\",\"城5\",\"城6\",\"城7\",\"城8\",\"城9\"]",
                SPUtils.getInstance().getString("city_history"));
    }

    /**
     * Returns the last fragment that is visible and fails when none is.
     */
    private static Fragment visible(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        assertNotNull(shown);
        return shown;
    }

    private static void type(Activity screen, int id, String value) {
        type(screen.findViewById(id), value);
    }

    /**
     * Sets the text directly, without key events, so each screen reads it when its button is
     * tapped.
     */
    private static void type(View field, String value) {
        ((EditText) field).setText(value);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The chip of a flow layout (each a row holding tv_loc) that shows the name. */
    private static TextView chip(ViewGroup flow, String name) {
        // Each chip is a row with a tv_loc text; contentEquals compares the shown CharSequence,
        // and a missing name fails the test instead of returning null.
        for (int i = 0; i < flow.getChildCount(); i++) {
            TextView tv = flow.getChildAt(i).findViewById(R.id.tv_loc);
            if (name.contentEquals(tv.getText())) return tv;
        }
        throw new AssertionError("no chip " + name);
    }
}
