/*
 * Full-screen pager of short videos that opens on a list and position passed in the Intent, then
 * fetches more pages from the server through a different request for each calling screen.
 * afterCreated reads the extras and builds a VideoListView with a VideoAdapter. It also wires
 * refresh, load-more and gift listeners. Refresh and load-more shift page and call videoListI,
 * whose request reports to the shared callback. Gift events play an SVGA animation, with an
 * optional multiplier banner, and both are hidden when it finishes. EventBus events toggle the
 * adapter's overlay state, and the lifecycle hooks tell the list view when the screen is in the
 * background.
 */
package com.brarano.ui.video;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.Gift;
import com.brarano.model.ListModel;
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.EventModel;
import com.brarano.util.NotchUtil;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.umeng.socialize.UMShareAPI;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
  *
  * 视频列表页面
  */
public class VideoPlayActivity extends YjhActivity {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.layout) FrameLayout layout;
    @BindView(R.id.iv_svga) SVGAImageView ivSvga;
    @BindView(R.id.iv_marquee) ImageView ivMarquee;
    /**
     * Banner images picked by gift multiplier minus one, so a multiplier of "1" shows awards[0]
     * and "10" shows awards[9].
     */
    private int[] awards = {
            R.drawable.award_1bei,
            R.drawable.award_2bei,
            R.drawable.award_3bei,
            R.drawable.award_4bei,
            R.drawable.award_5bei,
            R.drawable.award_6bei,
            R.drawable.award_7bei,
            R.drawable.award_8bei,
            R.drawable.award_9bei,
            R.drawable.award_10bei
    };

    private int from; // 1 我的视频 2 搜索视频列表 3 商家主页 4 收藏列表页面 5 关注页面
    private String type;
    private String keyword;
    private String city;
    private String music_id;
    private String client_id;
    private int index;
    /**
     * Page number of the request in flight; aidPage keeps the page that was current before it, so
     * a failed request can roll back.
     */
    private int page;
    private int aidPage;
    private ArrayList<ShortVideo> videos;
    private VideoListView videoListView;
    private VideoAdapter adapter;

    /**
     * One callback serves every request kind in videoListI; a result for page 0 replaces the list,
     * and any other page is appended.
     */
    private JsonCallback<BaseModel<ListModel<ShortVideo>>> callback = new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
            ArrayList<ShortVideo> videos = response.body().getInfor().getListItems();
            if(page == 0) {
                videoListView.refreshData(videos);
            }else {
                videoListView.addMoreData(videos);
            }
        }

        @Override
        public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
            super.onError(response);
            // Rolls back a failed load: with page 2 current, load-more sets aidPage 2 and page 3,
            // and an error puts page back to 2 so the next attempt asks for 3 again.
            page = aidPage;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after both success and error, so the list view's loading state always ends.
            videoListView.loadFinish();
        }
    };

    @Override
    protected View getViewAddMargin() {
        return ivBack;
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;
        // The cast requires the container's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        int shortVideoLayoutType = NotchUtil.getShortVideoLayoutType();
        // Type 1 only pushes the videos below the status bar, type 2 also leaves 50dp at the
        // bottom, and any other value keeps the layout's own margins.
        switch (shortVideoLayoutType) {
            case 1:
                layoutParams.topMargin = BarUtils.getStatusBarHeight();
                break;
            case 2:
                layoutParams.bottomMargin = SizeUtils.dp2px(50);
                layoutParams.topMargin = BarUtils.getStatusBarHeight();
                break;
        }
        // A missing extra gives 0, which later disables pull-to-refresh and makes videoListI
        // request nothing.
        from = getIntent().getIntExtra("from", 0);
        if(from == 2) {
            type = getIntent().getStringExtra("type");
            keyword = getIntent().getStringExtra("keyword");
            city = getIntent().getStringExtra("city");
            music_id = getIntent().getStringExtra("music_id");
        }else if(from == 3) {
            client_id = getIntent().getStringExtra("client_id");
        }
        index = getIntent().getIntExtra("index", 0);
        page = getIntent().getIntExtra("page", 0);
        // Set equal at start so an error on the first request leaves page where the caller began.
        aidPage = page;
        // getExtras returns null for an Intent with no extras, so callers must always pass the
        // "videos" list.
        videos = (ArrayList<ShortVideo>) getIntent().getExtras().get("videos");
        videoListView = new VideoListView(this);
        videoListView.init(this, "list");
        adapter = new VideoAdapter(this);
        videoListView.setAdapter(adapter);
        videoListView.setOnRefreshDataListener(new VideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0 but remembers the old page in case the request fails.
                aidPage = page;
                page = 0;
                videoListI();
            }

            @Override
            public void onLoadMore() {
                aidPage = page;
                page++;
                videoListI();
            }
        });
        videoListView.setOnTimeExpiredErrorListener(new VideoListView.OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError(int code, ShortVideo video) {

            }

            @Override
            public void onStsRefresh() {

            }
        });

        videoListView.setOnGiftSvgaListener(new VideoListView.OnGiftSvgaListener() {
            @Override
            public void onSvga(final Gift gift, final String multi) {
                // Made visible before decoding starts; the parse error and bad URL paths below
                // hide it again.
                ivSvga.setVisibility(View.VISIBLE);
                SVGAParser parser = new SVGAParser(VideoPlayActivity.this);
                try {
                    parser.decodeFromURL(new URL(gift.getSvga()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            ivSvga.setVideoItem(videoItem);
                            ivSvga.startAnimation();
                            // The multiplier arrives as a 1-based string; after subtracting one,
                            // only 0 to 9 have a banner, so other values play the animation alone.
                            int multiInt = Integer.parseInt(multi);
                            multiInt = multiInt -1;
                            if(multiInt <= 9 && multiInt >= 0) {
                                ivMarquee.setVisibility(View.VISIBLE);
                                ivMarquee.setImageResource(awards[multiInt]);
                                Animation animation = AnimationUtils.loadAnimation(VideoPlayActivity.this, R.anim.pic_marquee);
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
        videoListView.setPlayerCount(2);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        layout.addView(videoListView, layoutParams1);
        // Shows the videos passed in and starts at the tapped position rather than the top.
        videoListView.refreshData(videos, index);
        if(from == 0) {
            videoListView.setSrlEnabled(false);
        }

        // Setting a listener makes the overlay clickable, so taps on the animation are consumed
        // and do not reach the videos beneath.
        ivSvga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ivSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Ends one gift display: hides the animation and stops and hides the banner
                // started in onComplete.
                ivSvga.setVisibility(View.GONE);
                if(ivMarquee.getAnimation() != null) {
                    ivMarquee.clearAnimation();
                }
                ivMarquee.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        // Paired with the unregister in onDestroy; onMessageEvent only receives events while
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on only while the activity is in the foreground; onPause clears the
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoListView.setOnBackground(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoListView.setOnBackground(true);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the adapter after the activity is
        // torn down.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @OnClick({R.id.iv_back, R.id.v_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_comment:
                videoListView.addCommentDirectly();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results of screens opened by the share SDK back to it so its callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        // INFO_HIDE sets every adapter item to state 1 and INFO_SHOW sets state 0; other event
        // types are ignored.
        switch (eventModel.getType()) {
            case INFO_HIDE:
                adapter.setAllState(1);
                break;
            case INFO_SHOW:
                adapter.setAllState(0);
                break;
        }
    }

    /**
     * Chooses the list request by the from value and sends the current page as a string; every
     * branch ends in the shared callback except the default.
     */
    private void videoListI() {
        switch (from) {
            default:
                // For from 0 or any unknown value, nothing is fetched; an empty append presumably
                // only ends the list view's loading state.
                videoListView.addMoreData(null);
                break;
            case 1:
                netWorker.myShortVideoList(getToken(), Integer.toString(page), callback);
                break;
            case 2:
                netWorker.shortVideoList(getToken(), type, music_id, keyword, city, Integer.toString(page), callback);
                break;
            case 3:
                netWorker.clientVideoList(getToken(), client_id, Integer.toString(page), callback);
                break;
            case 4:
                netWorker.myLoveVideoList(getToken(), Integer.toString(page), callback);
                break;
            case 5:
                netWorker.shortVideoFocusList(getToken(), Integer.toString(page), callback);
                break;
        }
    }
}
