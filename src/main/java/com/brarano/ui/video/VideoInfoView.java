/*
 * Overlay that shows a ShortVideo's text and action icons and can also be dragged sideways.
 * setInfo fills texts, icons and visibility from the video and sends every icon click to an
 * OnIconClickListener along with that video. freshStatus re-reads the like, count and follow state
 * from the same object after it changes. Touches go through a GestureDetector: a confirmed tap
 * reports onPlayClick, and a mostly horizontal drag scrolls the content between 0 and the screen
 * width. When the drag ends, the owner calls startFling, and computeScroll animates to an edge,
 * updates curState and posts INFO_SHOW or INFO_HIDE on the EventBus when the state flips.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.ShortVideo;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class VideoInfoView extends LinearLayout {

    /**
     * STATE_NORMAL means the content rests at scroll x 0. STATE_FULLSCREEN means it rests at
     * mMenuWidth.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_FULLSCREEN = 1;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.v_gift)
    LinearLayout vGift;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.v_share)
    LinearLayout vShare;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.tv_love)
    TextView tvLove;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.v_reply)
    LinearLayout vReply;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.tv_music)
    TextView tvMusic;
    @BindView(R.id.avatar)
    ImageView ivAvatar;
    @BindView(R.id.focus)
    ImageView vFocus;
    @BindView(R.id.nickname)
    TextView tvNickname;
    @BindView(R.id.shop)
    TextView vShop;
    @BindView(R.id.service)
    TextView vService;
    /**
     * Video last given to setInfo. freshStatus reads it, so freshStatus must not run before
     * setInfo.
     */
    private ShortVideo shortVideo;
    private OnIconClickListener onIconClickListener;
    private OnOutGestureListener onOutGestureListener;
    /**
     * State last announced on the EventBus. computeScroll posts only when curState differs from
     * it.
     */
    private int lastState = STATE_NORMAL;
    private int curState = STATE_NORMAL;

    /**
     * Animates the snap started by startFling. Each step is applied in computeScroll.
     */
    private Scroller mScroller;
    /**
     * Set once a horizontal drag has actually moved the view, so startFling animates only after a
     * real drag. Cleared when the animation lands on either edge.
     */
    private boolean mMoving;
    /**
     * Screen width in pixels, read once in init. It is the farthest scroll offset and the base for
     * the snap thresholds.
     */
    private int mMenuWidth;

    public VideoInfoView(Context context) {
        this(context, null);
    }

    public VideoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // The field initializer for simpleOnGestureListener has already run by this point, so the
        // detector receives a non-null listener.
        gestureDetector = new GestureDetector(context,simpleOnGestureListener);

        // Every touch on this view goes to the detector. Its return value decides whether the view
        // keeps receiving the rest of the touch stream.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, inflate returns this view itself. ButterKnife.bind(view)
        // therefore binds the fields with this view as both target and source.
        View view = inflater.inflate(R.layout.layout_video_info, this, true);
        ButterKnife.bind(view);

        mMenuWidth = ScreenUtils.getScreenWidth();

        mScroller = new Scroller(getContext());
    }


    private GestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Called only after the detector rules out a double tap.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (onOutGestureListener != null) {
                onOutGestureListener.onPlayClick();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Only drags that are more horizontal than vertical move the view. distanceX is the
            // previous x minus the current x, so a left swipe gives a positive value and raises
            // scrollX. Example: scrollX 100 and distanceX 30 gives 130, which is inside [0,
            // mMenuWidth], so the view scrolls. A step that would leave the range is skipped whole
            // rather than clamped.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                if (onOutGestureListener != null) {
                    onOutGestureListener.onStopScroll();
                }
                int gifScrollX = (int) distanceX;
                //content的时候要减去位移的距离
                if (getScrollX() + gifScrollX >= 0 && getScrollX() + gifScrollX <= mMenuWidth) {
                    scrollBy(gifScrollX, 0);
                    mMoving = true;
                }
            }
            // The inherited method returns false, so this result does not claim the scroll.
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }


    };


    /**
     * Each click listener captures the video passed here, so a click reports the video bound at
     * that time. The flag fields use "1" for yes.
     */
    public void setInfo(final ShortVideo shortVideo) {
        this.shortVideo = shortVideo;
        if ("1".equals(shortVideo.getIs_shop())) {
            vShop.setVisibility(VISIBLE);
        } else {
            vShop.setVisibility(GONE);
        }
        vShop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.shopClick(shortVideo);
                }
            }
        });

        if ("1".equals(shortVideo.getIs_service())) {
            vService.setVisibility(VISIBLE);
        } else {
            vService.setVisibility(GONE);
        }
        vService.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.serviceClick(shortVideo);
                }
            }
        });
        String content = shortVideo.getIntroduction();
        // The mention is added only when at_client_id is non-empty and not "0". For example,
        // introduction "hi" becomes "hi@" followed by at_client_nickname.
        if (!StringUtils.isEmpty(shortVideo.getAt_client_id()) && !"0".equals(shortVideo.getAt_client_id())) {
            content = content + "@" + shortVideo.getAt_client_nickname();
        }
        tvContent.setText(content);

        content = shortVideo.getMusic_name();
        if (StringUtils.isTrimEmpty(shortVideo.getMusic_name())) {
            content = shortVideo.getNickname() + "的原创";
        }
        tvMusic.setText(content);

        tvMusic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.musicClick(shortVideo);
                }
            }
        });
        // Loads the avatar as a circle, with default_avatar as the fallback image.
        ImageWorker.loadCirclePic(this, shortVideo.getAvatar(), R.mipmap.default_avatar, ivAvatar);
        ivAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.avatarClick(shortVideo);
                }
            }
        });

        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
        // follow state changes.
        if ("0".equals(shortVideo.getIs_focus())) {
            vFocus.setVisibility(VISIBLE);
        } else {
            vFocus.setVisibility(INVISIBLE);
        }
        // Runs after the is_focus check and overrides it: the follow icon is always hidden when
        // the signed-in user's id equals the video's client_id.
        if (YjhApplication.getInstance().getUser_2() != null && YjhApplication.getInstance().getUser_2().getId().equals(shortVideo.getClient_id())) {
            vFocus.setVisibility(INVISIBLE);
        }
        vFocus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.focusClick(shortVideo);
                }
            }
        });
        tvNickname.setText("@" + shortVideo.getNickname());
        tvNickname.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.avatarClick(shortVideo);
                }
            }
        });
        vGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.giftClick(shortVideo);
                }
            }
        });

        vShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.shareClick(shortVideo);
                }
            }
        });

        vReply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.replyClick(shortVideo);
                }
            }
        });
        if ("1".equals(shortVideo.getIs_love())) {
            ivLove.setImageResource(R.mipmap.video_like_y);
        } else {
            ivLove.setImageResource(R.mipmap.video_like_n);
        }
        ivLove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.loveClick(shortVideo);
                }
            }
        });


        // Each count is formatted by BaseUtil.trans2w with the "w" suffix.
        tvGift.setText(BaseUtil.trans2w(shortVideo.getGift_count(), "w"));
        tvShare.setText(BaseUtil.trans2w(shortVideo.getShare_count(), "w"));
        tvReply.setText(BaseUtil.trans2w(shortVideo.getReply_count(), "w"));
        tvLove.setText(BaseUtil.trans2w(shortVideo.getLove_count(), "w"));

    }

    /**
     * Refreshes only the like icon, the four counts and the follow icon. Texts, avatar and
     * listeners stay as setInfo left them, so callers update the stored ShortVideo object first.
     */
    public void freshStatus() {
        if ("1".equals(shortVideo.getIs_love())) {
            ivLove.setImageResource(R.mipmap.video_like_y);
        } else {
            ivLove.setImageResource(R.mipmap.video_like_n);
        }
        tvGift.setText(BaseUtil.trans2w(shortVideo.getGift_count(), "w"));
        tvShare.setText(BaseUtil.trans2w(shortVideo.getShare_count(), "w"));
        tvReply.setText(BaseUtil.trans2w(shortVideo.getReply_count(), "w"));
        tvLove.setText(BaseUtil.trans2w(shortVideo.getLove_count(), "w"));
        if ("0".equals(shortVideo.getIs_focus())) {
            vFocus.setVisibility(VISIBLE);
        } else {
            vFocus.setVisibility(INVISIBLE);
        }
        if (YjhApplication.getInstance().getUser_2() != null && YjhApplication.getInstance().getUser_2().getId().equals(shortVideo.getClient_id())) {
            vFocus.setVisibility(INVISIBLE);
        }

    }

    public void setOnOutGestureListener(OnOutGestureListener onOutGestureListener) {
        this.onOutGestureListener = onOutGestureListener;
    }

    /**
     * Snaps to one edge, and the threshold depends on the current state. With mMenuWidth 1080:
     * from NORMAL, a scrollX above 270 goes to 1080 and anything else goes back to 0. From
     * FULLSCREEN, scrollX must stay above 810 to remain, otherwise it returns to 0. The duration
     * in milliseconds equals the distance, for example 1080 - 600 = 480 ms.
     */
    public void startFling() {
        if (mMoving) {
            int gifScrollX = 0;
            gifScrollX = getScrollX();
            if (curState == STATE_NORMAL) {
                if (gifScrollX > mMenuWidth / 4) {
                    mScroller.startScroll(gifScrollX, 0, mMenuWidth - gifScrollX,
                            0, Math.abs(mMenuWidth - gifScrollX));
                } else {
                    mScroller.startScroll(gifScrollX, 0, -gifScrollX, 0, Math.abs(gifScrollX));
                }
            } else {
                if (gifScrollX > mMenuWidth * 3 / 4) {
                    mScroller.startScroll(gifScrollX, 0, mMenuWidth - gifScrollX,
                            0, Math.abs(mMenuWidth - gifScrollX));
                } else {
                    mScroller.startScroll(gifScrollX, 0, -gifScrollX, 0, Math.abs(gifScrollX));
                }
            }
            // Requests a redraw. The draw pass calls computeScroll, which starts the animation
            // steps.
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller is still running, each frame scrolls to its current x and invalidates
        // again to get the next frame. curState changes only when the position lands exactly on 0
        // or mMenuWidth; positions in between leave it alone.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
            if (mScroller.getCurrX() == mMenuWidth) {
                curState = STATE_FULLSCREEN;
                mMoving = false;
            } else if (mScroller.getCurrX() == 0) {
                curState = STATE_NORMAL;
                mMoving = false;
            }
            // Posts only on a change, so a snap back to the same edge sends no event.
            if (curState != lastState) {
                lastState = curState;
                if (curState == STATE_NORMAL) {
                    EventBus.getDefault().post(new EventModel(EventType.INFO_SHOW));
                } else {
                    EventBus.getDefault().post(new EventModel(EventType.INFO_HIDE));
                }
            }
        }
    }

    public int getCurState() {
        return curState;
    }

    /**
     * Also updates lastState, so the next computeScroll does not post an event for a change set
     * here.
     */
    public void setCurState(int curState) {
        this.curState = curState;
        lastState = curState;
    }


    /**
     * Each callback receives the video bound by setInfo. Both the avatar and the nickname call
     * avatarClick.
     */
    public interface OnIconClickListener {
        void avatarClick(ShortVideo shortVideo);

        void musicClick(ShortVideo shortVideo);

        void giftClick(ShortVideo shortVideo);

        void replyClick(ShortVideo shortVideo);

        void shareClick(ShortVideo shortVideo);

        void loveClick(ShortVideo shortVideo);

        void focusClick(ShortVideo shortVideo);

        void shopClick(ShortVideo shortVideo);

        void serviceClick(ShortVideo shortVideo);
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }

    /**
     * onPlayClick fires on a confirmed single tap. onStopScroll fires on every horizontal scroll
     * step, before the view moves.
     */
    public interface OnOutGestureListener {
        void onPlayClick();
        void onStopScroll();
    }
}
