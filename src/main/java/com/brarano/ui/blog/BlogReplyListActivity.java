/*
 * Shows one blog comment as a header (avatar, nickname, like state, text, time, delete button)
 * above a paged list of its replies, and lets the user like or unlike the comment and its replies,
 * reply, and delete. afterCreated reads the Comment from the intent, fills the header, loads page
 * 0 through getList, and registers for EventBus; scrolling to the bottom fetches later pages
 * through replyListI. The fields page, aidPage, canLoadMore, isLoading and noMoreShowed are shared
 * between the scroll listener and the request callbacks. aidPage keeps the previous page so that a
 * failed request can roll page back. Reply actions all operate on the adapter's mReply.
 */
package com.brarano.ui.blog;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.Comment;
import com.brarano.model.ListModel;
import com.brarano.model.Reply;
import com.brarano.net.JsonCallback;
import com.brarano.ui.ReplyLvAdapter;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.EventModel;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlogReplyListActivity extends YjhActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.avatar)
    ImageView ivAvatar;
    @BindView(R.id.nickname)
    TextView tvNickname;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.remove)
    TextView vRemove;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Read once from the "comment" extra; every request uses its id, and the like callbacks change
     * it in place rather than reloading it.
     */
    private Comment comment;
    /**
     * 回复列表当前页
     */
    private int page = 0;

    /**
     * 回复列表当前页备份
     */
    private int aidPage = 0;
    /**
     * True only when the last page came back holding at least sys_pagesize items, so another page
     * may exist.
     */
    private boolean canLoadMore;
    /**
     * Set before the scroll listener or getList requests a page and cleared in onFinish, so
     * repeated idle events at the bottom do not start duplicate requests.
     */
    private boolean isLoading;
    /**
     * Limits the scroll listener's "no more" toast to once per refresh; it is reset when page 0
     * loads.
     */
    private boolean noMoreShowed;

    private ReplyLvAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled on page 0 and
     * appended to on later pages, never replaced.
     */
    private ArrayList<Reply> replies = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_reply_list;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // The launching intent must carry a Comment under "comment", because initComment
        // dereferences it straight away.
        comment = ((Comment) getIntent().getSerializableExtra("comment"));

        tvTitle.setText("评论详情");

        initComment();

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling has stopped and the last row is visible. For example,
                // with 20 rows, getLastVisiblePosition must be 19.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // 滚动停止且最后一项可见时，加载下一页
                    if (isLoading)
                        return;
                    if (canLoadMore) {
                        // Saving page before the increment lets onError roll it back. For example,
                        // page 2 becomes aidPage 2 and page 3, and a failure restores page to 2.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        replyListI();
                    } else {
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

        getList();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.v_good, R.id.count, R.id.remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_good:
                // 点赞
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // 如果当前未点，点
                    if ("0".equals(comment.getIs_top())) {
                        commentGoodAddI();
                    } else {
                        // 否则为当前已点，取消
                        commentGoodRemoveI();
                    }
                }
                break;
            case R.id.count:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // A reply to the comment itself sends empty reply_id and client_id, while the
                    // adapter's addNewReply fills these from the tapped reply.
                    Intent intent = new Intent(this, BlogReplyAddActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("comment_id", comment.getId());
                    intent.putExtra("reply_id", "");
                    intent.putExtra("client_id", "");
                    intent.putExtra("to_nickname", comment.getNickname());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_bottom_in, 0);
                }
                break;
            case R.id.remove:
                commentRemoveI();
                break;
        }
    }

    /**
     * Delivered on the main thread. BLOG_REPLY_ADD shows the bar and reloads from page 0 so that a
     * newly posted reply appears; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case BLOG_REPLY_ADD:
                bar.setVisibility(View.VISIBLE);
                getList();
                break;
            default:
                break;
        }
    }

    private void initComment() {
        ImageWorker.loadCirclePic(this, comment.getAvatar(), R.mipmap.default_avatar, ivAvatar);
        tvNickname.setText(comment.getNickname());
        // Only "1" shows the red liked icon, which is the opposite test from the click handler's
        // check for "0".
        if ("1".equals(comment.getIs_top())) {
            ivGood.setImageResource(R.mipmap.reply_good_y);
            tvGood.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
        } else {
            ivGood.setImageResource(R.mipmap.reply_good_n);
            tvGood.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
        }
        tvGood.setText(comment.getTop_count());
        tvContent.setText(comment.getContent());
        tvTime.setText(comment.getCreate_at());

        if ("1".equals(comment.getIs_owner())) {
            vRemove.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's layout space for non-owners.
            vRemove.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Resets to page 0, but keeps the page the list was on in aidPage, so a failed reload restores
     * it instead of leaving page at 0.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        replyListI();
    }

    /**
     * The first call creates the adapter over replies and wires its callbacks. Later calls only
     * notify it, because the adapter already holds the same list.
     */
    private void freshAdapter() {
        if (adapter == null) {
            adapter = new ReplyLvAdapter(this, replies);
            adapter.setOnReplyOperateListener(new ReplyLvAdapter.OnReplyOperateListener() {
                @Override
                public void goodAdd() {
                    replyGoodAddI();
                }

                @Override
                public void goodRemove() {
                    replyGoodRemoveI();
                }

                @Override
                public void addNewReply() {
                    Intent intent = new Intent(BlogReplyListActivity.this, BlogReplyAddActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("comment_id", comment.getId());
                    // Uses the tapped reply's id, client id and nickname, so the new reply is
                    // addressed to that reply's author.
                    intent.putExtra("reply_id", adapter.mReply.getId());
                    intent.putExtra("client_id", adapter.mReply.getClient_id());
                    intent.putExtra("to_nickname", adapter.mReply.getNickname());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_bottom_in, 0);
                }

                @Override
                public void removeThis() {
                    replyRemoveI();
                }
            });
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests whatever page holds at call time. Page 0 replaces the list, and any other page
     * appends to it.
     */
    private void replyListI() {
        netWorker.blogReplyList(getToken(), comment.getId(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<Reply>>>() {

            @Override
            public void onSuccess(Response<BaseModel<ListModel<Reply>>> response) {
                // This local replies shadows the field, which is why the field is reached through
                // BlogReplyListActivity.this.
                ArrayList<Reply> replies = response.body().getInfor().getListItems();
                if (page == 0) {
                    BlogReplyListActivity.this.replies.clear();
                    BlogReplyListActivity.this.replies.addAll(replies);
                    freshAdapter();

                    // For example, with sys_pagesize 10, a page of 7 items sets canLoadMore to
                    // false and a page of 10 sets it to true. A full final page therefore leads to
                    // one more request that returns empty.
                    if (replies.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    // 刷新后允许再次提示“没有更多了”
                    noMoreShowed = false;
                } else {
                    if (replies.size() > 0) {
                        BlogReplyListActivity.this.replies.addAll(replies);
                        freshAdapter();

                        if (replies.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page is the case reached after a full final page. The
                        // toast here is shown directly, without checking noMoreShowed.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Reply>>> response) {
                super.onError(response);
                // Undoes the increment or reset made before the request, so the next scroll
                // retries the same page.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // onFinish runs after both success and error, so the bar is hidden and isLoading
                // cleared either way.
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    /**
     * On success the header is updated locally without a reload: is_top becomes "1" and top_count
     * is parsed and incremented, for example "5" becomes "6". A non-numeric count throws
     * NumberFormatException.
     */
    private void commentGoodAddI() {
        netWorker.blogCommentGoodAdd(getToken(), comment.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                comment.setIs_top("1");
                int topCount = Integer.parseInt(comment.getTop_count()) + 1;
                comment.setTop_count(String.valueOf(topCount));
                ivGood.setImageResource(R.mipmap.reply_good_y);
                tvGood.setTextColor(ContextCompat.getColor(BlogReplyListActivity.this, R.color.txt_red));
                tvGood.setText(comment.getTop_count());
            }
        });
    }

    /**
     * Mirrors commentGoodAddI: is_top becomes "0" and the parsed count drops by one, for example
     * "6" becomes "5".
     */
    private void commentGoodRemoveI() {
        netWorker.blogCommentGoodRemove(getToken(), comment.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                comment.setIs_top("0");
                int topCount = Integer.parseInt(comment.getTop_count()) - 1;
                comment.setTop_count(String.valueOf(topCount));
                ivGood.setImageResource(R.mipmap.reply_good_n);
                tvGood.setTextColor(ContextCompat.getColor(BlogReplyListActivity.this, R.color.txt_hint));
                tvGood.setText(comment.getTop_count());
            }
        });
    }

    /**
     * progressBar is shown in onStart and dismissed in onFinish. On success the screen waits 1000
     * ms via vTitle.postDelayed, then returns RESULT_OK to its caller and finishes.
     */
    private void commentRemoveI() {
        netWorker.blogCommentRemove(getToken(), comment.getId(), new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);

                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                vTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                progressBar.dismiss();
            }
        });
    }

    /**
     * Deletes the reply the adapter last acted on. On success it is removed from the shared list
     * by object equality and the adapter is refreshed.
     */
    private void replyRemoveI() {
        netWorker.blogReplyRemove(getToken(), adapter.mReply.getId(), new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);

                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                BlogReplyListActivity.this.replies.remove(adapter.mReply);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                progressBar.dismiss();
            }
        });
    }

    /**
     * Marks adapter.mReply as liked and increments its parsed count in place, then refreshes the
     * list rather than reloading it from the server.
     */
    private void replyGoodAddI() {
        netWorker.blogReplyGoodAdd(getToken(), adapter.mReply.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.mReply.setIs_top("1");
                int topCount = Integer.parseInt(adapter.mReply.getTop_count()) + 1;
                adapter.mReply.setTop_count(String.valueOf(topCount));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reverses replyGoodAddI on the same reply: is_top becomes "0" and the count drops by one.
     */
    private void replyGoodRemoveI() {
        netWorker.blogReplyGoodRemove(getToken(), adapter.mReply.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.mReply.setIs_top("0");
                int topCount = Integer.parseInt(adapter.mReply.getTop_count()) - 1;
                adapter.mReply.setTop_count(String.valueOf(topCount));
                adapter.notifyDataSetChanged();
            }
        });
    }
}
