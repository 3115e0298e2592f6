/*
 * Shows one discussion post, passed in as the serialized "blog" intent extra. The author, text and
 * media sit in a header above a paged ListView of comments. afterCreated builds the header, fills
 * the bottom-bar counts, attaches the CommentLvAdapter and requests page 0. Scrolling to the end
 * fetches further pages through commentListI, which shares the page, aidPage, isLoading and
 * canLoadMore fields with the scroll listener. Follow, like, share and comment actions call
 * netWorker and, on success, update the in-memory Blog or the adapter's mComment and redraw.
 * EventBus events reload comments after a reply is posted and hide the follow button when the
 * logged-in user is the author.
 */
package com.brarano.ui.blog;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.Blog;
import com.brarano.model.Comment;
import com.brarano.model.ImageDto;
import com.brarano.model.ListModel;
import com.brarano.model.ShareDto;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.CommentLvAdapter;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.util.ImageWorker;
import com.brarano.view.SharePop;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inspur.fkh.video.player.JzStd;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讨论帖子详情
 */
public class BlogDetailActivity extends YjhActivity {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Width in pixels given to each post image, the screen width minus 20dp; addHeader uses it to
     * scale image heights.
     */
    private int picWidth;
    /**
     * The post being shown, set once from the intent; the follow and like callbacks mutate it in
     * place so the UI can be redrawn from it.
     */
    private Blog blog;
    private ViewHolder viewHolder;
    /**
     * Share payload fetched on the first share tap; once it is non-null, later taps open the popup
     * without another request.
     */
    private ShareDto shareDto;
    private SharePop sharePop;
    /**
     * Zero-based index of the comment page last requested; aidPage keeps the previous value so a
     * failed request can roll page back.
     */
    private int page = 0;
    private int aidPage = 0;
    /**
     * noMoreShowed limits the scroll listener's "no more" toast to once per reload, isLoading
     * blocks overlapping page requests, and canLoadMore is true only when the last page came back
     * full.
     */
    private boolean noMoreShowed, isLoading, canLoadMore;
    /**
     * Backing list shared with the adapter; it is mutated in place and never replaced, so
     * notifyDataSetChanged sees every change.
     */
    private ArrayList<Comment> comments = new ArrayList<>();
    private CommentLvAdapter adapter;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Example: on a 1080 px wide screen at density 3, 20dp is 60 px, so picWidth is 1020.
        picWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
        // The extra must be present, because every later step dereferences blog.
        blog = (Blog) getIntent().getSerializableExtra("blog");
        tvTitle.setText("详情");
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Acts only when scrolling stops with the last row visible; getCount includes the
                // header row, so with one header and 10 comments the last position is 10.
                if (scrollState == SCROLL_STATE_IDLE && (absListView.getLastVisiblePosition() == absListView.getCount() - 1)) {
                    if (isLoading) {
                        return;
                    }

                    if (canLoadMore) {
                        // Saves the current page before advancing so onError can restore it; for
                        // example page 2 becomes 3, and a failure puts it back to 2.
                        aidPage = page;
                        ++page;
                        isLoading = true;
                        commentListI();
                    } else {
                        // The toast shows once, until the next page-0 load clears noMoreShowed.
                        if (!noMoreShowed) {
                            ToastUtils.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        // The header is added before freshAdapter sets the adapter, so it takes position 0 and the
        // first comment is position 1, which the v_reply tap relies on.
        addHeader();
        freshCount();
        freshAdapter();
        getComments();
        // Registration comes last, after the header views and adapter that onMessageEvent touches
        // exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_detail;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video whenever the screen leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no events arrive at a destroyed activity; the
        // share SDK's hold on this activity is released too.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, for example to leave fullscreen, the
        // activity stays open.
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK before handling this screen's own request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 看回复
        if (resultCode == -1 && requestCode == 1 && adapter.mComment != null) {
            comments.remove(adapter.mComment);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_input, R.id.v_reply, R.id.v_top, R.id.v_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_input:
                // Posting a top-level comment needs a login; a guest is sent to the login screen
                // and nothing else happens.
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    return;
                }

                Intent intent = new Intent(this, BlogReplyAddActivity.class);
                // type 1 with topic_id targets the post itself; addNewReply sends type 2 with a
                // comment_id instead.
                intent.putExtra("type", 1);
                intent.putExtra("topic_id", blog.getId());
                startActivity(intent);
                overridePendingTransition(R.anim.push_bottom_in, 0);
                break;
            case R.id.v_reply:
                // Position 0 is the header, so position 1 scrolls to the first comment.
                lv.setSelection(1);
                break;
            case R.id.v_top:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    return;
                }

                // is_love is a string: "0" sends the like request, and any other value, null
                // included, sends the remove request.
                if ("0".equals(blog.getIs_love())) {
                    blogLoveAddI();
                } else {
                    blogLoveRemoveI();
                }
                break;
            case R.id.v_share:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    return;
                }

                // The share data is fetched once; shareGetI opens the popup itself after storing
                // the response.
                if (shareDto == null) {
                    shareGetI();
                } else {
                    showShare();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            // A reply was posted on another screen. Clearing the selected comment keeps a later
            // reply-list result from removing a row of the replaced list, and reloading page 0
            // shows the new reply.
            case BLOG_REPLY_ADD:
                adapter.mComment = null;
                getComments();
                break;
            case LOGIN:
                // This only hides the follow button, never shows it, and unlike addHeader it does
                // not check getUser_2 for null.
                if (getUser_2().getId().equals(blog.getClient_id())) {
                    viewHolder.focus.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    private void addHeader() {
        // Inflated with the list as parent but not attached, so its layout params suit the
        // ListView; addHeaderView attaches it at the end of this method.
        View header = LayoutInflater.from(this).inflate(R.layout.header_blog_detail, lv, false);
        viewHolder = new ViewHolder(header);
        ImageWorker.loadCirclePic(this, blog.getAvatar(), R.mipmap.default_avatar, viewHolder.avatar);
        viewHolder.nickname.setText(blog.getNickname());
        viewHolder.time.setText(blog.getCreate_at());
        viewHolder.type.setText(blog.getType_name());
        viewHolder.content.setText(blog.getSummary());

        // "1" shows the followed style; any other value shows the follow prompt.
        if ("1".equals(blog.getIs_focus())) {
            viewHolder.focus.setText("已关注");
            viewHolder.focus.setBackgroundResource(R.drawable.blog_focus_y);
            viewHolder.focus.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
        } else {
            viewHolder.focus.setText("+关注");
            viewHolder.focus.setBackgroundResource(R.drawable.blog_focus_n);
            viewHolder.focus.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
        }

        // The button is hidden when the logged-in user wrote the post; INVISIBLE rather than GONE
        // keeps its space in the row.
        if (getUser_2() != null && getUser_2().getId().equals(blog.getClient_id())) {
            viewHolder.focus.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.focus.setVisibility(View.VISIBLE);
        }
        viewHolder.focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    return;
                }

                // Only "0" sends a follow request; any other value unfollows, a different test
                // from the "1" check used for the initial style.
                if ("0".equals(blog.getIs_focus())) {
                    focusAddI();
                } else {
                    focusRemoveI();
                }
            }
        });

