/*
 * Shows the comment list of a short video in a full-screen popup, with paging, adding comments and
 * replies, deleting, and liking. The constructor builds the popup, its views and the two child
 * popups once. showPop then loads page 0 through commentListI. Scrolling to the last row asks for
 * the next page. Paging runs on page, aidPage, isLoading and canLoadMore, shared by the scroll
 * listener and the list callback: aidPage keeps the page to fall back to if a request fails. Every
 * action on one comment works on adapter.mComment, which CommentLvAdapter sets before it calls
 * back.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.Comment;
import com.brarano.model.ListModel;
import com.brarano.model.LoginInfo;
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.net.NetWorker;
import com.brarano.ui.CommentLvAdapter;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class CommentListPop {
    private Context context;

    /**
     * Created with this instance, so that cancelNetWork can cancel its requests by tag.
     */
    public NetWorker netWorker;
    private CommentLvAdapter adapter;
    private VideoReplyAddPop addPop;
    private View root;
    private View v_blank;
    private TextView tv_count;
    private View v_close;
    private ListView lv;
    private View v_input;
    private View bar;

    private VideoReplyListPop replyPop;

    private ShortVideo shortVideo;
    private ArrayList<Comment> comments = new ArrayList<>();

    private PopupWindow popup;

    private int page;
    /**
     * Page to restore when a list request fails; it is saved before page changes.
     */
    private int aidPage;
    private boolean isLoading;//正在加载
    /**
     * Number of the latest list request; responses to older list requests are ignored.
     */
    private int listRequest;
    private boolean canLoadMore;//还有更多
    private boolean noMoreShowed;//显示没有更多了
    private KProgressHUD progressBar;

    public CommentListPop(Context context) {
        this.context = context;
        netWorker = new NetWorker(this);

        progressBar = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        popup = new PopupWindow(context);
        popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // The background is fully transparent and the size matches the screen, so the layout's
        // blank area shows through and is what dismisses the popup.
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the popup during an add, reply or delete request also hides the
                // progress dialog, so it is not left over the screen.
                if (progressBar.isShowing())
                    progressBar.dismiss();
            }
        });

        root = LayoutInflater.from(context).inflate(R.layout.pop_video_comment, null);
        v_blank = root.findViewById(R.id.blank);
        tv_count = root.findViewById(R.id.count);
        v_close = root.findViewById(R.id.close);
        lv = root.findViewById(R.id.lv);
        bar = root.findViewById(R.id.bar);
        v_input = root.findViewById(R.id.input);

        popup.setContentView(root);

        v_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        v_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        v_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs a login: without login info the login screen opens in place of the
                // input popup.
                if (YjhApplication.getInstance().getLoginInfo() == null) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    addPop.addCommentShow();
                }
            }
        });

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Loading more starts only when scrolling stops with the last row visible, not on
                // every scroll frame.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {

                    // isLoading stops a second request for the same page until onFinish clears the
                    // flag.
                    if (isLoading) return;

                    if (canLoadMore) {
                        // For example, with page 1 this saves aidPage = 1 and asks for page 2; if
                        // that request fails, onError sets page back to 1.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        commentListI();
                    } else {
                        // The no-more toast is shown once per list load; the flag is reset only
                        // when page 0 loads again.
                        if (!noMoreShowed) {
                            ToastUtils.showShort("没有更多了");
                            noMoreShowed = true;
                        }

                    }
                }
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });

        addPop = new VideoReplyAddPop(context, this);
        replyPop = new VideoReplyListPop(context, this);
    }


    public void showPop(ShortVideo shortVideo) {
        // The list reloads only for a different video, compared by id, or after resetVideo has
        // cleared the current one. Reopening the same video shows the list already held.
        if (this.shortVideo == null || !this.shortVideo.getId().equals(shortVideo.getId())) {

            // Requests still running for the previous video are cancelled first, so their results
            // cannot fill this video's list.
            cancelNetWork();

            page = 0;
            aidPage = 0;
            comments.clear();
            freshAdapter();
            bar.setVisibility(View.VISIBLE);

            this.shortVideo = shortVideo;
            tv_count.setText("0条评论");

            isLoading = true;
            commentListI();
        }

        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Reloads from page 0 after a post and keeps the last loaded page in aidPage, so a failed
     * reload goes back to the same page count.
     */
    private void freshData() {
        if (!isLoading) aidPage = page;
        page = 0;
        isLoading = true;

        commentListI();
    }

    private void freshAdapter() {
        // The adapter is made once, on the first call, and wraps the comments list itself. Later
        // calls only notify it, so the list must always be changed in place and never replaced.
        if (adapter == null) {
            adapter = new CommentLvAdapter(context, comments);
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
                    // A reply to the top-level comment passes empty query and aid values and takes
                    // its nickname from the selected comment.
                    showAddReply(adapter.mComment.getId(), "", "", adapter.mComment.getNickname());
                }

                @Override
                public void toReplyList() {
                    replyPop.showPop(adapter.mComment);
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

    public void cancelNetWork() {
        // Cancels every OkGo request whose tag is this instance.
        OkGo.getInstance().cancelTag(this);
    }

    public String getToken() {
        LoginInfo loginInfo = YjhApplication.getInstance().getLoginInfo();
        // Without login info the token sent is an empty string.
        return loginInfo == null ? "" : loginInfo.getToken();
    }

    public void showAddReply(String tidString, String query, String aidString, String nickname) {
        addPop.addReplyShow(tidString, query, aidString, nickname);
    }

    public void showAddComment(ShortVideo shortVideo) {
        this.shortVideo = shortVideo;
        addPop.addCommentShow();
    }

    public void resetVideo() {
        // The video is forgotten only while the popup is hidden, so the next showPop reloads even
        // for the same id.
        if (!popup.isShowing()) this.shortVideo = null;
    }

    private void commentListI() {
        final int request = ++listRequest;
        netWorker.videoCommentList(getToken(), shortVideo.getId(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<Comment>>>() {

            @Override
            public void onSuccess(Response<BaseModel<ListModel<Comment>>> response) {
                if (request != listRequest) return;
                tv_count.setText(response.body().getInfor().getTotalCount() + "条评论");


                ArrayList<Comment> videoComments = response.body().getInfor().getListItems();

                // Page 0 replaces the whole list. Later pages are appended to it.
                if (page == 0) {
                    comments.clear();

                    comments.addAll(videoComments);
                    freshAdapter();

                    // A page smaller than the system page size is taken as the last one. For
                    // example, with a page size of 10, a response of 7 comments sets canLoadMore
                    // to false.
                    if (videoComments.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }

                    noMoreShowed = false;
                } else {
                    if (videoComments.size() > 0) {
                        comments.addAll(videoComments);
                        freshAdapter();

                        if (videoComments.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page ends paging and shows the no-more toast directly.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }

            }

            @Override
            public void onError(Response<BaseModel<ListModel<Comment>>> response) {
                super.onError(response);
                if (request != listRequest) return;
                // A failed request puts page back to the value saved before it, so the same page
                // is asked for next time.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (request != listRequest) return;
                // Runs after success or error, so the loading bar and the isLoading flag are
                // always reset.
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    public void commentAddI(String query) {
        netWorker.videoCommentAdd(getToken(), shortVideo.getId(), query, new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("发布成功");

                addPop.clearEditFocus();
                addPop.dismiss();

                //如果当前窗口没被关闭就刷新数据
                if (popup.isShowing()) freshData();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    public void replyAddI(String tidString, String query, String aidString, String nickname) {
        netWorker.videoReplyAdd(getToken(), tidString, nickname, aidString, query, new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("发布成功");

                addPop.clearEditFocus();
                addPop.dismiss();

                //直接刷新列表
                freshData();
                replyPop.refreshData();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    public void commentRemoveI() {
        final Comment comment = adapter.mComment;
        netWorker.videoCommentRemove(getToken(), comment.getId(), new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The comment is removed by object from the same list the adapter shows, and the
                // reply popup is told to drop its view of it.
                comments.remove(comment);
                adapter.notifyDataSetChanged();

                replyPop.deleteComment();

                // The new count comes from the label text, which this class always writes as a
                // number followed by "条评论". For example, "12条评论" becomes 11, and a count of 0
                // stays at 0.
                int count = Integer.parseInt(tv_count.getText().toString().replace("条评论", ""));
                if (count > 0) {
                    count--;
                }
                tv_count.setText(count + "条评论");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    public void commentGoodAddI() {
        final Comment comment = adapter.mComment;
        netWorker.videoCommentGoodAdd(getToken(), comment.getId(), new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The like is applied locally after the server accepts it: is_top becomes "1" and
                // the count string goes up by one, for example "4" to "5". The reply popup's
                // detail is then updated to match.
                comment.setIs_top("1");

                int goodCount = Integer.parseInt(comment.getTop_count());
                goodCount += 1;

                comment.setTop_count(String.valueOf(goodCount));

                adapter.notifyDataSetChanged();

                replyPop.freshDetail(comment);
            }
        });
    }

    public void commentGoodRemoveI() {
        final Comment comment = adapter.mComment;
        netWorker.videoCommentGoodRemove(getToken(), comment.getId(), new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Reverses commentGoodAddI on the local copy: is_top becomes "0" and the count
                // string drops by one.
                comment.setIs_top("0");

                int goodCount = Integer.parseInt(comment.getTop_count());
                goodCount -= 1;

                comment.setTop_count(String.valueOf(goodCount));

                adapter.notifyDataSetChanged();

                replyPop.freshDetail(comment);
            }
        });
    }
}
