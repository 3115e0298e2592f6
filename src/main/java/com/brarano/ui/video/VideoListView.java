/*
 * Shows a vertically paged feed of short videos in a RecyclerView and plays them with one list
 * player, whose surface view is moved into the holder of the current page. The host supplies data
 * through refreshData and addMoreData, which register each video with the player under a uid of
 * its video id plus its list index; startPlay later uses the same uid to move to it. The pager
 * listener drives playback: selecting a page starts it, releasing the playing page stops it, and
 * nearing the end asks the host for more through OnRefreshDataListener. Playback starts only when
 * neither the user pause flag nor the background flag is set. Item icon clicks lead to profile,
 * follow, like, gift, share and download flows, whose NetWorker calls update the item in place.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaScannerConnection;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.YjhConfig;
import com.brarano.model.BaseModel;
import com.brarano.model.Gift;
import com.brarano.model.GiftBean;
import com.brarano.model.GiftReward;
import com.brarano.model.ShareDto;
import com.brarano.model.ShortVideo;
import com.brarano.model.User;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.net.NetWorker;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.client.ClientCenterActivity;
import com.brarano.ui.client.ClientServiceActivity;
import com.brarano.ui.client.ClientShopActivity;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.NotchUtil;
import com.brarano.view.SharePop;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inspur.fkh.video.player.PlayerUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yhfor.ali.svideo.base.widget.ProgressDialog;

import java.io.File;
import java.util.ArrayList;

public class VideoListView extends FrameLayout {

    private static final int DEFAULT_PRELOAD_NUMBER = 5;

    private Context mContext;
    private AliListPlayer listPlayer;
    /**
     * Set by pausePlay and cleared by resumePlay and startPlay; onPrepared will not start a video
     * while it is true.
     */
    private boolean isPause = false;
    /**
     * Starts true, so a video prepared before the host calls setOnBackground(false) stays paused.
     */
    private boolean isOnBackground = true;
    /**
     * The single surface view for the player; it is removed from its old holder and added to the
     * current page's holder on every startPlay.
     */
    private View vPlayerView;
    /**
     * Mirrors the last state reported to the state listener; seeking and progress updates happen
     * only in started or paused.
     */
    private int mCurrentState = IPlayer.idle;
    private TextureView mTextureView;
    private String type;
    private OnRefreshDataListener onRefreshDataListener;
    private OnTimeExpiredErrorListener onTimeExpiredErrorListener;
    private VideoSwipeRefreshLayout srl;
    private RecyclerView rv;
    private VideoAdapter adapter;
    private PagerLayoutManager manager;
    /**
     * Set when a loaded page is short or empty; it stops further loadMore calls until refreshData
     * clears it.
     */
    private boolean isEnd;
    /**
     * Blocks duplicate load requests while the host is still fetching; refreshData and addMoreData
     * clear it.
     */
    private boolean isLoadingData;
    private VideoProgressBar seekBar;
    /**
     * True only while the current video is longer than 30 seconds; stopPlay resets it so each
     * video decides again.
     */
    private boolean needSeekBar;
    /**
     * The adapter's own list from getVideos, so its indices match adapter positions and the index
     * part of each player uid.
     */
    private ArrayList<ShortVideo> videos;
    /**
     * Position whose playback was stopped by a page release, or -1; it lets onPageSelected restart
     * a page it would otherwise treat as already current.
     */
    private int mLastStopPosition = -1;
    private GiftPop giftPop;
    private ImageView ivPlay;
    private LoadingView mLoadingView;
    private TextView tvPercent;
    private OnGiftSvgaListener onGiftSvgaListener;
    private GiftBean giftBean;
    private SharePop sharePop;
    private ProgressDialog progressDialog;
    private ShortVideo mShortVideo;
    private ShareDto shareDto;
    /**
     * 0 lets the seek bar show when needed; any other value keeps it hidden.
     */
    private int displayState = 0;
    private CommentListPop commentPop;
    private OnStateOutListener onStateOutListener;
    /**
     * Adapter position of the page that is playing; startPlay compares against it to choose next,
     * previous or a direct move.
     */
    private int mCurrentPosition;
    private YjhActivity activity;
    private YjhFragment fragment;

    public VideoListView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Stores the hosting activity for network and share calls; init must come before setAdapter,
     * because setAdapter uses the layout manager built here.
     */
    public void init(YjhActivity activity, String type) {
        this.activity = activity;
        init(type);
    }

    /**
     * Stores the hosting fragment; getNetWorker, toShare and downloadVideoI fall back on it when
     * no activity was given.
     */
    public void init(YjhFragment fragment, String type) {
        this.fragment = fragment;
        init(type);
    }

    /**
     * The loading bar is added after the list layout is inflated, so as a later child it draws
     * above the list.
     */
    private void init(String type) {
        this.type = type;
        initPlayer();
        initView();
        initLoadingView();
        commentPop = new CommentListPop(mContext);
    }

    private void initPlayer() {
        vPlayerView = View.inflate(mContext, R.layout.layout_video_surface, null);
        mTextureView = vPlayerView.findViewById(R.id.tv_surface);
        ivPlay = vPlayerView.findViewById(R.id.v_play);
        seekBar = vPlayerView.findViewById(R.id.seek_bar);
        tvPercent = vPlayerView.findViewById(R.id.percent);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface mSurface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // A new Surface wraps each texture that becomes available, so when the surface
                // view is re-added to another holder the player gets the fresh texture and redraw
                // repaints it.
                Surface sf = new Surface(surface);
                if (listPlayer != null) {
                    listPlayer.setSurface(sf);
                    listPlayer.redraw();
                }
                if (mSurface != null) {
                    mSurface.release();
                }
                mSurface = sf;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (listPlayer != null) {
                    listPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

        FrameLayout.LayoutParams lp = (LayoutParams) seekBar.getLayoutParams();
        // In every layout type except 2 the seek bar is lifted 50dp off the bottom; the loading
        // bar uses the same rule.
        if (NotchUtil.getShortVideoLayoutType() != 2) {
            lp.bottomMargin = SizeUtils.dp2px(50);
        }
        seekBar.setOnOutTouchListener(new VideoProgressBar.OnOutTouchListener() {
            @Override
            public void down() {
                // Paging is turned off while the bar is dragged, so a vertical slip does not flip
                // to another video.
                manager.setScrollEnabled(false);
            }

            @Override
            public void move(int percent) {
                tvPercent.setVisibility(VISIBLE);
                // The drag percent 0 to 100 maps onto the duration in milliseconds; 40 percent of
                // a 60000 ms video labels the time at 24000 ms.
                tvPercent.setText(PlayerUtil.stringForTime(percent * listPlayer.getDuration() / 100) + " / " +
                        PlayerUtil.stringForTime(listPlayer.getDuration()));
            }

            @Override
            public void up() {
                tvPercent.setVisibility(GONE);
                manager.setScrollEnabled(true);
                // In other states the release only hides the label and re-enables paging; no seek
                // is made.
                if (mCurrentState == IPlayer.started || mCurrentState == IPlayer.paused) {
                    // Multiplying before dividing keeps precision: a final progress of 75 on a
                    // 40000 ms video seeks to 30000 ms.
                    long toPosition = (seekBar.getFinalProgress() * listPlayer.getDuration()) / 100;
                    listPlayer.seekTo(toPosition);
                }
            }
        });

        listPlayer = AliPlayerFactory.createAliListPlayer(mContext, type);
        listPlayer.enableHardwareDecoder(true);
        PlayerConfig config = listPlayer.getConfig();
        // Clearing the frame on stop keeps the previous video's last picture off the shared
        // surface when it is reused.
        config.mClearFrameWhenStop = true;
        config.mMaxBufferDuration = 50000; //max buffer duration
        config.mHighBufferDuration = 3000;
        config.mStartBufferDuration = 500;
        listPlayer.setConfig(config);
        // Cached files go in a "Video" folder under the app cache directory.
        CacheConfig cacheConfig = new CacheConfig();
        //open cache
        cacheConfig.mEnable = true;
        //the max duration of each cached file, in seconds
        cacheConfig.mMaxDurationS = 100;
        //dir
        cacheConfig.mDir = StorageUtils.getCacheDirectory(mContext).getAbsolutePath() + File.separator + "Video" + File.separator;
        //the largest size of cache folder
        cacheConfig.mMaxSizeMB = 200;
        listPlayer.setCacheConfig(cacheConfig);
        listPlayer.enableLog(false);
        // Each video loops until its page changes; autoplay is off so onPrepared decides whether
        // to start.
        listPlayer.setLoop(true);
        listPlayer.setAutoPlay(false);

        listPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                //if the video has height/width < 1, scale mode is set to scale_aspect_fit, else being scale_to_fill mode.
                for (TrackInfo trackInfo : listPlayer.getMediaInfo().getTrackInfos()) {
                    // Only the first track with real video dimensions is selected. A 1920 wide by
                    // 1080 high video gives a ratio of 0.5625, under 1, so it fits with bars; a
                    // 1080 by 1920 video gives 1.78 and fills.
                    if (trackInfo.getVideoWidth() > 0 && trackInfo.getVideoHeight() > 0) {
                        listPlayer.selectTrack(trackInfo.getIndex());
                        float ratio = (float) trackInfo.getVideoHeight() / trackInfo.getVideoWidth();
                        if (ratio < 1.0f) {
                            listPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                        } else {
                            listPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
                        }
                        break;
                    }
                }
                // Only videos longer than 30000 ms get a seek bar, and it shows only while
                // displayState is 0.
                if (listPlayer.getDuration() > 30 * 1000) {
                    needSeekBar = true;
                    if (displayState == 0) {
                        seekBar.setVisibility(VISIBLE);
                    }
                }

                // Otherwise the video stays prepared and a later resumePlay starts it.
                if (!isPause && !isOnBackground) {
                    listPlayer.start();
                }
            }
        });
        listPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // The thumbnail covers the page until the first frame renders; the holder is null
                // if the page is no longer laid out.
                VideoAdapter.VideoHolder holder = (VideoAdapter.VideoHolder) rv.findViewHolderForLayoutPosition(mCurrentPosition);
                if (holder != null) {
                    holder.ivThumb.setVisibility(GONE);
                }
            }
        });
        listPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // The seek bar gives way to the loading bar while buffering; onLoadingEnd brings
                // it back only under the same needSeekBar and displayState rules as onPrepared.
                seekBar.setVisibility(GONE);
                mLoadingView.setVisibility(VISIBLE);
                mLoadingView.start();
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                mLoadingView.cancel();
                mLoadingView.setVisibility(GONE);
                if (needSeekBar && displayState == 0) {
                    seekBar.setVisibility(VISIBLE);
                }
            }
        });
        listPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                //error code
                if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME) {
                    if (onTimeExpiredErrorListener != null) {
                        // The listener gets the current position and video so it can renew that
                        // item's playback auth.
                        onTimeExpiredErrorListener.onTimeExpiredError(mCurrentPosition, videos.get(mCurrentPosition));
                    }
                } else if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_POP_UNKNOWN) {
                    //sts expired
                    if (onTimeExpiredErrorListener != null) {
                        onTimeExpiredErrorListener.onStsRefresh();
                    }
                }
                // The message is shown for every error, including the two handled above.
                ToastUtils.showShort(errorInfo.getMsg());
            }
        });
        listPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                //obtain the current playing position
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    long progress = infoBean.getExtraValue();
                    // Updates are skipped while the user drags, so the thumb is not pulled back
                    // under the finger.
                    if (needSeekBar && !seekBar.isTouching()) {
                        setPlayProgress(progress);
                    }
                }
            }
        });
        listPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                //the status of the player
                mCurrentState = newState;
                if (newState == IPlayer.started) {
                    if (onStateOutListener != null) {
                        onStateOutListener.onPlay();
                    }
                } else if (newState == IPlayer.paused) {
                    if (onStateOutListener != null) {
                        onStateOutListener.onPause();
                    }
                }
            }
        });
    }

    private void initView() {
        // Inflated with attachToRoot, so the refresh layout and list become children of this
        // FrameLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_rv, this, true);
        srl = view.findViewById(R.id.srl);
        rv = view.findViewById(R.id.rv);

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshDataListener != null) {
                    // Marked as loading so a page change during the refresh does not also request
                    // more; refreshData clears it.
                    isLoadingData = true;
                    onRefreshDataListener.onRefresh();
                }
            }
        });
        rv.setHasFixedSize(true);
        manager = new PagerLayoutManager(mContext);
        manager.setItemPrefetchEnabled(true);
        rv.setLayoutManager(manager);
        manager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // When nothing is visible the position is -1 and mCurrentPosition keeps its old
                // value, such as the index set by refreshData(list, index).
                int position = manager.findFirstVisibleItemPosition();
                if (position != -1) {
                    mCurrentPosition = position;
                }

                // Fewer than 5 items left from the current one triggers a load: 10 items at
                // position 6 leaves 4, so loadMore runs once until addMoreData clears the flag.
                if (adapter.getItemCount() - position < 5 && !isLoadingData && !isEnd) {
                    isLoadingData = true;
                    loadMore();
                }
                // Here position equals mCurrentPosition, so startPlay takes the direct moveTo
                // path.
                startPlay(mCurrentPosition);
                // Reset so the next onPageSelected for this same page is skipped as a repeat.
                mLastStopPosition = -1;
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only releasing the playing page stops the player; recording it lets a reselect
                // of the same page restart it.
                if (mCurrentPosition == position) {
                    mLastStopPosition = position;
                    stopPlay();
                    VideoAdapter.VideoHolder holder = (VideoAdapter.VideoHolder) rv.findViewHolderForLayoutPosition(position);
                    if (holder != null) {
                        holder.ivThumb.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // A repeat selection of the current page is ignored unless that page was stopped
                // by a release.
                if (mCurrentPosition == position && mLastStopPosition != position) {
                    return;
                }

                int itemCount = adapter.getItemCount();
                if (itemCount - position < 5 && !isLoadingData && !isEnd) {
                    isLoadingData = true;
                    loadMore();
                }
                // A toast tells the user they are on the last video once no more pages exist.
                if (itemCount == (position + 1) && isEnd) {
                    ToastUtils.showShort("已经是最后一个视频了");
                }
                // startPlay reads the old mCurrentPosition to choose next or previous, so the
                // field is updated only afterwards.
                startPlay(position);
                mCurrentPosition = position;
            }
        });
        srl.setOnFingerUpListener(new VideoSwipeRefreshLayout.OnFingerUpListener() {
            @Override
            public void fingerUp() {
                VideoAdapter.VideoHolder holder = (VideoAdapter.VideoHolder) rv.findViewHolderForLayoutPosition(mCurrentPosition);
                if (holder != null) {
                    // When the finger lifts, the current item's info view is told to start its
                    // fling.
                    holder.vInfo.startFling();
                }
            }
        });
        srl.setManager(manager);
    }

    private void initLoadingView() {
        mLoadingView = new LoadingView(mContext);
        // -1 is MATCH_PARENT; a 2dp bar across the bottom, lifted like the seek bar.
        LayoutParams lpLoading = new LayoutParams(-1, SizeUtils.dp2px(2));
        if (NotchUtil.getShortVideoLayoutType() != 2) {
            lpLoading.bottomMargin = SizeUtils.dp2px(50);
        }
        lpLoading.gravity = Gravity.BOTTOM;
        addView(mLoadingView, lpLoading);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is created only in init, so once the view is detached it is released for
        // good; commentPop's requests are cancelled too.
        listPlayer.release();
        commentPop.cancelNetWork();
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener onTimeExpiredErrorListener) {
        this.onTimeExpiredErrorListener = onTimeExpiredErrorListener;
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public void setOnGiftSvgaListener(OnGiftSvgaListener onGiftSvgaListener) {
        this.onGiftSvgaListener = onGiftSvgaListener;
    }

    public void setOnStateOutListener(OnStateOutListener onStateOutListener) {
        this.onStateOutListener = onStateOutListener;
    }

    /**
     * Going to the background pauses and shows the play icon; coming back always resumes, which
     * also clears a pause the user had set.
     */
    public void setOnBackground(boolean onBackground) {
        isOnBackground = onBackground;
        if (isOnBackground) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    /**
     * Toggles between the user's pause and resume, showing or hiding the play icon.
     */
    public void onPauseClick() {
        if (isPause) {
            resumePlay();
        } else {
            pausePlay();
        }
    }

    public void setPlayerCount(int count) {
        listPlayer.setPreloadCount(count);
    }

    /**
     * Replaces everything. The player is cleared and each video is registered with uid id plus
     * index, so id "v" at index 3 becomes "v3". The adapter must already be set.
     */
    public void refreshData(ArrayList<ShortVideo> list) {
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
        mLoadingView.cancel();
        mLoadingView.setVisibility(GONE);
        if (listPlayer != null) {
            listPlayer.clear();
            for (int i = 0; i < list.size(); i++) {
                ShortVideo video = list.get(i);
                listPlayer.addVid(video.getAli_video_id(), video.getAli_video_id() + i);
            }
        }
        isEnd = false;
        isLoadingData = false;
        adapter.refreshData(list);
    }

    /**
     * The index is clamped: -2 becomes 0, and 9 on a 4-item list becomes 3; an empty list gives
     * -1, which startPlay ignores. mCurrentPosition is set first so onInitComplete after the
     * scroll plays that item.
     */
    public void refreshData(ArrayList<ShortVideo> list, int index) {
        int size = list.size();
        index = index < 0 ? 0 : index;
        mCurrentPosition = size <= index ? size - 1 : index;
        refreshData(list);
        rv.scrollToPosition(mCurrentPosition);
    }

    public void addMoreData(ArrayList<ShortVideo> data) {
        // A full page, at least the system page size, means more may exist; a null or short page
        // marks the end. With a page size of 20, 12 items set isEnd.
        if (data != null && data.size() >= YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
            isEnd = false;
        } else {
            isEnd = true;
        }
        isLoadingData = false;
        if (data == null || data.isEmpty()) {
            return;
        }
        if (listPlayer != null) {
            // Uid numbering continues from the current count, so this must run before
            // adapter.addMoreData grows the shared list: with 20 videos, the first new one becomes
            // id plus 20.
            int count = videos.size();
            for (int i = 0; i < data.size(); i++) {
                ShortVideo video = data.get(i);
                listPlayer.addVid(video.getAli_video_id(), video.getAli_video_id() + (count + i));
            }
        }
        if (adapter != null) {
            adapter.addMoreData(data);
        }
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * Must come after init, since it hands manager to the adapter; videos is read from the adapter
     * at the end.
     */
    public void setAdapter(VideoAdapter adapter) {
        this.adapter = adapter;
        adapter.setWidget(this, manager);
        adapter.setOutIconClickListener(new VideoInfoView.OnIconClickListener() {
            @Override
            public void avatarClick(ShortVideo sv) {
                // Logged-out users can open any author's page; logged-in users do not open their
                // own.
                if (noLogin()) {
                    Intent intent = new Intent(mContext, ClientCenterActivity.class);
                    intent.putExtra("id", sv.getClient_id());
                    mContext.startActivity(intent);
                } else {
                    if (!getUser().getId().equals(sv.getClient_id())) {
                        Intent intent = new Intent(mContext, ClientCenterActivity.class);
                        intent.putExtra("id", sv.getClient_id());
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void focusClick(ShortVideo sv) {
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else if (getUser().getId().equals(sv.getClient_id())) {
                    // On one's own video no follow request is made; the item is just refreshed
                    // with payload 2.
                    VideoListView.this.adapter.notifyItemChanged(mCurrentPosition, 2);
                } else {
                    focusAddI(sv);
                }
            }

            @Override
            public void musicClick(ShortVideo sv) {
                Intent intent = new Intent(mContext, SameMusicActivity.class);
                intent.putExtra("id", sv.getMusic_id());
                intent.putExtra("name", sv.getMusic_name());
                intent.putExtra("cover", sv.getMusic_cover());
                intent.putExtra("count", sv.getMusic_use_count());
                intent.putExtra("url", sv.getMusic_url());
                mContext.startActivity(intent);
            }

            @Override
            public void replyClick(ShortVideo sv) {
                commentPop.showPop(sv);
            }

            @Override
            public void loveClick(ShortVideo sv) {
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // "0" means not yet liked, so the click adds a like; any other value removes
                    // it.
                    if ("0".equals(sv.getIs_love())) {
                        videoLoveAddI(sv);
                    } else {
                        videoLoveRemoveI(sv);
                    }
                }
            }

            @Override
            public void shareClick(ShortVideo sv) {
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // Share info is reused when it belongs to the same video; otherwise it is
                    // fetched and the pop opens on success.
                    if (mShortVideo != null && shareDto != null && mShortVideo.getId().equals(sv.getId())) {
                        showShare();
                    } else {
                        shareDto = null;
                        mShortVideo = sv;
                        shareGetI();
                    }
                }
            }

            @Override
            public void giftClick(ShortVideo sv) {
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // The clicked video is recorded for giftSendI; the gift list is fetched once
                    // and kept until a gift is sent or recharge is chosen.
                    if (mShortVideo == null || !mShortVideo.getId().equals(sv.getId())) {
                        shareDto = null;
                    }
                    mShortVideo = sv;
                    if (giftBean == null) {
                        giftGetI();
                    } else {
                        showGiftPop();
                    }
                }
            }

            @Override
            public void shopClick(ShortVideo sv) {
                Intent intent = new Intent(mContext, ClientShopActivity.class);
                intent.putExtra("id", sv.getShop_id());
                mContext.startActivity(intent);
            }

            @Override
            public void serviceClick(ShortVideo sv) {
                Intent intent = new Intent(mContext, ClientServiceActivity.class);
                intent.putExtra("id", sv.getService_id());
                mContext.startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        // Kept as the same list the adapter holds, not a copy made here.
        videos = adapter.getVideos();
    }

    public void loadFinish() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    public void setSrlEnabled(boolean enabled) {
        srl.setEnabled(enabled);
    }

    public void setDisplayState(int displayState) {
        this.displayState = displayState;
        // Only state 0 may show the seek bar, and only when the current video needs it.
        if (displayState == 0) {
            if (needSeekBar) {
                seekBar.setVisibility(VISIBLE);
            }
        } else {
            seekBar.setVisibility(GONE);
        }
    }

    public void addCommentDirectly() {
        // Opens the add-comment entry for the video at mCurrentPosition, which must be a valid
        // index.
        commentPop.showAddComment(videos.get(mCurrentPosition));
    }

    public String getType() {
        return type;
    }

    private void loadMore() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onLoadMore();
        }
    }

    private void stopPlay() {
        // The surface view is taken out of the released page so startPlay can put it in the next
        // one, and the player loses its surface until a new texture is available.
        listPlayer.stop();
        needSeekBar = false;
        seekBar.reset();
        seekBar.setVisibility(GONE);
        ViewParent viewParent = vPlayerView.getParent();
        if (viewParent instanceof FrameLayout) {
            ((FrameLayout) viewParent).removeView(vPlayerView);
        }
        listPlayer.setSurface(null);
    }

    private void startPlay(int position) {
        // Out-of-range positions, including -1 from an empty list, do nothing.
        if (position < 0 || position > videos.size() - 1) {
            return;
        }
        ShortVideo sv = videos.get(position);
        ivPlay.setVisibility(GONE);
        isPause = false;
        ViewParent viewParent = vPlayerView.getParent();
        if (viewParent instanceof FrameLayout) {
            ((FrameLayout) viewParent).removeView(vPlayerView);
        }
        VideoAdapter.VideoHolder holder = (VideoAdapter.VideoHolder) rv.findViewHolderForLayoutPosition(position);
        if (holder != null) {
            // Added at index 0 so the video sits under the holder's other views such as the
            // thumbnail and info overlay.
            holder.root.addView(vPlayerView, 0);
        }

        StsInfo stsInfo = YjhApplication.getInstance().getStsInfo();

        // Adjacent pages use the player's next and previous moves; any other jump uses the uid id
        // plus position, so going from 2 to 5 calls moveTo with id plus 5. Each path relies on
        // uids matching how refreshData and addMoreData registered them.
        if (position - mCurrentPosition == 1) {
            listPlayer.moveToNext(stsInfo);
        } else if (position - mCurrentPosition == -1) {
            listPlayer.moveToPrev(stsInfo);
        } else {
            listPlayer.moveTo(sv.getAli_video_id() + position, stsInfo);
        }
    }

    private void pausePlay() {
        // Sets the flag before pausing so onPrepared will not start a video that is still
        // preparing.
        isPause = true;
        ivPlay.setVisibility(VISIBLE);
        listPlayer.pause();
    }

    private void resumePlay() {
        isPause = false;
        ivPlay.setVisibility(GONE);
        listPlayer.start();
    }

    private void setPlayProgress(long currentPosition) {
        if (mCurrentState == IPlayer.started || mCurrentState == IPlayer.paused) {
            long duration = listPlayer.getDuration();
            // Percent of duration, with the duration kept at least 1 to avoid dividing by zero:
            // 15000 ms into 60000 ms gives 25.
            int progress = (int) ((currentPosition * 100) / (duration < 1 ? 1 : duration));
            seekBar.setProgress(progress);
        }
    }

    private void showGiftPop() {
        // The pop is built once per gift list; recharge drops both so the next gift click fetches
        // the list again.
        if (giftPop == null) {
            giftPop = new GiftPop(mContext, giftBean);
            giftPop.setOnGiftOperateListener(new GiftPop.OnGiftOperateListener() {
                @Override
                public void send(Gift gift) {
                    // The pop closes before the send request goes out.
                    giftPop.cancel();
                    giftSendI(gift);
                }

                @Override
                public void recharge() {
                    giftBean = null;
                    giftPop = null;
                }
            });
        }
        giftPop.showPop();
    }

    private void showShare() {
        // Built once; its listeners read shareDto when clicked, so newly fetched share info is
        // used on later shows.
        if (sharePop == null) {
            sharePop = new SharePop(mContext, true);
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
                    // With no file url only a toast is shown; otherwise a non-cancelable progress
                    // dialog runs until the download's onFinish closes it.
                    if (StringUtils.isEmpty(shareDto.getFile_url())) {
                        ToastUtils.showShort("文件错误");
                    } else {
                        progressDialog = new ProgressDialog(mContext);
                        progressDialog.setMax(100);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        downloadVideoI();
                    }
                }
            });
        }
        sharePop.showPop();
    }

    private void toShare(SHARE_MEDIA platform) {
        // Uses the activity if one was given, otherwise the fragment's host activity.
        FragmentActivity act = activity != null ? activity : fragment.getActivity();
        // The shared link carries the server's title, description and thumbnail image.
        UMImage image = new UMImage(act, shareDto.getShare_image_url());
        UMWeb web = new UMWeb(shareDto.getShare_link());
        web.setTitle(shareDto.getShare_title());
        web.setThumb(image);
        web.setDescription(shareDto.getShare_content());
        new ShareAction(act).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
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
        }).share();
    }

    private boolean noLogin() {
        // Missing login info counts as logged out; getToken assumes it is present.
        return YjhApplication.getInstance().getLoginInfo() == null;
    }

    private User getUser() {
        return YjhApplication.getInstance().getUser_2();
    }

    private String getToken() {
        return YjhApplication.getInstance().getLoginInfo().getToken();
    }

    private NetWorker getNetWorker() {
        // Exactly one of fragment or activity is expected to be set by init.
        return fragment == null ? activity.netWorker : fragment.netWorker;
    }

    /**
     * 关注
     */
    private void focusAddI(ShortVideo sv) {
        getNetWorker().clientFocusAdd(getToken(), sv.getClient_id(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // On success the author is marked followed ("1") and the item at mCurrentPosition
                // is refreshed with payload 2.
                sv.setIs_focus("1");
                adapter.notifyItemChanged(mCurrentPosition, 2);
            }
        });
    }

    /**
     * 视频点赞
     */
    private void videoLoveAddI(ShortVideo sv) {
        getNetWorker().videoLoveAdd(getToken(), sv.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                sv.setIs_love("1");
                // The like count is stored as a string, so it is parsed, incremented and written
                // back before the item is refreshed.
                int count = Integer.parseInt(sv.getLove_count());
                count++;
                sv.setLove_count(String.valueOf(count));
                adapter.notifyItemChanged(mCurrentPosition, 2);
            }
        });
    }

    /**
     * 取消点赞
     */
    private void videoLoveRemoveI(ShortVideo sv) {
        // The remove call takes a JSON array of ids; here it holds just this video's id.
        String[] ids = {sv.getId()};
        String json = JsonConvert.toJson(ids);
        getNetWorker().videoLoveRemove(getToken(), json, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                sv.setIs_love("0");
                int count = Integer.parseInt(sv.getLove_count());
                count--;
                sv.setLove_count(String.valueOf(count));
                adapter.notifyItemChanged(mCurrentPosition, 2);
            }
        });
    }

    /**
     * 礼物
     */
    public void giftGetI() {
        // The fetched list is cached in giftBean and the gift pop is shown right away.
        getNetWorker().giftList(getToken(), new JsonCallback<BaseModel<GiftBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<GiftBean>> response) {
                giftBean = response.body().getInfor();
                showGiftPop();
            }
        });
    }

    /**
     * 赠送礼物
     */
    private void giftSendI(Gift gift) {
        getNetWorker().videoGiftSend(getToken(), mShortVideo.getId(), gift.getId(), "1", new JsonCallback<BaseModel<GiftReward>>() {
            @Override
            public void onSuccess(Response<BaseModel<GiftReward>> response) {
                GiftReward giftReward = response.body().getInfor();
                // The multiple stays "0" unless a reward came back with an award flag other than
                // "0"; then the server's multiple is passed to the listener.
                String multip = "0";
                if (giftReward != null && !"0".equals(giftReward.getIs_award())) {
                    multip = giftReward.getMultiple();
                }
                if (onGiftSvgaListener != null) {
                    onGiftSvgaListener.onSvga(gift, multip);
                }
                // Clearing both forces a fresh gift list on the next gift click; the gift count is
                // then raised by one like the like count.
                giftBean = null;
                giftPop = null;
                int count = Integer.parseInt(mShortVideo.getGift_count());
                count++;
                mShortVideo.setGift_count(String.valueOf(count));
                adapter.notifyItemChanged(mCurrentPosition, 2);
            }
        });
    }

    /**
     * 分享信息
     */
    private void shareGetI() {
        // Fetches share info for mShortVideo, caches it in shareDto, and shows the share pop.
        getNetWorker().videoShare(getToken(), mShortVideo.getId(), new JsonCallback<BaseModel<ShareDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareDto>> response) {
                shareDto = response.body().getInfor();
                showShare();
            }
        });
    }

    private void downloadVideoI() {
        // The video id plus the current time in milliseconds keeps repeated downloads of one video
        // from overwriting each other.
        String fileName = mShortVideo.getId() + "_" + System.currentTimeMillis() + ".mp4";
        if (activity == null) {
            // The request is tagged with the fragment so it can be cancelled by that tag; the else
            // branch does the same with the activity.
            OkGo.<File>get(shareDto.getFile_url())
                    .tag(fragment)
                    .execute(new FileCallback(YjhConfig.DOWNLOAD_STORAGE_DIR, fileName) {
                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            // fraction runs from 0 to 1, so 0.42 shows as 42 out of the dialog's
                            // max of 100.
                            progressDialog.setProgress((int) (progress.fraction * 100));
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            ToastUtils.showShort("保存在/YueJiangHu/Download/目录下");
                            // Scanning the saved file makes it visible to media apps.
                            MediaScannerConnection.scanFile(fragment.getContext(),
                                    new String[]{YjhConfig.DOWNLOAD_STORAGE_DIR + fileName},
                                    new String[]{"video/mp4"},
                                    null);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            ToastUtils.showShort("下载失败");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressDialog.cancel();
                        }
                    });
        } else {
            OkGo.<File>get(shareDto.getFile_url())
                    .tag(activity)
                    .execute(new FileCallback(YjhConfig.DOWNLOAD_STORAGE_DIR, fileName) {
                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            progressDialog.setProgress((int) (progress.fraction * 100));
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            ToastUtils.showShort("保存在/YueJiangHu/Download/目录下");
                            // Same scan as above, using the activity as the context.
                            MediaScannerConnection.scanFile(activity,
                                    new String[]{YjhConfig.DOWNLOAD_STORAGE_DIR + fileName},
                                    new String[]{"video/mp4"},
                                    null);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            ToastUtils.showShort("下载失败");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish runs after success or error, so the dialog always closes.
                            progressDialog.cancel();
                        }
                    });
        }
    }

    /**
     * onRefresh follows a pull to refresh and onLoadMore a page near the end; the host answers
     * with refreshData or addMoreData.
     */
    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * onTimeExpiredError reports expired play auth for the current item; onStsRefresh is called on
     * the unknown server error that the player listener treats as STS expiry.
     */
    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError(int position, ShortVideo sv);

        void onStsRefresh();
    }

    /**
     * Receives the sent gift and the reward multiple, "0" when there was no award.
     */
    public interface OnGiftSvgaListener {
        void onSvga(Gift gift, String multip);
    }

    /**
     * Called when the player enters the started or the paused state.
     */
    public interface OnStateOutListener {
        void onPlay();

        void onPause();
    }
}
