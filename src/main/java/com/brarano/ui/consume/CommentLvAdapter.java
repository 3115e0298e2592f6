/*
 * Binds one review per list row: avatar, nickname, a row of star icons, a relative time, spec
 * text, body and an optional picture grid. getView inflates a row only when none is offered for
 * reuse, and it finds the holder again through the R.id.TAG_HOLDER tag that the ViewHolder
 * constructor sets. setUI then rewrites every field from comments.get(i), so no state from an
 * earlier review stays in a recycled row. Stars are built in code by add1Star, and each grid gets
 * a new CommentPicGvAdapter on every bind.
 */
package com.brarano.ui.consume;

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
import com.brarano.ui.YjhActivity;
import com.brarano.ui.order.Comment;
import com.brarano.util.ImageWorker;
import com.brarano.widget.NoScrollGridView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;

public class CommentLvAdapter extends BaseAdapter {

    /**
     * Kept by reference from the constructor, so getCount and setUI always read the caller's
     * current list.
     */
    private ArrayList<Comment> comments;
    private YjhActivity context;

    public CommentLvAdapter(YjhActivity context, ArrayList<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are not exposed as items, so callers must resolve a position against the comment
        // list themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lvitem_consume_comment, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            // Only works because the ViewHolder constructor stores itself under this tag when the
            // row is first inflated.
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, i);
        return view;
    }

    private void setUI(ViewHolder holder, int i) {
        Comment comment = comments.get(i);

        ImageWorker.loadCirclePic(context, comment.getClient_avatar(), R.mipmap.default_avatar, holder.avatar);
        holder.nickname.setText(comment.getNickname());

        // A recycled row still holds the icons of its previous review, so without this clear the
        // star counts would pile up on each bind.
        holder.ll.removeAllViews();
        //五颗星
        if (StringUtils.isEmpty(comment.getStar_level()))
            add1Star(holder.ll);
        else {
            // The level string picks the icon count: "0" gives 5, "1" gives 4, "2" gives 3, "3"
            // gives 2, and "4" or "5" gives 1. A null or empty level also gives 1, and any other
            // string matches no case and leaves the row empty.
            switch (comment.getStar_level()) {
                case "0":
                    add1Star(holder.ll);
                    add1Star(holder.ll);
                    add1Star(holder.ll);
                    add1Star(holder.ll);
                    add1Star(holder.ll);
                    break;

                case "1":
                    add1Star(holder.ll);
                    add1Star(holder.ll);
                    add1Star(holder.ll);
                    add1Star(holder.ll);
                    break;

                case "2":
                    add1Star(holder.ll);
                    add1Star(holder.ll);
                    add1Star(holder.ll);
                    break;

                case "3":
                    add1Star(holder.ll);
                    add1Star(holder.ll);
                    break;

                case "4":
                case "5":
                    add1Star(holder.ll);
                    break;
            }
        }

        holder.time.setText(TimeUtils.getFriendlyTimeSpanByNow(comment.getCreate_time()));
        holder.spec.setText(comment.getSpuContent());
        holder.content.setText(comment.getContent());

        // A null or empty list hides the grid. Otherwise VISIBLE is set again because a recycled
        // row may have been hidden by an earlier review.
        if (comment.getImageUrls() == null || comment.getImageUrls().isEmpty()) {
            holder.gv.setVisibility(View.GONE);
        } else {
            CommentPicGvAdapter adapter = new CommentPicGvAdapter(context);
            adapter.setPics(comment.getImageUrls());
            holder.gv.setAdapter(adapter);
            holder.gv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each icon is a 10dp square with a 5dp right margin, so five stars take 75dp including the
     * trailing margin.
     */
    private void add1Star(LinearLayout ll) {
        ImageView iv = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        layoutParams.rightMargin = SizeUtils.dp2px(5);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageResource(R.mipmap.reply_star);
        ll.addView(iv, layoutParams);
    }

    /**
     * ButterKnife fills the fields from the row. The constructor then tags the row with the holder
     * so that getView can reuse it.
     */
    static class ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.spec)
        TextView spec;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.gv)
        NoScrollGridView gv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
