/*
 * Drives a combined login and registration screen in which one of two panels is visible and the
 * tab field records which. Login validates the login fields, then chains three requests, login,
 * system init and user info, each started from the previous one's success callback, with one
 * progress bar held across the chain. Registration first needs a verification code request, which
 * stores code_id and starts a 60-second countdown thread that updates the resend label through a
 * handler. A successful register call reuses the login chain, and tab then decides whether the
 * profile editing screen opens before this activity finishes.
 */
package com.brarano.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.LoginInfo;
import com.brarano.model.SysInfo;
import com.brarano.model.User;
import com.brarano.model.VerifyCode;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class LoginOrRegisterActivity extends YjhActivity {


    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.v_blank)
    View vBlank;
    @BindView(R.id.v_login)
    LinearLayout vLogin;
    @BindView(R.id.v_register)
    LinearLayout vRegister;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_register_invite)
    EditText etRegisterInvite;

    /**
     * Created in afterCreated and used by cancelThread in onDestroy, so it must exist before the
     * activity can be destroyed.
     */
    private TimeHandler timeHandler;
    private TimeThread timeThread;
    /**
     * Also read at the end of the login chain: 1 means the chain began from a registration, which
     * opens InfoEditActivity.
     */
    private int tab = 0;//0-login,1-register
    /**
     * Shared between the validation methods and the request callbacks; on the register panel it is
     * set only when a code is requested, never in checkRegister.
     */
    private String username;
    private String password;
    private String code;
    /**
     * Set only by a successful code request and never cleared, and checkRegister treats it as
     * proof that a code was requested.
     */
    private String code_id;
    private String inviteCode;

    @Override
    protected View getViewAddMargin() {
        return vBlank;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_or_register;
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // messages sent from TimeThread are handled on that thread.
        timeHandler = new TimeHandler(this);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the countdown stops and queued label updates are dropped
        // while this activity is being torn down.
        cancelThread();
        super.onDestroy();
    }

    @OnClick({R.id.tv_second, R.id.v_forget, R.id.v_agreement, R.id.v_login_ok, R.id.v_register_ok, R.id.v_to_login, R.id.v_to_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_second:
                // The phone number is captured here, when the code is requested; later edits to
                // the phone field are not reread by checkRegister.
                username = etRegisterPhone.getText().toString().trim();
                if (StringUtils.isEmpty(username)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                KeyboardUtils.hideSoftInput(view);
                codeGetI();
                break;
            case R.id.v_forget:
                KeyboardUtils.hideSoftInput(view);
                ActivityUtils.startActivity(PasswordReset0Activity.class);
                break;
            case R.id.v_agreement:
                KeyboardUtils.hideSoftInput(view);
                agreementGetI();
                break;
            case R.id.v_login_ok:
                checkLogin();
                break;
            case R.id.v_register_ok:
                checkRegister();
                break;
            case R.id.v_to_login:
                vRegister.setVisibility(View.GONE);
                vLogin.setVisibility(View.VISIBLE);
                // Clearing username means that after switching panels, checkRegister shows its
                // request-a-code toast until a new code is requested, even though code_id is still
                // set.
                username = null;
                password = null;
                tab = 0;
                break;
            case R.id.v_to_register:
                vLogin.setVisibility(View.GONE);
                vRegister.setVisibility(View.VISIBLE);
                username = null;
                password = null;
                tab = 1;
                break;
            default:
                break;
        }
    }

    /**
     * Static, and holding the activity only through a WeakReference, so queued countdown messages
     * do not keep a destroyed activity reachable.
     */
    private static class TimeHandler extends Handler {
        private WeakReference<LoginOrRegisterActivity> reference;

        private TimeHandler(LoginOrRegisterActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginOrRegisterActivity activity = reference.get();
            if (activity != null && activity.tvSecond != null) {
                // msg.what carries the seconds left, with -1 as the end signal: 60 shows a
                // 60-second retry label and disables the view, while -1 restores the resend label
                // and makes it clickable again.
                if (msg.what == -1) {
                    activity.tvSecond.setText("重发验证码");
                    activity.tvSecond.setClickable(true);
                } else {
                    activity.tvSecond.setText("重试（" + msg.what + "s）");
                    activity.tvSecond.setClickable(false);
                }
            }
        }
    }

    /**
     * cancel() flags the countdown and wakes its sleep, so the thread leaves its loop at once,
     * while removeCallbacksAndMessages(null) drops every message already queued on the handler.
     */
    private void cancelThread() {
        if (timeThread != null) {
            timeThread.cancel();
        }
        timeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * An inner class that reads the outer timeHandler, so it posts to the same handler that
     * cancelThread clears.
     */
    private class TimeThread extends Thread {
        private int curr;

        private volatile boolean cancelled;

        private void cancel() {
            cancelled = true;
            interrupt();
        }

        @Override
        public void run() {
            super.run();
            // Sends 60, 59 and so on down to 1, one per second, then -1, so the label is unlocked
            // about 60 seconds after the code arrives.
            curr = 60;
            while (!cancelled && curr > 0) {
                timeHandler.sendEmptyMessage(curr);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only logs the exception; the loop then stops only if cancel was
                    // called.
                    e.printStackTrace();
                }
                curr--;
            }
            if (!cancelled) {
                timeHandler.sendEmptyMessage(-1);
            }
        }
    }

    private void checkLogin() {
        username = etLoginPhone.getText().toString().trim();
        // Only minimum lengths are checked: an 11-character phone passes, and a 5-character
        // password is rejected while a 6-character one passes.
        if (StringUtils.isEmpty(username) || username.length() < 11) {
            ToastUtils.showShort("请输入正确手机号");
            return;
        }
        password = etLoginPassword.getText().toString().trim();
        if (StringUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showShort("请输入6-20位密码");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        loginI();
    }

    private void checkRegister() {
        // Checks run in a fixed order, code requested, code entered, password length, agreement
        // ticked, and the first failure shows its toast and stops; the invite code may be empty.
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(code_id)) {
            ToastUtils.showShort("请先获取验证码");
            return;
        }
        code = etCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        password = etRegisterPassword.getText().toString().trim();
        if (StringUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showShort("请输入至少6位密码");
            return;
        }
        inviteCode = etRegisterInvite.getText().toString().trim();
        if (!box.isChecked()) {
            ToastUtils.showShort("请阅读并同意《用户协议及隐私政策》");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        registerI();
    }

    private void loginI() {
        netWorker.login(username, password, new JsonCallback<BaseModel<LoginInfo>>() {
            @Override
            public void onStart(Request<BaseModel<LoginInfo>, ? extends Request> request) {
                super.onStart(request);
                // The isShowing check matters because loginI is also called from registerI's
                // success callback while that request's bar is still showing.
                if (!progressBar.isShowing()) {
                    progressBar.show();
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<LoginInfo>> response) {
                // The login info is stored in the application object and persisted as JSON under
                // the "login_info" key before the next request; the progress bar stays up until
                // the chain ends.
                LoginInfo loginInfo = response.body().getInfor();
                YjhApplication.getInstance().setLoginInfo(loginInfo);
                String infor = JsonConvert.toJson(loginInfo);
                SPUtils.getInstance().put("login_info", infor);
                sysInitI();
            }

            @Override
            public void onError(Response<BaseModel<LoginInfo>> response) {
                super.onError(response);
                progressBar.dismiss();
            }
        });
    }

    private void sysInitI() {
        netWorker.init(getToken(), new JsonCallback<BaseModel<SysInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<SysInfo>> response) {
                SysInfo sysInfo = response.body().getInfor();
                // The page size is forced to 20 whatever value the server returned.
                sysInfo.setSys_pagesize(20);
                YjhApplication.getInstance().setSysInfo(sysInfo);
                getInfoI();
            }

            @Override
            public void onError(Response<BaseModel<SysInfo>> response) {
                super.onError(response);
                progressBar.dismiss();
            }
        });
    }

    private void getInfoI() {
        netWorker.myInfoGet(getToken(), new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                User user = response.body().getInfor();
                YjhApplication.getInstance().setUser(user);
                // A LOGIN event is posted before this activity finishes, so subscribers learn of
                // the login while the user is being set up.
                EventBus.getDefault().post(new EventModel(EventType.LOGIN));
                if (tab == 1) {
                    ActivityUtils.startActivity(InfoEditActivity.class);
                }
                finish();
            }

            // onFinish dismisses the bar whether the request succeeded or failed, which ends the
            // chain's progress display.
            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void codeGetI() {
        netWorker.codeRegisterGet(username, new JsonCallback<BaseModel<VerifyCode>>() {
            @Override
            public void onStart(Request<BaseModel<VerifyCode>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<VerifyCode>> response) {
                // The countdown starts only when the code request succeeds, so a failed request
                // leaves the button clickable at once.
                VerifyCode verifyCode = response.body().getInfor();
                code_id = verifyCode.getCode_id();
                timeThread = new TimeThread();
                timeThread.start();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void registerI() {
        netWorker.register(username, password, code, code_id, inviteCode, new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Logs in with the same username and password; tab is still 1 here, so the login
                // chain ends by opening InfoEditActivity.
                loginI();
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                progressBar.dismiss();
            }
        });
    }

    private void agreementGetI() {
        // Opens WebActivity, passing the agreement title and full text as the "title" and "text"
        // extras.
        Intent intent = new Intent(LoginOrRegisterActivity.this, WebActivity.class);
        intent.putExtra("title", "用户协议及隐私政策");
        intent.putExtra("text", "一、用户注册资料及用户隐私\n" +
                "用户应提供及时、详尽及准确的个人资料，并不断更新注册资料，符合及时、详尽准确的要求。所有原始键入的资料将引用为注册资料。如果用户提供的资料包含有不正确或不当信息，爱之圣APP保留结束用户使用爱之圣APP信息服务资格的权利。" +
                " 尊重用户个人隐私是爱之圣APP的一项基本政策。爱之圣APP不会在未经合法用户授权时公开、编辑或透露其注册资料和保存在爱之圣APP中的非公开内容。除非以下情况：相应的法律及程序要求爱之圣APP提供用户的个人资料；遵从爱之圣APP合法服务程序；保护爱之圣APP的商标所有权及符合其他相关的要求。\n" +
                "二、用户的注册名，密码及安全性\n" +
                "一旦注册成为用户，将得到一个注册名和密码。请妥善保管好自己注册名和密码的安全，每位用户都将对其名下的所有活动和事件负全责。此外，用户可随时根据情况改变密码，并同意若发现有任何非法使用用户帐号、密码等安全漏洞的情况时，请立即通告爱之圣APP平台。\n" +
                "三、用户管理\n" +
                "用户单独承担其传播内容的责任，并尊重他人行为。用户的行为准则是以因特网法规、政策、程序和惯例为根据的。用户须承诺不传播任何非法的、骚扰性的、中伤他人的、辱骂性的、恐吓性的、伤害性的、庸俗的和淫秽的信息资料。另外，用户也不能传播任何教唆他人构成犯罪行为的资料；不能传播助长国内不利条件和涉及国家安全的资料；不能传播任何不符合当地法规、国家法律和国际法律的资料。未经许可而非法进入其它电脑系统是禁止的。 若用户的行为不符合以上提到的服务条款，爱之圣APP将作出独立判断并取消其用户服务帐号。用户若在爱之圣APP网站上散布和传播反动、色情或其他违反国家法律的信息，爱之圣APP的系统记录有可能作为用户违反法律的证据。此外，爱之圣APP不承担用户所发布信息真实性的责任。\n" +
                "四、服务协议的修改及服务中止\n" +
                "爱之圣APP有权在必要时修改服务协议，此协议一旦发生变动，将会在重要页面上提示修改内容。如果不同意所改动的内容，用户可以主动取消获得的爱之圣APP信息服务平台。如果用户继续享用爱之圣APP的信息服务平台，则视为接受服务协议的变动。此外，爱之圣APP保留随时修改或中断服务内容而不需通知用户的权利。即行使修改或中断服务的权利时，不需对用户或第三方负责。结束用户服务后，用户使用爱之圣APP服务的权利马上中止。\n" +
                "其他：\n" +
                "1、本协议的解释权归爱之圣APP所有，爱之圣APP保留对本协议的一切解释和修改权利\n" +
                "2、本协议的订立、执行和争议的解决均应适用中华人民共和国法律。如双方就本协议内容或其执行发生任何争议，双方应尽量友好协商解决；协商不成时，任何一方均可向爱之圣APP所在地有管辖权的人民法院提起诉讼。\n" +
                "3、爱之圣APP未行使本协议的任何权利或规定，不构成对前述权利之放弃。\n" +
                "4、如本协议中的任何条款完全或部分无效，本协议的其余条款仍有效并且有约束力。\n");
        startActivity(intent);
    }

}
