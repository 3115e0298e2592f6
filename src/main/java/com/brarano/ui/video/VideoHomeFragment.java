/*
 * Home short-video screen: it puts a VideoListView into the layout frame, loads pages of
 * recommended videos into it, plays gift SVGA animations with a multiplier marquee, and runs a
 * watch countdown for logged-in users. Paging state is shared between the list callbacks and
 * videoListI. Every refresh or load-more copies page into aidPage before changing it, and a failed
 * request puts it back. The countdown's remaining time lives in millis, which the timer, the
 * playback callbacks and the LOGOUT event all update. The first load waits for the guide popup's
 * agreement unless the stored guideShowed flag is set. EventBus registration spans afterCreated to
 * onDestroyView.
 */
package com.brarano.ui.video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.Gift;
import com.brarano.model.ListModel;
import com.brarano.model.ShortVideo;
import com.brarano.model.User;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.consume.SettledDto;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.personal.v104.ScanActivity;
import com.brarano.ui.personal.v104.ScanPayActivity;
import com.brarano.ui.search.SearchActivity;
import com.brarano.util.EventModel;
import com.brarano.util.NotchUtil;
import com.brarano.view.ShortcutPop;
import com.brarano.widget.GuidePopup;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoHomeFragment extends YjhFragment {

    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;

    @BindView(R.id.v_top)
    RelativeLayout vTop;
    @BindView(R.id.iv_svga)
    SVGAImageView ivSvga;
    @BindView(R.id.iv_marquee)
    ImageView ivMarquee;

    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.v_msg)
    ImageView vOption;
    @BindView(R.id.tv_point)
    TextView tvPoint;

    /**
     * Indexed by the gift multiplier minus one: multi "1" gives award_1bei at index 0, and "10"
     * gives award_10bei at index 9.
     */
    private int[] awards = {R.drawable.award_1bei, R.drawable.award_2bei, R.drawable.award_3bei,
            R.drawable.award_4bei, R.drawable.award_5bei, R.drawable.award_6bei,
            R.drawable.award_7bei, R.drawable.award_8bei, R.drawable.award_9bei,
            R.drawable.award_10bei};

    /**
     * Zero-based page sent to the server; 0 makes the result replace the list, any other value
     * appends it.
     */
    private int page = 0;
    // page to restore if a list request fails
    private int aidPage = 0;
    private int msgSum = 0;
    /**
     * Remaining countdown in milliseconds. It is written on every tick, so a timer rebuilt after a
     * pause starts from what was left. For example, if 12000 ms remain at a pause, the next resume
     * creates a 12000 ms timer.
     */
    private long millis;
    /**
     * Null whenever no countdown is running; resumeCountdown only builds a timer when this is
     * null, so repeated play callbacks never start two timers.
     */
    private CountDownTimer countDownTimer;

    private VideoAdapter adapter;
    private VideoListView videoListView;
    private ShortcutPop shortcutPop;

    public static VideoHomeFragment newInstance() {
        Bundle args = new Bundle();
        VideoHomeFragment fragment = new VideoHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_home;
    }

    @Override
    protected View getViewAddMargin() {
        return vTop;
    }

    @Override
    protected void afterCreated() {

        // The cast assumes the frame sits in a RelativeLayout. The params object is changed in
        // place before the list view is added.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // Type 1 moves the frame below the status bar, and type 2 also leaves 50dp free at the
        // bottom. Any other value leaves the margins as they are.
        int type = NotchUtil.getShortVideoLayoutType();
        if (type == 1) {
            layoutParams.topMargin = BarUtils.getStatusBarHeight();
        } else if (type == 2) {
            layoutParams.bottomMargin = SizeUtils.dp2px(50);
            layoutParams.topMargin = BarUtils.getStatusBarHeight();
        }

        videoListView = new VideoListView(getContext());
        videoListView.init(this, "home");

        adapter = new VideoAdapter(getContext());
        videoListView.setAdapter(adapter);
        videoListView.setOnRefreshDataListener(new VideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // A failed refresh can restore the previous page: from page 3, aidPage becomes 3
                // and page 0, and onError sets page back to 3.
                aidPage = page;
                page = 0;
                videoListI();
            }

            @Override
            public void onLoadMore() {
                // From page 2 this requests page 3 with aidPage 2; if the request fails, page
                // returns to 2, so the next load-more asks for 3 again.
                aidPage = page;
                page++;
                videoListI();
            }
        });
        videoListView.setOnTimeExpiredErrorListener(new VideoListView.OnTimeExpiredErrorListener() {
            @Override
            public void onStsRefresh() {

            }

            @Override
            public void onTimeExpiredError(int position, ShortVideo video) {

            }
        });
        videoListView.setOnGiftSvgaListener(new VideoListView.OnGiftSvgaListener() {
            @Override
            public void onSvga(Gift gift, final String multi) {
                // The view is shown before decoding starts. It is hidden again on a decode error
                // or a malformed URL, and otherwise by the SVGA callback's onFinished.
                ivSvga.setVisibility(View.VISIBLE);
                SVGAParser parser = new SVGAParser(getContext());
                try {
                    parser.decodeFromURL(new URL(gift.getSvga()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            ivSvga.setVideoItem(videoItem);
                            ivSvga.startAnimation();
                            // multi must be a decimal integer string because parseInt runs on it.
                            // "3" gives i = 2 and award_3bei; "0" or "11" give -1 or 10, so the
                            // gift animation plays without a marquee.
                            int i = Integer.parseInt(multi) - 1;
                            if (i >= 0 && i <= 9) {
                                ivMarquee.setVisibility(View.VISIBLE);
                                ivMarquee.setImageResource(awards[i]);
                                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pic_marquee);
                                ivMarquee.startAnimation(animation);
                            }
                        }

                        @Override
                        public void onError() {
                            ivSvga.setVisibility(View.GONE);
                        }
                    });
                } catch (MalformedURLException e) {
                    ivSvga.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
        // The countdown follows playback: it resumes when a video plays and pauses when playback
        // pauses.
        videoListView.setOnStateOutListener(new VideoListView.OnStateOutListener() {
            @Override
            public void onPlay() {
                resumeCountdown();
            }

            @Override
            public void onPause() {
                pauseCountdown();
            }
        });
        videoListView.setPlayerCount(2);
        FrameLayout.LayoutParams layoutParams_ = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(videoListView, layoutParams_);

        ivSvga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // When the gift animation ends, both overlays are hidden. A marquee animation still
        // running is cleared first so it cannot keep drawing.
        ivSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                ivSvga.setVisibility(View.GONE);
                if (ivMarquee.getAnimation() != null) {
                    ivMarquee.clearAnimation();
                }
                ivMarquee.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

        // The first list request waits for the guide's onAgree unless the flag is already stored;
        // the guide opens after a 500 ms delay posted on vTop.
        if (SPUtils.getInstance().getBoolean("guideShowed")) {
            videoListI();
        } else {
            vTop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuide();
                }
            }, 500);
        }

        // The configured value is read as whole seconds and converted to milliseconds, e.g. "60"
        // becomes 60000. Long.parseLong requires a numeric string here.
        millis = Long.parseLong(YjhApplication.getInstance().getSysInfo().getFinish_play_time());
        millis *= 1000;
        // Paired with the unregister in onDestroyView, so events arrive only while this view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the fragment is hidden, playback, status-bar style and keep-screen-on are left to
        // onHiddenChanged.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(getActivity(), false);
            videoListView.setOnBackground(false);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The message badge is rebuilt from the stored count on every resume. A positive count
        // calls addMsgCount with an increment of 0; otherwise clearMsgCount runs.
        msgSum = SPUtils.getInstance().getInt("chat_msg_count", 0);
        if (msgSum > 0) {
            addMsgCount(0);
        } else {
            clearMsgCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: background the player and let the screen sleep only when this fragment
        // is the one showing.
        if (!isHidden()) {
            videoListView.setOnBackground(true);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing act like pause and resume for the player, status-bar mode and
        // keep-screen-on flag, because onPause and onResume skip those steps while the fragment is
        // hidden.
        if (hidden) {
            videoListView.setOnBackground(true);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            BarUtils.setStatusBarLightMode(getActivity(), false);
            videoListView.setOnBackground(false);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onDestroyView() {
        pauseCountdown();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means the request code did not come from the scanner and the call is
        // ignored. Empty contents, such as a cancelled scan, only show a toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String info = result.getContents();
            if (StringUtils.isEmpty(info)) {
                ToastUtils.showShort("扫码失败");
            } else {
                qrScanI(info);
            }
        }
    }

    @OnClick({R.id.v_search, R.id.v_media, R.id.v_channel, R.id.v_live, R.id.v_msg, R.id.v_rec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same path as a pull-to-refresh: the current page is saved before the reset so a
            // failed reload restores it.
            case R.id.v_rec:
                aidPage = page;
                page = 0;
                videoListI();
                break;
            case R.id.v_search:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            case R.id.v_media:
                ActivityUtils.startActivity(VideoMainActivity.class);
                break;
            case R.id.v_channel:
                // The channel screen needs a login; without one the user is sent to the login
                // screen instead.
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    ActivityUtils.startActivity(VideoFocusActivity.class);
                }
                break;
            case R.id.v_live:
                ToastUtils.showShort("暂未开通");
                break;
            case R.id.v_msg:
                showShortcut();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        // INFO_HIDE and INFO_SHOW switch every adapter item between states 1 and 0 and toggle the
        // top bar. LOGOUT reloads the full configured duration into millis, so the next countdown
        // starts from the beginning.
        switch (eventModel.getType()) {
            case INFO_HIDE:
                adapter.setAllState(1);
                vTop.setVisibility(View.GONE);
                break;
            case INFO_SHOW:
                adapter.setAllState(0);
                vTop.setVisibility(View.VISIBLE);
                break;
            case LOGOUT:
                pauseCountdown();
                millis = Long.parseLong(YjhApplication.getInstance().getSysInfo().getFinish_play_time());
                millis *= 1000;
                tvCountdown.setVisibility(View.GONE);
                break;
        }
    }

    private void showShortcut() {
        // The popup is built once and reused. Its scan action starts the scan from this fragment,
        // so the result comes back to this fragment's onActivityResult.
        if (shortcutPop == null) {
            shortcutPop = new ShortcutPop(getContext());
            shortcutPop.setOnShortcutScanListener(new ShortcutPop.OnShortcutScanListener() {
                @Override
                public void onScan() {
                    IntentIntegrator
                            .forSupportFragment(VideoHomeFragment.this)
                            .setCaptureActivity(ScanActivity.class)
                            .initiateScan();
                }
            });
        }

        shortcutPop.showPop(vOption);
    }

    private void showGuide() {
        GuidePopup guidePopup = new GuidePopup(VideoHomeFragment.this);
        guidePopup.setOnGuideClickListener(new GuidePopup.OnGuideClickListener() {
            @Override
            public void onRefuse() {
                bar.setVisibility(View.GONE);
                ToastUtils.showShort("由于您未同意，程序即将退出");
                vTop.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.finishAllActivities();
                    }
                }, 1000);
            }

            @Override
            public void onAgree() {
                videoListI();
            }
        });
        guidePopup.showPop();
    }

    private void pauseCountdown() {
        // The timer is cancelled and nulled so resumeCountdown builds a new one from the millis
        // value saved on the last tick.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void resumeCountdown() {
        // The countdown starts only when videos are loaded, the user is logged in, the play task
        // is not yet marked "1", and time remains; each check returns early.
        if (adapter.getVideos().isEmpty()) {
            return;
        }
        if (noLogin()) {
            return;
        }
        if ("1".equals(YjhApplication.getInstance().getSysInfo().getIs_finish_play())) {
            return;
        }
        if (millis <= 0) {
            return;
        }
        tvCountdown.setVisibility(View.VISIBLE);
        if (countDownTimer == null) {
            // The interval is 1000 ms. Each tick stores the remaining time and shows whole
            // seconds, so 12500 ms left displays "12".
            countDownTimer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    millis = millisUntilFinished;
                    String text = String.valueOf(millisUntilFinished / 1000);
                    tvCountdown.setText(text);
                }

                @Override
                public void onFinish() {
                    // Zeroing millis makes later resumes return at the millis check, even before
                    // countdownOverI marks the task finished.
                    millis = 0;
                    countDownTimer = null;
                    tvCountdown.setVisibility(View.GONE);
                    countdownOverI();
                }
            };
            countDownTimer.start();
        }
    }

    private void videoListI() {
        // page is captured when the request is sent, and that value decides in onSuccess: 0
        // replaces the list, and any other value appends. onFinish runs after both success and
        // error, so the progress bar and the list's loading state always end.
        final int requestPage = page;
        netWorker.shortVideoRecList(getToken(), String.valueOf(page), new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                ArrayList<ShortVideo> videos = response.body().getInfor().getListItems();
                if (requestPage == 0) {
                    videoListView.refreshData(videos);
                } else {
                    videoListView.addMoreData(videos);
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
                super.onError(response);
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                bar.setVisibility(View.GONE);
                videoListView.loadFinish();
            }
        });
    }

    private void countdownOverI() {
        // On success the user info is refreshed and is_finish_play becomes "1", which makes
        // resumeCountdown return early from then on.
        netWorker.dailyPlayOver(getToken(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                getInfoI();
                YjhApplication.getInstance().getSysInfo().setIs_finish_play("1");
            }
        });
    }

    private void qrScanI(final String info) {
        // The progress dialog opens in onStart and closes in onFinish. A null infor opens the
        // scanned text as a URI with ACTION_VIEW; otherwise the returned dto is passed to
        // ScanPayActivity under "data".
        netWorker.qrScan(getToken(), info, new JsonCallback<BaseModel<SettledDto>>() {
            @Override
            public void onStart(Request<BaseModel<SettledDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<SettledDto>> response) {
                SettledDto dto = response.body().getInfor();
                if (dto == null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(info);
                    intent.setData(uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showShort("扫码失败");
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ScanPayActivity.class);
                    intent.putExtra("data", dto);
                    startActivity(intent);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void getInfoI() {
        // The profile returned by the server replaces the user held by the application instance.
        netWorker.myInfoGet(getToken(), new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                User user = response.body().getInfor();
                YjhApplication.getInstance().setUser(user);
            }
        });
    }

    public void addMsgCount(int count){
    }

    public void clearMsgCount(){
    }
}
