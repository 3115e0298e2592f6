/*
 * Binds a list of Comment objects to the rows of a ListView, each row showing avatar, nickname,
 * like count and state, content, time, a reply label and a delete button. getView inflates a new
 * row or reuses an old one along with its ViewHolder, and setData then fills the views and
 * installs click handlers on the like area, the reply label and the delete button. Each handler
 * reads the row's Comment back from the clicked view's tag and stores it in the public mComment
 * field. It then calls one of the five no-argument OnCommentOperateListener methods, and the
 * listener finds out which comment was acted on by reading mComment. Liking and writing a first
 * reply need login info; without it the login screen is opened instead.
 */
package com.brarano.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.Comment;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class CommentLvAdapter extends BaseAdapter {


    /**
     * Holds the comment of the most recent click. Every handler assigns it before calling the
     * listener, because the listener methods take no argument. It is null until the first click.
     */
    public Comment mComment;
    /**
     * The constructor keeps the caller's list by reference. Later changes the caller makes to it
     * show up when the ListView redraws, and getCount reads its size directly, so a null list
     * throws there.
     */
    private ArrayList<Comment> comments;
    private Context mContext;
    private OnCommentOperateListener onCommentOperateListener;

    public CommentLvAdapter(Context context, ArrayList<Comment> list) {
        mContext = context;
        comments = list;
    }


    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated. Its
        // ViewHolder stores itself on the row under the TAG_HOLDER key, and the else branch reads
        // it back from there on reuse.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.lvitem_comment_reply, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        // setData runs for both new and recycled rows, so it must reset every view and listener.
        // Any property set in only one branch would carry over from the row's previous comment.
        setData(holder, i);
        return view;
    }


    public void setOnCommentOperateListener(OnCommentOperateListener onCommentOperateListener) {
        this.onCommentOperateListener = onCommentOperateListener;
    }

    private void setData(ViewHolder holder, int i) {
        Comment comment = comments.get(i);
        ImageWorker.loadCirclePic(mContext, comment.getAvatar(), R.mipmap.default_avatar, holder.avatar);
        holder.nickname.setText(comment.getNickname());
        // The like count, icon and color are all set in both branches below, so a recycled row
        // never keeps the previous comment's icon or color.
        holder.tvGood.setText(comment.getTop_count());
        if ("1".equals(comment.getIs_top())) {
            holder.ivGood.setImageResource(R.mipmap.reply_good_y);
            holder.tvGood.setTextColor(ContextCompat.getColor(mContext, R.color.txt_red));
        } else {
            holder.ivGood.setImageResource(R.mipmap.reply_good_n);
            holder.tvGood.setTextColor(ContextCompat.getColor(mContext, R.color.txt_hint));
        }
        holder.content.setText(comment.getContent());
        holder.time.setText(comment.getCreate_at());
        // An empty or "0" reply_count shows the reply prompt. Otherwise the count is shown
        // followed by a suffix, e.g. "3" becomes "3条回复".
        if (StringUtils.isEmpty(comment.getReply_count()) || "0".equals(comment.getReply_count())) {
            holder.count.setText("回复TA");
        } else {
            holder.count.setText(comment.getReply_count() + "条回复");
        }
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The tag is rewritten on every bind, so in a recycled row the click handler reads the
        // comment shown now, not the one the row was first built for.
        holder.vGood.setTag(comment);
        holder.vGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mComment = (Comment) view.getTag();
                if (YjhApplication.getInstance().getLoginInfo() == null) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // Only an is_top of exactly "0" leads to goodAdd. Any other value, including
                    // null or "1", leads to goodRemove, while the icon above turns red only for
                    // "1".
                    if ("0".equals(mComment.getIs_top())) {
                        if (onCommentOperateListener != null) {
                            onCommentOperateListener.goodAdd();
                        }
                    } else {
                        if (onCommentOperateListener != null) {
                            onCommentOperateListener.goodRemove();
                        }
                    }
                }

            }
        });
        holder.count.setTag(comment);
        holder.count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mComment = (Comment) view.getTag();
                // The same empty-or-"0" test as the label picks the action. With no replies, a
                // logged-in user adds the first reply; with replies, the reply list opens without
                // a login check.
                if (StringUtils.isEmpty(mComment.getReply_count()) || "0".equals(mComment.getReply_count())) {
                    if (YjhApplication.getInstance().getLoginInfo() == null) {
                        ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    } else {
                        if (onCommentOperateListener != null) {
                            onCommentOperateListener.addNewReply();
                        }
                    }
                } else {
                    if (onCommentOperateListener != null) {
                        onCommentOperateListener.toReplyList();
                    }
                }
            }
        });
        // INVISIBLE rather than GONE keeps the delete button's space in the layout, so rows line
        // up whether or not the user owns the comment.
        if ("1".equals(comment.getIs_owner())) {
            holder.remove.setVisibility(View.VISIBLE);
        } else {
            holder.remove.setVisibility(View.INVISIBLE);
        }
        holder.remove.setTag(comment);
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mComment = (Comment) view.getTag();
                if (onCommentOperateListener != null) {
                    onCommentOperateListener.removeThis();
                }
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good)
        TextView tvGood;
        @BindView(R.id.v_good)
        LinearLayout vGood;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.remove)
        TextView remove;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }

    /**
     * These callbacks fire on row clicks. None takes a parameter, so implementations read mComment
     * on this adapter to find the comment involved.
     */
    public interface OnCommentOperateListener {
        void toReplyList();

        void goodAdd();

        void goodRemove();

        void addNewReply();

        void removeThis();
    }
}
