/*
 * Settings screen for the signed-in user, where one click handler sends each row to a sub-screen,
 * a confirm dialog, the share popup or a network call. Logging out and deleting the account both
 * end in destroyUser, which clears the application's user and login state, the saved "login_info",
 * posts a LOGOUT event and closes the screen. The cache row shows the size of Glide's disk cache
 * folder and is refreshed after a background clear. Dialogs and the share popup are built on first
 * use and reused afterwards.
 */
package com.brarano.ui.personal;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.SysInfo;
import com.brarano.model.WebDto;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.login.WebActivity;
import com.brarano.ui.personal.v104.PayPwdCodeActivity;
import com.brarano.ui.personal.v104.PayPwdSet0Activity;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.view.SharePop;
import com.brarano.view.SimpleDialog;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SetActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    /**
     * Label depends on the user's pay-password flag and is set in onResume, not afterCreated, so
     * it is current again after returning from the pay-password screens.
     */
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("设置");
        // Read once here; afterwards it only changes through ClearDiskCache.onPostExecute.
        tvCache.setText(getCache());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling equals on the literal means a null flag falls into the "not set" branch instead
        // of throwing; only the exact string "1" counts as set.
        if ("1".equals(getUser_2().getIs_pay_password()))
            tvPay.setText("修改支付密码");
        else
            tvPay.setText("未设置支付密码");
    }

    @Override
    protected void onDestroy() {
        // Releases the share API for this activity before the base teardown runs.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share platforms that hand control back through activity results only reach the listener
        // set in toShare if the result is forwarded here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every id listed here needs a case below; an id with no case is silently ignored by the
     * switch.
     */
    @OnClick({R.id.iv_back, R.id.v_info, R.id.v_pwd, R.id.v_share, R.id.v_about, R.id.v_agreement, R.id.v_call, R.id.v_clear, R.id.v_logout, R.id.v_pay, R.id.v_ruin, R.id.v_advice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_info:
                ActivityUtils.startActivity(SelfInfoActivity.class);
                break;
            case R.id.v_pay:
                // Same flag test as onResume: "1" opens PayPwdCodeActivity, any other value,
                // including null, opens PayPwdSet0Activity.
                if ("1".equals(getUser_2().getIs_pay_password()))
                    ActivityUtils.startActivity(PayPwdCodeActivity.class);
                else
                    ActivityUtils.startActivity(PayPwdSet0Activity.class);
                break;
            case R.id.v_pwd:
                ActivityUtils.startActivity(PasswordChangeActivity.class);
                break;
            case R.id.v_share:
                showShare();
                break;
            case R.id.v_about:
                aboutUsI();
                break;
            case R.id.v_agreement:
                agreementGetI();
                break;
            case R.id.v_call:
                contactUsI();
                break;
            case R.id.v_clear:
                clearCache();
                break;
            case R.id.v_logout:
                logout();
                break;
            case R.id.v_ruin:
                showRuin();
                break;
            case R.id.v_advice:
                ActivityUtils.startActivity(AdviceActivity.class);
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Built once; the confirm listener attached here stays bound for every later show.
        if (logoutDialog == null) {
            logoutDialog = new SimpleDialog(this);
            logoutDialog.setContent("确定退出登录吗");
            logoutDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
                @Override
                public void onNext() {
                    // Logout only clears local state; unlike the account-deletion flow, no server
                    // request is made.
                    destroyUser();
                }
            });
        }
        logoutDialog.show();
    }

    /**
     * 注销账户
     */
    private void showRuin() {
        // Confirming starts the ruinI request; local state is cleared only if that request
        // succeeds.
        if (ruinDialog == null) {
            ruinDialog = new SimpleDialog(this);
            ruinDialog.setContent("确定注销账号吗");
            ruinDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
                @Override
                public void onNext() {
                    ruinI();
                }
            });
        }
        ruinDialog.show();
    }

    /**
     * 获取图片缓存大小
     *
     * @return 缓存大小
     */
    private String getCache() {
        // The folder is Glide's default internal disk cache directory under the app cache dir, and
        // FileUtils.getSize returns the size as a display string.
        return FileUtils.getSize(getCacheDir() + "/image_manager_disk_cache");
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, so the work is
        // split between here and the background task.
        Glide.get(this).clearMemory();
        // A new task per click, since an AsyncTask can run only once; the label is refreshed when
        // it finishes.
        new ClearDiskCache(this).execute();
    }

    private SharePop sharePop;

    /**
     * 显示分享
     */
    private void showShare() {
        if (sharePop == null) {
            sharePop = new SharePop(this, false);
            sharePop.setOnShareItemClickListener(new SharePop.OnShareItemClickListener() {
                @Override
                public void onQQ() {
                    toShare(SHARE_MEDIA.QQ);
                }

                @Override
                public void onZone() {
                    toShare(SHARE_MEDIA.QZONE);
                }

                @Override
                public void onWX() {
                    toShare(SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onCircle() {
                    toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onDownload() {

                }
            });
        }
        sharePop.showPop();
    }

    private void toShare(SHARE_MEDIA media) {
        // All share content comes from the app-wide SysInfo: the link is the target page, the
        // image its thumbnail, plus title and description text.
        SysInfo sysInfo = YjhApplication.getInstance().getSysInfo();
        UMImage image = new UMImage(this, sysInfo.getShare_image_url());
        UMWeb web = new UMWeb(sysInfo.getShare_link());
        web.setTitle(sysInfo.getShare_title());
        web.setThumb(image);
        web.setDescription(sysInfo.getShare_content());
        // Start and success are silent; only an error or a cancel shows a toast.
        new ShareAction(this)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("取消分享");
                    }
                })
                .share();
    }

    /**
     * 清除登录信息
     */
    private void destroyUser() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // The Alibaba trade login is logged out only when active; the call is asynchronous and its
        // result is only logged, so the local clearing below never waits for it.
        if (alibcLogin.isLogin())
            alibcLogin.logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int code, String s1, String s2) {
                    LogUtils.e("logout code : " + code);
                }

                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.e("code : " + code + " ; msg : " + msg);
                }
            });

        // Both in-memory objects are nulled and the persisted copy is overwritten with an empty
        // string.
        YjhApplication.getInstance().setUser(null);
        YjhApplication.getInstance().setLoginInfo(null);
        SPUtils.getInstance().put("login_info", "");

        // Posted before finish so subscribers elsewhere react to the logout while this screen is
        // closing.
        EventBus.getDefault().post(new EventModel(EventType.LOGOUT));

        finish();
    }

    private SimpleDialog logoutDialog;
    private SimpleDialog ruinDialog;

    /**
     * 关于我们
     */
    private void aboutUsI() {
        // Only success is handled here; on a failed request nothing is opened.
        netWorker.aboutUs(new JsonCallback<BaseModel<WebDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WebDto>> response) {
                // The server supplies both the page title and its link, passed to WebActivity as
                // the "title" and "url" extras.
                WebDto infor = response.body().getInfor();
                Intent intent = new Intent(SetActivity.this, WebActivity.class);
                intent.putExtra("title", infor.getTitle());
                intent.putExtra("url", infor.getLink());
                startActivity(intent);
            }
        });
    }

    /**
     * 联系我们
     */
    private void contactUsI() {
        netWorker.contactUs(new JsonCallback<BaseModel<WebDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WebDto>> response) {
                // Same handling as aboutUsI, against the contact endpoint.
                WebDto infor = response.body().getInfor();
                Intent intent = new Intent(SetActivity.this, WebActivity.class);
                intent.putExtra("title", infor.getTitle());
                intent.putExtra("url", infor.getLink());
                startActivity(intent);
            }
        });
    }

    private void agreementGetI() {
        // The agreement is bundled text passed in the "text" extra rather than a "url", so no
        // request is made.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "用户协议及隐私政策");
        intent.putExtra("text", "一、用户注册资料及用户隐私\n" +
                "用户应提供及时、详尽及准确的个人资料，并不断更新注册资料，符合及时、详尽准确的要求。所有原始键入的资料将引用为注册资料。如果用户提供的资料包含有不正确或不当信息，爱之圣APP保留结束用户使用爱之圣APP信息服务资格的权利。 尊重用户个人隐私是爱之圣APP的一项基本政策。爱之圣APP不会在未经合法用户授权时公开、编辑或透露其注册资料和保存在爱之圣APP中的非公开内容。除非以下情况：相应的法律及程序要求爱之圣APP提供用户的个人资料；遵从爱之圣APP合法服务程序；保护爱之圣APP的商标所有权及符合其他相关的要求。\n" +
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

    /**
     * 注销账户
     */
    private void ruinI() {
        // The progress bar is shown in onStart and dismissed in onFinish, which OkGo calls after
        // both success and failure, so it does not stay on screen after an error.
        netWorker.ruin(getToken(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Account deleted on the server, so the same local cleanup as logout runs and the
                // screen closes.
                destroyUser();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Static with a weak reference, so a still-running clear does not keep a destroyed activity
     * from being collected.
     */
    private static class ClearDiskCache extends AsyncTask<Void, Void, Void> {

        private WeakReference<SetActivity> reference;

        private ClearDiskCache(SetActivity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // If the activity is already gone, the disk clear is skipped entirely.
            SetActivity activity = reference.get();
            if (activity != null) {
                Glide.get(activity).clearDiskCache();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, so the label can be set directly; the size is read again
            // after the clear instead of being set to a fixed value.
            SetActivity activity = reference.get();
            if (activity != null) {
                activity.tvCache.setText(activity.getCache());
            }
        }
    }
}
