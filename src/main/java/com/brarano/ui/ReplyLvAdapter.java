/*
 * Fills a ListView with replies. Each row shows an avatar, nickname, like count and like state,
 * time and HTML-formatted content with an optional quoted reply, plus a remove action for the
 * user's own replies. Rows are recycled through a ViewHolder stored in the row's tag. Taps on
 * like, reply count and remove store the tapped Reply in the public field mReply and then call the
 * matching no-argument method of OnReplyOperateListener, which must read mReply to know which
 * reply is meant. A logged-out user who taps like or reply is sent to the login screen instead.
 */
package com.brarano.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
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
import com.brarano.model.Reply;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class ReplyLvAdapter extends BaseAdapter {
    private Context context;
    /**
     * The last reply acted on from a row. It is set just before each listener call and left in
     * place afterwards.
     */
    public Reply mReply;
    /**
     * The caller's list, kept by reference. The caller must notify the adapter after changing it.
     */
    private ArrayList<Reply> replies;
    private OnReplyOperateListener onReplyOperateListener;

    public ReplyLvAdapter(Context context, ArrayList<Reply> replies) {
        this.context = context;
        this.replies = replies;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row builds its own holder, while a recycled row already carries one under
        // TAG_HOLDER.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_comment_reply
                    , parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        setData(holder, position);
        return convertView;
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
            // Stored under TAG_HOLDER so getView can reuse this holder when the row is recycled.
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }

    public void setOnReplyOperateListener(OnReplyOperateListener onReplyOperateListener) {
        this.onReplyOperateListener = onReplyOperateListener;
    }

    private void setData(ViewHolder holder, int position) {
        final Reply model = replies.get(position);

        ImageWorker.loadCirclePic(context, model.getAvatar(), R.mipmap.default_avatar
                , holder.avatar);
        holder.nickname.setText(model.getNickname());
        holder.tvGood.setText(model.getTop_count());
        // Only an is_top of "1" shows the highlighted like icon and red count; any other value
        // shows the plain style.
        if ("1".equals(model.getIs_top())) {
            holder.ivGood.setImageResource(R.mipmap.reply_good_y);
            holder.tvGood.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
        } else {
            holder.ivGood.setImageResource(R.mipmap.reply_good_n);
            holder.tvGood.setTextColor(ContextCompat.getColor(context, R.color.txt_hint));
        }

        holder.time.setText(model.getCreate_at());

        // The content is treated as HTML. When both quoted fields are present, the quote is
        // appended: content ok, at_nickname sam and at_content hi give ok, then a coloured //@sam,
        // then a grey hi.
        StringBuilder contentStr = new StringBuilder(model.getContent());
        if (!StringUtils.isEmpty(model.getAt_nickname())
                && !StringUtils.isEmpty(model.getAt_content())) {
            contentStr.append("<font color='#E0222F'>")
                    .append("//@").append(model.getAt_nickname())
                    .append("</font>")
                    .append("<font color='#777777'>")
                    .append(model.getAt_content())
                    .append("</font>");
        }

        holder.content.setText(Html.fromHtml(contentStr.toString()));

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tags are reset on every bind, so a recycled row's listener reads the reply now shown,
        // not the one the row first displayed.
        holder.vGood.setTag(model);
        holder.vGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReply = (Reply) v.getTag();
                if (YjhApplication.getInstance().getLoginInfo() == null) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // An is_top of "0" asks to add a like; any other value asks to remove it.
                    if ("0".equals(mReply.getIs_top())) {
                        if (onReplyOperateListener != null) {
                            onReplyOperateListener.goodAdd();
                        }
                    } else {
                        if (onReplyOperateListener != null) {
                            onReplyOperateListener.goodRemove();
                        }
                    }
                }
            }
        });

        holder.count.setTag(model);
        holder.count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReply = (Reply) v.getTag();
                if (YjhApplication.getInstance().getLoginInfo() == null) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    if (onReplyOperateListener != null) {
                        //外部提交回复
                        onReplyOperateListener.addNewReply();
                    }
                }
            }
        });

        if ("1".equals(model.getIs_owner())) {
            holder.remove.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so rows line up whether or not it is shown.
            holder.remove.setVisibility(View.INVISIBLE);
        }
        holder.remove.setTag(model);
        // Remove has no login check. The button is visible only for replies whose is_owner is "1".
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReply = (Reply) v.getTag();
                if (onReplyOperateListener != null) {
                    onReplyOperateListener.removeThis();
                }
            }
        });
    }

    /**
     * The callbacks carry no arguments; the reply concerned is in mReply of the adapter that fired
     * them.
     */
    public interface OnReplyOperateListener {
        void removeThis();

        void goodAdd();

        void goodRemove();

        void addNewReply();
    }
}
