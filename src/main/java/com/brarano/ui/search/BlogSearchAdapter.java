/*
 * Renders blog search results as list rows and opens a blog's detail screen when a row is tapped.
 * getView inflates a row or reuses a recycled one, then setData fills it from the blog at that
 * position. The ViewHolder caches the row's child views in the row's TAG_HOLDER tag, and each row
 * and grid carries its current blog in a TAG_VIEW tag. The two click listeners read the blog from
 * that tag and start BlogDetailActivity with it as the "blog" extra. The list is the same instance
 * the owning fragment fills, so changes show only after notifyDataSetChanged.
 */
package com.brarano.ui.search;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.Blog;
import com.brarano.model.ImageDto;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.blog.BlogDetailActivity;
import com.brarano.ui.blog.BlogPicGvAdapter;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.brarano.widget.NoScrollGridView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class BlogSearchAdapter extends BaseAdapter {

    private YjhFragment fragment;
    /**
     * Read on every getCount and getView call and never copied, so the caller's additions and
     * clears become visible after notifyDataSetChanged.
     */
    private ArrayList<Blog> bs;
    /**
     * Written only inside the click listeners; it holds the blog most recently opened from this
     * adapter.
     */
    private Blog mBlog;

    public BlogSearchAdapter(YjhFragment fragment, ArrayList<Blog> bs) {
        this.fragment = fragment;
        this.bs = bs;
    }

    @Override
    public int getCount() {
        return bs.size();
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
        if (view == null) {
            // The row is inflated against the parent for its layout params but not attached,
            // because the ListView attaches the returned view itself.
            view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_blog, viewGroup, false);
            // The constructor stores the holder in TAG_HOLDER, which is what the else branch reads
            // back when a row is recycled.
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }

        setData(holder, i);
        // The tag is refreshed on every bind, so a recycled row opens the blog it currently shows
        // rather than the one it was first built for.
        view.setTag(R.id.TAG_VIEW, bs.get(i));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBlog = (Blog) v.getTag(R.id.TAG_VIEW);
                Intent intent = new Intent(fragment.getContext(), BlogDetailActivity.class);
                intent.putExtra("blog", mBlog);
                fragment.startActivity(intent);
            }
        });
        return view;
    }

    private void setData(ViewHolder holder, int i) {
        // Only the first row hides its divider line; every other row must set it visible again
        // because a recycled first row may arrive with it hidden.
        if (i == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        Blog blog = bs.get(i);
        ImageWorker.loadCirclePic(fragment, blog.getAvatar(), R.mipmap.default_avatar, holder.avatar);
        holder.nickname.setText(blog.getNickname());
        holder.time.setText(blog.getCreate_at());
        holder.type.setText(blog.getType_name());
        holder.content.setText(blog.getSummary());
        holder.tvShare.setText(BaseUtil.trans2w(blog.getShare_count(), "w"));
        holder.tvReply.setText(BaseUtil.trans2w(blog.getReply_count(), "w"));

        holder.tvGood.setText(BaseUtil.trans2w(blog.getLove_count(), "w"));
        // The string literal is the receiver, so a null is_love falls to the not-liked branch. The
        // liked state switches both the icon and the count colour together.
        if ("1".equals(blog.getIs_love())) {
            holder.ivGood.setImageResource(R.mipmap.reply_good_y);
            holder.tvGood.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_red));
        } else {
            holder.ivGood.setImageResource(R.mipmap.reply_good_n);
            holder.tvGood.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_hint));
        }

        // Image items are copied into a fresh list, so inserting the video entry never changes the
        // blog's own list. A null image list gives an empty grid.
        ArrayList<ImageDto> list = new ArrayList<>();
        if (blog.getImageItems() != null) {
            list.addAll(blog.getImageItems());
        }
        // A non-empty video id puts a video entry, flagged true, at index 0 so it is drawn before
        // the images.
        if (!StringUtils.isEmpty(blog.getAli_video_id())) {
            list.add(0, new ImageDto(blog.getCover(), blog.getVideo_cover(), true));
        }

        // Column count follows the item total. For example, one video plus one image gives 2 items
        // and 2 columns, four images give 3 columns, and no items hide the grid entirely.
        if (list.isEmpty()) {
            holder.gv.setVisibility(View.GONE);
        } else {
            if (list.size() >= 3) {
                holder.gv.setNumColumns(3);
            } else {
                holder.gv.setNumColumns(2);
            }
            BlogPicGvAdapter adapter = new BlogPicGvAdapter(fragment.getContext(), blog, list);
            holder.gv.setAdapter(adapter);
            holder.gv.setVisibility(View.VISIBLE);
            // The grid is tagged with its blog so the listener below reads the blog from the
            // parent at touch time rather than from this bind's locals.
            holder.gv.setTag(R.id.TAG_VIEW, blog);

            // A touch on grid space that holds no cell opens the same detail screen as a row tap.
            holder.gv.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(GridView parent, int pointPosition) {
                    mBlog = (Blog) parent.getTag(R.id.TAG_VIEW);
                    Intent intent = new Intent(fragment.getContext(), BlogDetailActivity.class);
                    intent.putExtra("blog", mBlog);
                    fragment.startActivity(intent);
                    return true;
                }
            });
        }
    }


    /**
     * Fields are filled by ButterKnife.bind through the matching view-binding class and must match
     * ids in lvitem_blog.
     */
    static class ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.gv)
        NoScrollGridView gv;

        @BindView(R.id.tv_reply)
        TextView tvReply;

        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good)
        TextView tvGood;

        @BindView(R.id.tv_share)
        TextView tvShare;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
