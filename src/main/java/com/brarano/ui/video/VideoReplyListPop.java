/*
 * Shows one video comment in a full-screen popup, with its header details above a paged list of
 * replies, and wires the like, reply and delete actions. Network calls, the token and all actions
 * on the comment itself go through the owning CommentListPop, so this class only keeps list state
 * and refreshes views. showPop must be called first, because every other method and click handler
 * reads mComment. Paging is driven by page, aidPage, canLoadMore and isLoading: the scroll
 * listener requests the next page, and the response callbacks update or roll back these fields.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.Comment;
import com.brarano.model.ListModel;
import com.brarano.model.Reply;
import com.brarano.net.JsonCallback;
import com.brarano.ui.ReplyLvAdapter;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class VideoReplyListPop {

    @BindView(R.id.v_blank)
    View vBlank;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.avatar)
    ImageView ivAvatar;
    @BindView(R.id.nickname)
    TextView tvNickname;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.v_good)
    LinearLayout vGood;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.remove)
    TextView vRemove;
    @BindView(R.id.count)
    TextView vCount;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Owner that supplies netWorker, the token and the comment-level like, remove and add-reply
     * actions.
     */
    private CommentListPop commentPop;
    private View root;
    private PopupWindow popup;
    private Context context;

    /******************************************************************************/
    // fields

    private int page, aidPage;
    private boolean canLoadMore;   // can load more, for list
    private boolean noMoreShowed;   // "no more" toast already shown
    /**
     * Set before a load-more or page-0 request and cleared in onFinish, so repeated idle scroll
     * events at the bottom cannot start overlapping requests.
     */
    private boolean isLoading;

    /**
     * Comment whose replies are shown; null means the next showPop reloads everything, even for
     * the same comment.
     */
    private Comment mComment;
    private ArrayList<Reply> replies = new ArrayList<>();
    private ReplyLvAdapter adapter;

    public VideoReplyListPop(Context context, CommentListPop commentListPop){
        super();

        this.context = context;
        commentPop = commentListPop;
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        root = LayoutInflater.from(context).inflate(R.layout.pop_video_reply_list, null);
        // Binding has to come before the listeners below, because the view fields stay null until
        // it runs.
        ButterKnife.bind(this, root);
        popup.setContentView(root);

        vBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        vGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen instead of liking.
                if (YjhApplication.getInstance().getLoginInfo() == null) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // Is_top "0" means not yet liked, so a like is added; any other value removes
                    // it, matching setDetail, which shows the liked style only for "1".
                    if ("0".equals(mComment.getIs_top())) {
                        commentPop.commentGoodAddI();
                    } else {
                        commentPop.commentGoodRemoveI();
                    }
                }
            }
        });
        vCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YjhApplication.getInstance().getLoginInfo() == null) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // Empty reply id and client id address the new reply to the comment itself
                    // rather than to one of its replies.
                    showAddReply("", "", mComment.getNickname());
                }
            }
        });
        vRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPop.commentRemoveI();
            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires once scrolling stops with the last row visible; with 20 rows,
                // getLastVisiblePosition() must be 19.
                if (scrollState == SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // From page 2 this sets aidPage=2 and page=3; if the request fails,
                        // onError puts page back to 2.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        replyListI();
                    } else {
                        // The end-of-list toast is shown once per first-page load, because the
                        // page-0 response resets noMoreShowed.
                        if (!noMoreShowed) {
                            ToastUtils.showShort("\u6ca1\u6709\u66f4\u591a\u4e86");
                            noMoreShowed = true;
                        }
                    }
                }
            }

            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
        });
    }

    /******************************************************************************/
    // pop window show/dismiss

    public void showPop(Comment comment) {
        // For the same comment id, the loaded replies and state are kept and the popup is only
        // shown again.
        if (mComment == null || !mComment.getId().equals(comment.getId())) {
            // Pending requests are cancelled through commentPop before state is reset, and the
            // spinner stays visible until replyListI finishes.
            commentPop.cancelNetWork();
            page = aidPage = 0;
            replies.clear();
            freshAdapter();
            bar.setVisibility(View.VISIBLE);
            // The title shows a zero count until the first page's total arrives.
            tvTitle.setText("0\u6761\u56de\u590d");

            mComment = comment;
            setDetail();
            isLoading = true;
            replyListI();
        }
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Clearing mComment makes the next showPop do a full reload.
     */
    public void deleteComment() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
        mComment = null;
    }

    /**
     * Reloads from page 0 while the popup is visible; when it is hidden, it only forgets the
     * comment so the next showPop starts fresh.
     */
    public void refreshData() {
        if (mComment == null) {
            return;
        }
        if (!popup.isShowing()) {
            mComment = null;
            return;
        }
        aidPage = page;
        page = 0;
        isLoading = true;
        replyListI();
    }

    public void freshDetail(Comment comment) {
        if (mComment == null) {
            return;
        }
        if (!popup.isShowing()) {
            mComment = null;
            return;
        }
        // The header is redrawn from the new comment, but the reply list is left as it is.
        mComment = comment;
        setDetail();
    }

    /******************************************************************************/
    // view refresh

    private void setDetail() {
        // Reads mComment, so it must be set first; both the header and the like state come from
        // it.
        ImageWorker.loadCirclePic(context, mComment.getAvatar(), R.mipmap.default_avatar, ivAvatar);
        tvNickname.setText(mComment.getNickname());
        if ("1".equals(mComment.getIs_top())) {
            ivGood.setImageResource(R.mipmap.reply_good_y);
            tvGood.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
        } else {
            ivGood.setImageResource(R.mipmap.reply_good_n);
            tvGood.setTextColor(ContextCompat.getColor(context, R.color.txt_hint));
        }
        tvGood.setText(mComment.getTop_count());
        tvContent.setText(mComment.getContent());
        tvTime.setText(mComment.getCreate_at());
        // Remove is offered only to the comment's owner, and INVISIBLE keeps its layout space.
        if ("1".equals(mComment.getIs_owner())) {
            vRemove.setVisibility(View.VISIBLE);
        } else {
            vRemove.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The adapter is created once, bound to the replies list and given its listener; after that,
     * replies is only changed in place and the adapter is notified.
     */
    private void freshAdapter() {
        if (adapter == null) {
            adapter = new ReplyLvAdapter(this.context, this.replies);
            adapter.setOnReplyOperateListener(new ReplyLvAdapter.OnReplyOperateListener() {
                @Override public void goodAdd() {
                    replyGoodAddI();
                }

                @Override public void goodRemove() {
                    replyGoodRemoveI();
                }

                @Override public void addNewReply() {
                    // Replying to a reply passes that reply's id, client id and nickname, which
                    // come from the adapter's mReply.
                    showAddReply(adapter.mReply.getId(), adapter.mReply.getClient_id(), adapter.mReply.getNickname());
                }

                @Override public void removeThis() {
                    replyRemoveI();
                }
            });
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void showAddReply(String replyId, String clientId, String nickname) {
        commentPop.showAddReply(mComment.getId(), replyId, clientId, nickname);
    }

    /******************************************************************************/
    // net worker

    private void replyListI() {
        // Requests whatever page currently holds, so callers set page before calling; the response
        // decides whether more pages exist.
        commentPop.netWorker.videoReplyList(commentPop.getToken(), mComment.getId(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<Reply>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Reply>>> response) {
                tvTitle.setText(
                        response.body().getInfor().getTotalCount() +
                                "\u6761\u56de\u590d"
                );
                ArrayList<Reply> items = response.body().getInfor().getListItems();
                // Page 0 replaces the list. With a page size of 20, receiving 20 items keeps
                // canLoadMore true, and receiving 7 sets it false.
                if (page == 0) {
                    replies.clear();
                    replies.addAll(items);
                    freshAdapter();
                    if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else {
                    // A later page appends its items; an empty page ends paging and shows the
                    // end-of-list toast.
                    if (items.size() > 0) {
                        replies.addAll(items);
                        freshAdapter();
                        if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        canLoadMore = false;
                        ToastUtils.showShort("\u6ca1\u6709\u66f4\u591a\u4e86");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Reply>>> response) {
                super.onError(response);
                // Undoes the page increment made before the request, so the next bottom scroll
                // retries the same page.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either success or error, so the spinner hides and loading unlocks
                // whatever the outcome.
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void replyGoodAddI() {
        commentPop.netWorker.videoReplyGoodAdd(commentPop.getToken(), adapter.mReply.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // After the server accepts, the local reply is marked liked and its count goes
                // from "4" to "5".
                adapter.mReply.setIs_top("1");
                int count = Integer.parseInt(adapter.mReply.getTop_count()) + 1;
                adapter.mReply.setTop_count(String.valueOf(count));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void replyGoodRemoveI() {
        commentPop.netWorker.videoReplyGoodRemove(commentPop.getToken(), adapter.mReply.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.mReply.setIs_top("0");
                // Turns a count of "5" into "4" once the server confirms the unlike.
                int count = Integer.parseInt(adapter.mReply.getTop_count()) - 1;
                adapter.mReply.setTop_count(String.valueOf(count));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void replyRemoveI() {
        commentPop.netWorker.videoReplyRemove(commentPop.getToken(), adapter.mReply.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Removes the reply object the adapter holds as mReply.
                replies.remove(adapter.mReply);
                adapter.notifyDataSetChanged();

                // The count is recovered from the title by stripping its suffix and parsing, so a
                // title of 5 becomes 4; it never goes below 0.
                int cnt = Integer.parseInt(tvTitle.getText().toString().replace("\u6761\u56de\u590d", ""));
                if (cnt > 0) {
                    cnt -= 1;
                }
                tvTitle.setText(cnt + "\u6761\u56de\u590d");
            }
        });
    }
}