        viewHolder.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // 显示图片&&视频
        ArrayList<ImageDto> picList = new ArrayList<>();
        // When the post has a video, its cover goes first as an item flagged as video, ahead of
        // the images.
        if (blog.getImageItems() != null) {
            picList.addAll(blog.getImageItems());
        }
        if (!StringUtils.isEmpty(blog.getAli_video_id())) {
            picList.add(0, new ImageDto(blog.getCover(), blog.getVideo_cover(), true));
        }
        // The container is emptied first so rows are never duplicated.
        viewHolder.layout.removeAllViews();
        if (picList.size() > 0) {
            viewHolder.layout.setVisibility(View.VISIBLE);
            for (ImageDto imageDto : picList) {
                // Inflated with no parent, so the item root's own layout params are dropped; the
                // height set below still applies because it is on the child image view.
                View picView = LayoutInflater.from(this).inflate(R.layout.item_blog_pic, null);
                PicHolder picHolder = new PicHolder(picView);
                // 封面
                if (imageDto.isVideo()) {
                    picHolder.btn.setVisibility(View.VISIBLE);
                } else {
                    picHolder.btn.setVisibility(View.GONE);
                    // 动态设置图片高度
                    if (!StringUtils.isTrimEmpty(imageDto.getImg_width())
                            && !StringUtils.isTrimEmpty(imageDto.getImg_height())) {
                        int imgW = Integer.parseInt(imageDto.getImg_width());
                        int imgH = Integer.parseInt(imageDto.getImg_height());
                        picHolder.pic.getLayoutParams().height = picWidth * imgH / imgW;
                    }
                }
                ImageWorker.loadPic(this, imageDto.getImg_url(), R.mipmap.default_image, picHolder.pic);
                // The DTO is stored on the view so the click handler can tell a video cover from a
                // plain image; only video covers respond.
                picHolder.pic.setTag(R.id.TAG_VIEW, imageDto);
                picHolder.pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((ImageDto) v.getTag(R.id.TAG_VIEW)).isVideo()) {
                            // Plays the post's video id fullscreen with an empty title.
                            JzStd.startFullscreen(BlogDetailActivity.this, JzStd.class,
                                    blog.getAli_video_id(), "");
                        }
                    }
                });
                viewHolder.layout.addView(picView);
            }
        }

        // Passing false makes the header unselectable, so taps on it never reach the list's item
        // handling.
        lv.addHeaderView(header, null, false);
    }

    private void freshCount() {
        // Counts arrive as strings and are formatted by BaseUtil.trans2w with the 万 suffix.
        tvReply.setText(BaseUtil.trans2w(blog.getReply_count(), "万"));
        tvTop.setText(BaseUtil.trans2w(blog.getLove_count(), "万"));
        // A liked post shows its like count in red, otherwise in black.
        if ("1".equals(blog.getIs_love())) {
            ivTop.setImageResource(R.mipmap.blog_good_y);
            tvTop.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
        } else {
            ivTop.setImageResource(R.mipmap.blog_good_n);
            tvTop.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        }
        tvShare.setText(BaseUtil.trans2w(blog.getShare_count(), "万"));
    }

    private void freshAdapter() {
        // The first call creates and attaches the adapter; later calls only refresh it, since
        // comments stays the same list.
        if (adapter == null) {
            adapter = new CommentLvAdapter(this, comments);
            // Every handler here acts on adapter.mComment, the comment the adapter holds as
            // selected, so it must be set before any of these callbacks fires.
            adapter.setOnCommentOperateListener(new CommentLvAdapter.OnCommentOperateListener() {
                @Override
                public void goodAdd() {
                    commentGoodAddI();
                }

                @Override
                public void goodRemove() {
                    commentGoodRemoveI();
                }

                @Override
                public void addNewReply() {
                    Intent intent = new Intent(BlogDetailActivity.this, BlogReplyAddActivity.class);
                    // type 2 targets a comment; reply_id and client_id are sent empty, and
                    // to_nickname carries the comment author's name.
                    intent.putExtra("type", 2);
                    intent.putExtra("comment_id", adapter.mComment.getId());
                    intent.putExtra("reply_id", "");
                    intent.putExtra("client_id", "");
                    intent.putExtra("to_nickname", adapter.mComment.getNickname());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_bottom_in, 0);
                }

                @Override
                public void toReplyList() {
                    Intent intent = new Intent(BlogDetailActivity.this, BlogReplyListActivity.class);
                    intent.putExtra("comment", adapter.mComment);
                    // Request code 1 is matched in onActivityResult.
                    startActivityForResult(intent, 1);
                }

                @Override
                public void removeThis() {
                    commentRemoveI();
                }
            });
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void getComments() {
        // Resets to page 0 and keeps the old page in aidPage so a failed reload restores it;
        // onSuccess for page 0 replaces the list instead of appending.
        aidPage = page;
        page = 0;
        commentListI();
    }

    private void showShare() {
        // The popup and its listener are built once and reused on later taps.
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

    private void toShare(SHARE_MEDIA share_media) {
        // Requires shareDto to be non-null; it is only reached through showShare after shareGetI
        // has filled it.
        UMImage umImage = new UMImage(this, shareDto.getShare_image_url());

        UMWeb web = new UMWeb(shareDto.getShare_link());
        web.setTitle(shareDto.getShare_title());
        web.setThumb(umImage);
        web.setDescription(shareDto.getShare_content());
        new ShareAction(this).setPlatform(share_media)
                .withMedia(web).setCallback(new UMShareListener() {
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

    private void commentListI() {
        // The page number is sent as a string, and a response is ignored if page has changed
        // since the request was sent.
        final int requestPage = page;
        netWorker.blogCommentList(getToken(), blog.getId(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<Comment>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Comment>>> response) {
                if (requestPage != page) {
                    return;
                }
                ArrayList<Comment> list = response.body().getInfor().getListItems();
                // A full page of sys_pagesize items means more may follow: with a page size of 10,
                // 10 items keep canLoadMore true and 7 set it false.
                if (page == 0) {
                    comments.clear();
                    comments.addAll(list);
                    freshAdapter();
                    if (list.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    // A fresh list lets the "no more" toast show again.
                    noMoreShowed = false;
                } else {
                    if (list.size() > 0) {
                        comments.addAll(list);
                        freshAdapter();
                        if (list.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page ends paging and shows the toast directly, without
                        // setting noMoreShowed.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Comment>>> response) {
                super.onError(response);
                // Rolls back to the page before this request, so the next scroll to the end
                // retries it.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the scroll listener can request again.
                isLoading = false;
            }
        });
    }

    private void focusAddI() {
        netWorker.clientFocusAdd(getToken(), blog.getClient_id(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Local state changes only after the server accepts, and it uses the same followed
                // styling as addHeader.
                blog.setIs_focus("1");
                viewHolder.focus.setText("已关注");
                viewHolder.focus.setBackgroundResource(R.drawable.blog_focus_y);
                viewHolder.focus.setTextColor(ContextCompat.getColor(BlogDetailActivity.this, R.color.txt_hint));
            }
        });
    }

    private void focusRemoveI() {
        // The remove endpoint takes a JSON array of user ids, here with one element;
        // blogLoveRemoveI does the same with post ids.
        String[] uids = new String[]{blog.getClient_id()};
        netWorker.clientFocusRemove(getToken(), JsonConvert.toJson(uids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                blog.setIs_focus("0");
                viewHolder.focus.setText("+关注");
                viewHolder.focus.setBackgroundResource(R.drawable.blog_focus_n);
                viewHolder.focus.setTextColor(ContextCompat.getColor(BlogDetailActivity.this, R.color.txt_red));
            }
        });
    }

    private void blogLoveAddI() {
        netWorker.blogLoveAdd(getToken(), blog.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                blog.setIs_love("1");
                // The count is a string that is parsed, raised by one and written back, so "12"
                // becomes "13"; freshCount then redraws the bar.
                int count = Integer.parseInt(blog.getLove_count());
                ++count;
                blog.setLove_count(String.valueOf(count));
                freshCount();
            }
        });
    }

    private void blogLoveRemoveI() {
        String[] ids = new String[]{blog.getId()};
        netWorker.blogLoveRemove(getToken(), JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                blog.setIs_love("0");
                int count = Integer.parseInt(blog.getLove_count());
                --count;
                blog.setLove_count(String.valueOf(count));
                freshCount();
            }
        });
    }

    private void commentRemoveI() {
        // The progress dialog is shown from onStart to onFinish, so it covers both outcomes.
        netWorker.blogCommentRemove(getToken(), adapter.mComment.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Removes the selected comment from the shared list by equality, then redraws.
                comments.remove(adapter.mComment);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void commentGoodAddI() {
        netWorker.blogCommentGoodAdd(getToken(), adapter.mComment.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // is_top and top_count are changed in place on adapter.mComment, so "4" becomes
                // "5" and the row redraws from the same object.
                adapter.mComment.setIs_top("1");
                int count = Integer.parseInt(adapter.mComment.getTop_count());
                ++count;
                adapter.mComment.setTop_count(String.valueOf(count));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void commentGoodRemoveI() {
        netWorker.blogCommentGoodRemove(getToken(), adapter.mComment.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.mComment.setIs_top("0");
                int count = Integer.parseInt(adapter.mComment.getTop_count());
                --count;
                adapter.mComment.setTop_count(String.valueOf(count));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void shareGetI() {
        netWorker.blogShare(getToken(), blog.getId(), new JsonCallback<BaseModel<ShareDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareDto>> response) {
                // Stored so later share taps skip the request, then the popup opens.
                shareDto = response.body().getInfor();
                showShare();
            }
        });
    }

    /**
     * Header views, bound by ButterKnife from the inflated header_blog_detail layout.
     */
    static class ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.focus)
        TextView focus;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.report)
        TextView report;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One media row: the image and the overlay btn, which is visible only for video covers.
     */
    static class PicHolder {
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.btn)
        ImageView btn;

        PicHolder(View view) {
            ButterKnife.bind(this, view);
            // The corner radius of 5 is applied once, at bind time, so every media row gets it.
            pic.setRadius(5);
        }
    }
}
