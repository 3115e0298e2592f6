/*
 * RecyclerView version of the comment list. It owns its own list, filled through refreshData or
 * addMoreData, and binds each CommentHolder with the same row layout and click handling as the
 * ListView adapter. A full bind goes through setData, which fills every view and installs
 * handlers. Each handler puts the row's Comment into mComment before calling a no-argument
 * OnCommentOperateListener method. A bind with a payload redraws only the like count and icon, so
 * callers can update a like without reloading the avatar.
 */
package com.brarano.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;

public class CommentRvAdapter extends RecyclerView.Adapter<CommentRvAdapter.CommentHolder> {

    /**
     * Each click handler sets this before the listener call. It is the only way the listener
     * methods learn which comment was clicked.
     */
    public Comment mComment;
    /**
     * Created empty in the constructor and never replaced, so the list returned by getList stays
     * the live backing list.
     */
    private ArrayList<Comment> comments;
    private Context mContext;
    private OnCommentOperateListener onCommentOperateListener;

    public CommentRvAdapter(Context context) {
        mContext = context;
        comments = new ArrayList<>();
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lvitem_comment_reply, viewGroup, false);
        return new CommentHolder(view);
    }


    /**
     * A non-empty payloads list comes from notifyItemChanged with a payload. In that case only the
     * like views are refreshed, and the tags and listeners from the last full bind stay in place.
     * Empty payloads fall back to the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull CommentHolder viewHolder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            // The comment is read again at this position, so the caller must update its is_top and
            // top_count in the list before notifying.
            Comment comment = comments.get(position);
            viewHolder.tvGood.setText(comment.getTop_count());
            if ("1".equals(comment.getIs_top())) {
                viewHolder.ivGood.setImageResource(R.mipmap.reply_good_y);
                viewHolder.tvGood.setTextColor(ContextCompat.getColor(mContext, R.color.txt_red));
            } else {
                viewHolder.ivGood.setImageResource(R.mipmap.reply_good_n);
                viewHolder.tvGood.setTextColor(ContextCompat.getColor(mContext, R.color.txt_hint));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int i) {
        setData(holder, i);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }


    /**
     * CommentHolders are recycled between positions, so this resets every view and listener. A
     * property left unset would show the previous comment's state.
     */
    private void setData(CommentHolder holder, int i) {
        Comment comment = comments.get(i);
        ImageWorker.loadCirclePic(mContext, comment.getAvatar(), R.mipmap.default_avatar, holder.avatar);
        holder.nickname.setText(comment.getNickname());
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
        // An empty or "0" reply_count shows the reply prompt; otherwise, e.g., "12" is shown as
        // "12条回复".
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
        // The tag is reassigned on each bind, so the handler acts on the comment now shown in this
        // recycled holder.
        holder.vGood.setTag(comment);
        holder.vGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mComment = (Comment) view.getTag();
                if (YjhApplication.getInstance().getLoginInfo() == null) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // Exactly "0" means add a like. Any other value, null included, means remove
                    // it, while the icon above turns red only for "1".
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
                // With no replies, a logged-in user adds the first reply and anyone else gets the
                // login screen. With replies, the reply list opens without a login check.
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
        if ("1".equals(comment.getIs_owner())) {
            holder.remove.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so the row layout does not shift between the
            // user's own comments and others'.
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

    public void setOnCommentOperateListener(OnCommentOperateListener onCommentOperateListener) {
        this.onCommentOperateListener = onCommentOperateListener;
    }

    public ArrayList<Comment> getList() {
        return comments;
    }

    /**
     * The list is cleared before the copy, so passing the list returned by getList empties it
     * before addAll and leaves the adapter empty. A null list throws after the clear has already
     * run.
     */
    public void refreshData(ArrayList<Comment> list) {
        comments.clear();
        comments.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the new range. With 10 items and 5 added, the size becomes 15 and
     * the insert starts at 15 - 5 = 10 for 5 items. An empty list notifies a range of zero items.
     */
    public void addMoreData(ArrayList<Comment> list) {
        comments.addAll(list);
        notifyItemRangeInserted(comments.size() - list.size(), list.size());
    }


    /**
     * ButterKnife.bind fills the annotated fields from the item view in the constructor, so they
     * are set before any onBindViewHolder call.
     */
    public class CommentHolder extends RecyclerView.ViewHolder {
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

        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Same five callbacks as the ListView adapter's interface, but a separate type. A listener
     * class must implement each interface to serve both adapters.
     */
    public interface OnCommentOperateListener {
        void toReplyList();

        void goodAdd();

        void goodRemove();

        void addNewReply();

        void removeThis();

    }
}
