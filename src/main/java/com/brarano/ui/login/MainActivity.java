/*
 * Runs the app's main screen: a bottom bar switches between home, shop and personal fragments in
 * R.id.container, opens CircleMainActivity, or shows a popup for recording video or writing a blog
 * post. On start it selects the shop tab, asks for location permission and registers with
 * EventBus. For a logged-in user it also loads the profile and starts push. EventBus events then
 * drive later changes: login, logout, bottom-bar visibility, playback credential refresh, and the
 * push-init event that saves the client id and logs into chat. onDestroy undoes what afterCreated
 * and the event handlers set up: listeners, the copy task, the player, location and the SDKs.
 */
package com.brarano.ui.login;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.getui.YjhIntentService;
import com.brarano.getui.YjhPushService;
import com.brarano.model.BaseModel;
import com.brarano.model.LoginInfo;
import com.brarano.model.PlaySts;
import com.brarano.model.User;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.blog.BlogAddActivity;
import com.brarano.ui.circle.CircleMainActivity;
import com.brarano.ui.consume.v107.ConsumeMainFragment;
import com.brarano.ui.personal.v104.PersonalFragment104;
import com.brarano.ui.video.VideoHomeFragment;
import com.brarano.ui.video.VideoRecordActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.NotchUtil;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.igexin.sdk.PushManager;
import com.inspur.fkh.video.player.MediaSystem;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;
import com.yhfor.ali.svideo.recorder.util.RecordCommon;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends YjhActivity {

    @BindView(R.id.v_shadow)
    View vShadow;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.v_bottom)
    LinearLayout vBottom;

    /**
     * Built on the first press of the add button and reused afterwards; v_pop is its inflated
     * content and also the view passed to showAtLocation.
     */
    private PopupWindow pop;
    private View v_pop;

    /**
     * Each tab fragment is created on first use and afterwards only shown or hidden, so it keeps
     * its state across tab switches; null means that tab has not been opened yet.
     */
    private VideoHomeFragment videoFragment;
    private ConsumeMainFragment consumeFragment;
    private PersonalFragment104 personalFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    private long exitTimeInterval = 0;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * True only between a successful chat login and a successful chat logout; onDestroy checks it
     * so messageListener is removed only when it was added.
     */
    private boolean chatInit;

    @Override
    protected void afterCreated() {
        // Shop is the starting tab, so its fragment is added before anything else.
        clickShop();
        // Location starts only after the permission is granted; on denial only a toast shows and
        // locationClient stays null, which stopLocation and destroyLocation both check for.
        PermissionUtils requestLoc = PermissionUtils.permission("LOCATION");
        requestLoc.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                initLocation();
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("不开启定位可能影响使用");
            }
        });
        requestLoc.request();
        // Must be matched by the unregister in onDestroy; events posted before this line are not
        // delivered to onMessageEvent.
        EventBus.getDefault().register(this);
        // Logged-out users skip profile loading and push here; push is started later by the LOGIN
        // event.
        if (!noLogin()) {
            getInfoI();
            startPush();
        }
        // The player is kept in a static field and handed to MediaSystem as its player; onDestroy
        // releases it.
        normalPlayer = AliPlayerFactory.createAliPlayer(this, "normal");
        MediaSystem.setMediaPlayer(normalPlayer);
        // RecordCommon.copyRace runs on the shared thread pool to keep it off the UI thread; the
        // handle is kept so onDestroy can cancel it.
        copyRaceTask = new CopyRaceTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (chatInit) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
        // cancel(true) may interrupt a copy still running; doInBackground does not check for
        // cancellation itself.
        if (copyRaceTask != null) {
            copyRaceTask.cancel(true);
            copyRaceTask = null;
        }
        normalPlayer.release();
        destroyLocation();
        EventBus.getDefault().unregister(this);
        ToastUtils.cancel();
        stopPush();
        // Removes every notification this app has posted when the main screen is destroyed.
        NotificationManager nManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nManager.cancelAll();
        UMShareAPI.get(this).release();
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. For example, presses at 10000 and 11500 differ by
        // 1500 and exit, while presses at 10000 and 12500 differ by 2500, so the hint shows again
        // and the timer resets to 12500. With exitTimeInterval still 0, the first press always
        // shows the hint.
        if (TimeUtils.getNowMills() - exitTimeInterval < 2000) {
            super.onBackPressed();
        } else {
            ToastUtils.showShort("再按一次退出");
            exitTimeInterval = TimeUtils.getNowMills();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so UMShareAPI receives the results of flows it started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread because the cases change views or start work that is tied to
     * this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        switch (model.getType()) {
            case INFO_SHOW:
                vBottom.setVisibility(View.VISIBLE);
                break;
            case INFO_HIDE:
                // When NotchUtil.getShortVideoLayoutType() returns 2, the bottom bar stays visible
                // even on INFO_HIDE.
                if (NotchUtil.getShortVideoLayoutType() != 2) {
                    vBottom.setVisibility(View.GONE);
                }
                break;
            case LOGIN:
                startPush();
                break;
            case LOGOUT:
                // On logout the screen falls back to the shop tab, because the personal tab needs
                // a login. The chat session and push service are also ended, and the home tab's
                // message count is cleared.
                clickShop();
                chatLogout();
                stopPush();
                // the home fragment only exists once the home tab has been opened
                if (videoFragment != null) {
                    videoFragment.clearMsgCount();
                }
                break;
            case STS_OVERTIME:
                // A fresh playback credential is fetched and stored in YjhApplication.
                playStsI();
                break;
            case PUSH_INIT:
                // The payload is cast to a String client id. A null or empty id is not sent to the
                // server, but chat is initialised either way.
                String cid = (String) model.getObject();
                if (!StringUtils.isEmpty(cid)) {
                    deviceSaveI(cid);
                }
                initChat();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.v_home, R.id.v_shop, R.id.iv_add, R.id.v_service, R.id.v_my})
    public void onViewClicked(View view) {
        // Home, shop and my switch tabs in place. Service opens another activity without changing
        // the selected tab. Add requires a login and otherwise shows the creation popup.
        switch (view.getId()) {
            case R.id.v_home:
                clickHome();
                break;
            case R.id.v_shop:
                clickShop();
                break;
            case R.id.iv_add:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    return;
                }
                showAddPop();
                break;
            case R.id.v_service:
                ActivityUtils.startActivity(CircleMainActivity.class);
                break;
            case R.id.v_my:
                clickMy();
                break;
        }
    }

    // 点击首页
    private void clickHome() {
        // The fragment is added on the first visit; showHide then shows it and hides every other
        // fragment in the manager.
        if (videoFragment == null) {
            videoFragment = VideoHomeFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), videoFragment, R.id.container);
        }
        FragmentUtils.showHide(videoFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
        // Home uses a transparent bar with white text and no shadow, while the other tabs use a
        // white bar with a shadow. Every label and icon is reset so only one tab looks selected.
        vBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        vShadow.setVisibility(View.GONE);
        tvHome.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvShop.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
        tvService.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
        tvMy.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
        ivHome.setImageResource(R.mipmap.main_homepage_y);
        ivShop.setImageResource(R.mipmap.main_buy_gray_n);
        ivService.setImageResource(R.mipmap.main_message_gray_n);
        ivMy.setImageResource(R.mipmap.main_person_gray_n);
    }

    // 点击商城
    private void clickShop() {
        // Same add-once-then-show pattern as clickHome, with the shop label in txt_red and a
        // shop-specific set of icons.
        if (consumeFragment == null) {
            consumeFragment = ConsumeMainFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), consumeFragment, R.id.container);
        }
        FragmentUtils.showHide(consumeFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
        vBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        vShadow.setVisibility(View.VISIBLE);
        tvHome.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        tvShop.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
        tvService.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        tvMy.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        ivHome.setImageResource(R.mipmap.main_homepage_n);
        ivShop.setImageResource(R.mipmap.main_buy_y);
        ivService.setImageResource(R.mipmap.main_message_black_n);
        ivMy.setImageResource(R.mipmap.main_person_black_n);
    }

    // 点击我的
    private void clickMy() {
        // While logged out, the login screen opens instead and the currently shown tab stays
        // selected.
        if (noLogin()) {
            ActivityUtils.startActivity(LoginOrRegisterActivity.class);
            return;
        }
        if (personalFragment == null) {
            personalFragment = PersonalFragment104.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), personalFragment, R.id.container);
        }
        FragmentUtils.showHide(personalFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
        vBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        vShadow.setVisibility(View.VISIBLE);
        tvHome.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        tvShop.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        tvService.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        tvMy.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
        ivHome.setImageResource(R.mipmap.main_homepage_n);
        ivShop.setImageResource(R.mipmap.main_buy_black_n);
        ivService.setImageResource(R.mipmap.main_message_black_n);
        ivMy.setImageResource(R.mipmap.main_person_red_y);
    }

    // 编写按钮
    private void showAddPop() {
        // The popup and its click handlers are built once; later calls only show it again.
        if (pop == null) {
            pop = new PopupWindow(this);
            // Fills the window, including the area over the status bar; being focusable, it takes
            // key input ahead of the activity.
            pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop.setFocusable(true);
            pop.setAnimationStyle(R.style.PopupAnimation);
            BaseUtil.fitPopupWindowOverStatusBar(pop, true);
            v_pop = LayoutInflater.from(this).inflate(R.layout.pop_main_add, null);
            v_pop.findViewById(R.id.v_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both creation paths need camera, microphone and storage permission. The
                    // popup closes and the next screen opens only once all are granted; on denial
                    // the popup stays open.
                    PermissionUtils requestVideo = PermissionUtils.permission("CAMERA", "MICROPHONE",
                            "STORAGE");
                    requestVideo.callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            pop.dismiss();
                            Intent intent = new Intent(MainActivity.this, VideoRecordActivity.class);
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                    requestVideo.request();
                }
            });
            v_pop.findViewById(R.id.v_media).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils requestGraphic = PermissionUtils.permission("CAMERA", "MICROPHONE",
                            "STORAGE");
                    requestGraphic.callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            pop.dismiss();
                            ActivityUtils.startActivity(BlogAddActivity.class);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                    requestGraphic.request();
                }
            });
            v_pop.findViewById(R.id.v_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            pop.setContentView(v_pop);
        }
        // NO_GRAVITY with offsets 0,0 places the popup at the top-left, and with its match-parent
        // size it covers the screen.
        pop.showAtLocation(v_pop, Gravity.NO_GRAVITY, 0, 0);
    }

    // 定位初始化
    private void initLocation() {
        // Uses default options. The listener stops updates after the first successful fix, so this
        // produces a single location.
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    // 停止定位
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    // 销毁定位
    private void destroyLocation() {
        // Does nothing when permission was denied and no client exists. Otherwise it frees the
        // client and clears both fields, so a later initLocation starts fresh.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationOption = null;
            locationClient = null;
        }
    }

    // 开启个推服务
    private void startPush() {
        // Called at startup for logged-in users and again on every LOGIN event.
        PushManager.getInstance().initialize(this, YjhPushService.class);
        PushManager.getInstance().registerPushIntentService(this, YjhIntentService.class);
    }

    // 关闭个推服务
    private void stopPush() {
        PushManager.getInstance().stopService(this);
    }

    // 初始化环信
    private void initChat() {
        // Runs on each PUSH_INIT event, so chat login happens only after push reports its client
        // id. Tapping a chat notification opens ChatActivity with the sender's id, plus the
        // nickname and avatar taken from the message's self_nickname and self_avatar attributes
        // (empty strings when they are missing).
        EaseUI.getInstance().init(getApplicationContext(), null);
        EMClient.getInstance().setDebugMode(false);
        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            @Override
            public String getTitle(EMMessage message) {
                return "聊天消息";
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                return 0;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                return null;
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                return null;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                Intent intent = new Intent(MainActivity.this, ChatActivity.class);
                intent.putExtra("userId", message.getFrom());
                intent.putExtra("nickname", message.getStringAttribute("self_nickname", ""));
                intent.putExtra("avatar", message.getStringAttribute("self_avatar", ""));
                return intent;
            }
        });
        chatLogin();
    }

    // 登录环信
    private void chatLogin() {
        // Logs in with the id and password from the stored LoginInfo. On success it sets chatInit,
        // starts listening for messages, loads conversations, posts CHAT_INIT and persists
        // chat_init as true. On error it only shows the message.
        LoginInfo loginInfo = YjhApplication.getInstance().getLoginInfo();
        EMClient.getInstance().login(loginInfo.getId(), loginInfo.getPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                chatInit = true;
                EMClient.getInstance().chatManager().addMessageListener(messageListener);
                EMClient.getInstance().chatManager().loadAllConversations();
                LogUtils.e("环信登录成功");
                EventBus.getDefault().post(new EventModel(EventType.CHAT_INIT));
                SPUtils.getInstance().put("chat_init", true);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    // 退出环信
    private void chatLogout() {
        // On success it undoes what chatLogin set up: chatInit, the message listener and the
        // persisted chat_init flag. It also resets the stored unread count to 0. On error the
        // session state is left as it was.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                chatInit = false;
                EMClient.getInstance().chatManager().removeMessageListener(messageListener);
                //退出成功后重置未读数
                SPUtils.getInstance().put("chat_msg_count", 0);
                LogUtils.e("环信退出成功");
                SPUtils.getInstance().put("chat_init", false);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    // 获取用户信息
    private void getInfoI() {
        // Fetches the current user's profile with the token and stores it in YjhApplication; only
        // onSuccess is handled here.
        netWorker.myInfoGet(getToken(), new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                User user = response.body().getInfor();
                YjhApplication.getInstance().setUser(user);
            }
        });
    }

    // 播放凭证
    private void playStsI() {
        netWorker.playStsGet(new JsonCallback<BaseModel<PlaySts>>() {
            @Override
            public void onSuccess(Response<BaseModel<PlaySts>> response) {
                PlaySts playSts = response.body().getInfor();
                YjhApplication.getInstance().setPlaySts(playSts);
            }
        });
    }

    // 同步CID
    private void deviceSaveI(String cid) {
        // Sends the push client id to the server together with the user token; the response body
        // is not used.
        netWorker.deviceSave(getToken(), cid, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {

            }
        });
    }

    private AsyncTask<Void, Void, Void> copyRaceTask;

    /**
     * Holds the activity weakly so a long copy does not keep a destroyed activity alive. The
     * reference is read once, when the task starts; if the activity is already gone, nothing is
     * copied.
     */
    private static class CopyRaceTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<MainActivity> reference;

        public CopyRaceTask(MainActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MainActivity activity = reference.get();
            if (activity != null) {
                RecordCommon.copyRace(activity);
            }
            return null;
        }
    }

    /**
     * Created in afterCreated, given to MediaSystem, and released in onDestroy.
     */
    private static AliPlayer normalPlayer;

    /**
     * Added to the chat manager only after a successful chat login; removed on chat logout or in
     * onDestroy.
     */
    private EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
        }
    };

    /**
     * A null location is ignored. Error code 0 stops further updates and saves the city,
     * coordinates and province to SPUtils. Longitude and latitude are stored as strings, and the
     * city is stored under both "city" and "loc_city". It then posts CITY_LOC so subscribers can
     * read these values. Any other code is only logged, and updates keep running.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    stopLocation();
                    SPUtils.getInstance().put("city", aMapLocation.getCity());
                    SPUtils.getInstance().put("lng", String.valueOf(aMapLocation.getLongitude()));
                    SPUtils.getInstance().put("lat", String.valueOf(aMapLocation.getLatitude()));
                    SPUtils.getInstance().put("loc_province", aMapLocation.getProvince());
                    SPUtils.getInstance().put("loc_city", aMapLocation.getCity());
                    EventBus.getDefault().post(new EventModel(EventType.CITY_LOC));
                    LogUtils.e(aMapLocation.getCity() + " " + aMapLocation.getLongitude() + " " + aMapLocation.getLatitude());
                } else {
                    //定位失败
                    LogUtils.e("code " + aMapLocation.getErrorCode());
                }
            }
        }
    };
}
