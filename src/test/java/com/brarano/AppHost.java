/*
 * The host's part of running the app under Robolectric, shared by the start example and the tests:
 * starts the backend stand-in on loopback and hands OkGo the client that routes the API host to it
 * (the setting; the app names no local address), launches activities the way Android would
 * (the launcher from the manifest, then each activity the app starts), and runs the main looper
 * while the app waits on the network or on its own delays.
 */
package com.brarano;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import backend.ApiStandIn;

import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.net.NetWorker;
import com.brarano.ui.login.LoginOrRegisterActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {
    public final ApiStandIn api = ApiStandIn.start();
    public final Application app = RuntimeEnvironment.getApplication();

    public AppHost() {
        OkGo.getInstance().setOkHttpClient(api.client());
    }

    /** The activity the manifest names as MAIN/LAUNCHER, started as the launcher would. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(app, cls));
    }

    /** Starts the activity the app asked for last, or returns null when it asked for none. */
    public Activity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Runs the main looper, 50 ms of its clock at a time, until the condition holds (10 s of real time at most). */
    public boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper until no request is under way and nothing is queued for the given time. */
    public void settle(long millis) {
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view as a user does, then lets the app answer (ButterKnife drops a second tap in the same frame). */
    public void tap(View view) {
        if (!view.performClick()) throw new AssertionError("nothing handles a tap on " + view);
        settle(0);
    }

    /**
     * Registers a new user with an SMS code and logs in, through LoginOrRegisterActivity as a user
     * does; the profile screen that a registration opens next is left unopened.
     */
    public void signIn(String phone, String password) {
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class);
        tap(screen.findViewById(R.id.v_to_register));
        ((EditText) screen.findViewById(R.id.et_register_phone)).setText(phone);
        tap(screen.findViewById(R.id.tv_second));
        ((EditText) screen.findViewById(R.id.et_code)).setText(api.smsCode(phone));
        ((EditText) screen.findViewById(R.id.et_register_password)).setText(password);
        ((CheckBox) screen.findViewById(R.id.box)).setChecked(true);
        screen.findViewById(R.id.v_register_ok).performClick();
        if (!await(screen::isFinishing)) throw new AssertionError("sign-in did not finish");
        shadowOf(app).clearNextStartedActivities();
    }

    /** Logs an existing user in by password through LoginOrRegisterActivity, as a user does. */
    public void logIn(String phone, String password) {
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class);
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(password);
        screen.findViewById(R.id.v_login_ok).performClick();
        if (!await(screen::isFinishing)) throw new AssertionError("log-in did not finish");
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Signs in a new merchant who passes real-name verification, opens a shop (or a service) and
     * lists one item in category 1/11/111 with the given specs ("title:price"), through NetWorker as
     * the merchant screens call it. The merchant stays signed in.
     */
    public void openWithItem(boolean shop, String phone, String title, String... specs) {
        signIn(phone, "secret1");
        NetWorker net = new NetWorker(this);
        String token = YjhApplication.getInstance().getLoginInfo().getToken();
        String img = "http://api.example:8088/public/file/item.png", imgs = JsonConvert.toJson(Collections.singletonList(img));
        List<String> names = new ArrayList<>(), prices = new ArrayList<>();
        for (String spec : specs) {
            names.add(spec.split(":")[0]);
            prices.add(spec.split(":")[1]);
        }
        String t = JsonConvert.toJson(names), p = JsonConvert.toJson(prices), none = JsonConvert.toJson(Collections.nCopies(specs.length, "0"));
        if (shop) {
            call(cb -> net.shopRealNameVerify(token, "张三", "110101199001011234", img, img, img, cb));
            call(cb -> net.shopAdd(token, title + "店", img, "", "", imgs, "北京市", "北京", "东城区", "东长安街1号", "39.9", "116.4", "010-1234567", cb));
            call(cb -> net.goodsAdd(token, "1", "11", "111", title, title + "说明", "", img, imgs, imgs, "0", "0", t, t, "[]", p, none, none,
                    JsonConvert.toJson(Collections.nCopies(specs.length, "99")), cb));
        } else {
            call(cb -> net.serviceRealNameVerify(token, "张三", "110101199001011234", img, img, img, cb));
            call(cb -> net.serviceAdd(token, title + "店", img, "", "", imgs, "北京市", "北京", "东城区", "东长安街1号", "39.9", "116.4", "010-1234567", cb));
            call(cb -> net.projectAdd(token, "1", "11", "111", title, title + "说明", "", img, imgs, imgs, "1", "0", t, t, "[]", p, none, none,
                    JsonConvert.toJson(Collections.nCopies(specs.length, "次")), "00:00", "23:00", "[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\"]", cb));
        }
    }

    /** Runs one NetWorker request that answers nothing (as test set-up) and fails unless it succeeds. */
    public void call(Consumer<JsonCallback<BaseModel<Void>>> request) {
        String[] error = {null};
        boolean[] done = {false};
        request.accept(new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onError(Response<BaseModel<Void>> response) {
                error[0] = String.valueOf(response.getException());
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
            }

            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        if (!await(() -> done[0]) || error[0] != null) throw new AssertionError("request failed: " + error[0]);
    }

    public void stop() {
        api.stop();
    }
}
