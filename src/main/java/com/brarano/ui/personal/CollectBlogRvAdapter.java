/*
 * Shows a list of blog posts in a RecyclerView and, in a selection mode, a check box on each row.
 * Full binds fill each row and attach click handlers that open BlogDetailActivity. Partial binds
 * carry an int payload and only switch the check box: 0 hides it and clears the selection, 1 shows
 * it, and 2 redraws one box. The adapter-wide currentState records the last hide or show payload
 * so that later full binds match it. Each box click flips the post's checked flag, redraws that
 * row and reports through OnRvOperateListener whether every post is now checked.
 */
package com.brarano.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.Blog;
import com.brarano.model.ImageDto;
import com.brarano.ui.blog.BlogDetailActivity;
import com.brarano.ui.blog.BlogPicGvAdapter;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.brarano.widget.NoScrollGridView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectBlogRvAdapter extends RecyclerView.Adapter<CollectBlogRvAdapter.BlogHolder> {

    /**
     * Used for inflating rows, loading images, resolving colours and starting BlogDetailActivity.
     */
    private Context context;
    /**
     * Owned by the adapter and filled only by copying in refreshData and addMoreData, so callers'
     * lists are never kept.
     */
    private ArrayList<Blog> blogs;
    private OnRvOperateListener onRvOperateListener;

    /**
     * 0 means the check boxes are hidden and 1 means they are shown. Only payloads 0 and 1 change
     * it, and every full bind reads it.
     */
    private int currentState = 0;


    public CollectBlogRvAdapter(Context context) {
        this.context = context;
        this.blogs = new ArrayList<>();
    }

    @NonNull
    @Override
    public BlogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lvitem_blog, parent, false);
        return new BlogHolder(view);
    }

    /**
     * RecyclerView calls this overload first. With no payload it falls through to the full bind.
     * Otherwise only the first payload is read, and it must be an Integer or the cast throws.
     */
    @Override
    public void onBindViewHolder(@NonNull BlogHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        int type = (int)payloads.get(0);
        Blog blog = blogs.get(position);

        switch (type) {
            // Setting currentState here also makes rows bound later in full hide their box and
            // clear their checked flag.
            case 0:// 全部禁用
                blog.setChecked(false);
                holder.box.setImageResource(R.mipmap.work_box_n);
                holder.box.setVisibility(View.GONE);
                currentState = 0;
                break;
            case 1:// 全部使能
                // Leaves the box image as it was. Rows leaving mode 0 were already unchecked and
                // drawn empty, so it shows the matching state.
                holder.box.setVisibility(View.VISIBLE);
                currentState = 1;
                break;

            // Payload sent by the box click listener. It redraws only the image from the post's
            // current flag, without rebinding the rest of the row.
            case 2:
                if (blog.isChecked()) {
                    holder.box.setImageResource(R.mipmap.work_box_y);
                } else {
                    holder.box.setImageResource(R.mipmap.work_box_n);
                }
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BlogHolder holder, int position) {

        // Hides the top divider on the first row only, so it appears only between posts.
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        Blog blog = blogs.get(position);

        ImageWorker.loadCirclePic(context, blog.getAvatar(), R.mipmap.default_avatar, holder.avatar);
        holder.nickname.setText(blog.getNickname());
        holder.time.setText(blog.getCreate_at());
        holder.type.setText(blog.getType_name());
        holder.content.setText(blog.getSummary());
        holder.tvShare.setText(BaseUtil.trans2w(blog.getShare_count(), "w"));
        holder.tvReply.setText(BaseUtil.trans2w(blog.getReply_count(), "w"));
        holder.tvGood.setText(BaseUtil.trans2w(blog.getLove_count(), "w"));

        if ("1".equals(blog.getIs_love())) {
            holder.ivGood.setImageResource(R.mipmap.reply_good_y);
            holder.tvGood.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
        } else {
            holder.ivGood.setImageResource(R.mipmap.reply_good_n);
            holder.tvGood.setTextColor(ContextCompat.getColor(context, R.color.txt_hint));
        }

        // Collects the picture list for the grid. If the post has a video ID, the video cover goes
        // in at index 0 so it always shows first.
        ArrayList<ImageDto> images = new ArrayList<>();

        if (blog.getImageItems() != null) {
            images.addAll(blog.getImageItems());
        }
        if (!StringUtils.isEmpty(blog.getAli_video_id())) {
            images.add(0, new ImageDto(blog.getCover(), blog.getVideo_cover(), true));
        }

        if (images.isEmpty()) {
            holder.gv.setVisibility(View.GONE);
        } else {
            // Picks the grid width from the picture count. For example, 1 or 2 pictures use 2
            // columns, and 3 or more use 3 columns.
            if (images.size() >= 3) {
                holder.gv.setNumColumns(3);
            } else {
                holder.gv.setNumColumns(2);
            }
            BlogPicGvAdapter gvAdapter = new BlogPicGvAdapter(context, blog, images);
            holder.gv.setAdapter(gvAdapter);
            holder.gv.setVisibility(View.VISIBLE);

            // The post is stored on the grid so that a touch outside any cell reads the post bound
            // last. That touch opens the same detail screen as tapping the row and consumes the
            // event.
            holder.gv.setTag(R.id.TAG_VIEW, blog);
            holder.gv.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(GridView gv, int position) {
                    Blog blog = (Blog) gv.getTag(R.id.TAG_VIEW);
                    Intent intent = new Intent(context, BlogDetailActivity.class);
                    intent.putExtra("blog", blog);
                    context.startActivity(intent);
                    return true;
                }
            });
        }

        // The root view carries the post as its tag, and the click handler reads it back at click
        // time.
        holder.root.setTag(blog);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Blog blog = (Blog) view.getTag();
                Intent intent = new Intent(context, BlogDetailActivity.class);
                intent.putExtra("blog", blog);
                context.startActivity(intent);
            }
        });

        // In selection mode the box shows the stored flag. Otherwise the flag is cleared as each
        // row is bound, so leaving selection mode drops the selection.
        if (currentState == 1) {
            holder.box.setVisibility(View.VISIBLE);
            if (blog.isChecked()) {
                holder.box.setImageResource(R.mipmap.work_box_y);
            } else {
                holder.box.setImageResource(R.mipmap.work_box_n);
            }
        } else {
            blog.setChecked(false);
            holder.box.setImageResource(R.mipmap.work_box_n);
            holder.box.setVisibility(View.GONE);
        }

        // The box keeps the adapter position from this bind. Its click looks up the post by that
        // index, flips the flag, and redraws with payload 2 before reporting the overall state.
        holder.box.setTag(R.id.TAG_VIEW, position);
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int)view.getTag(R.id.TAG_VIEW);
                Blog blog = blogs.get(position);
                blog.setChecked(!blog.isChecked());
                notifyItemChanged(position, 2);
                checkAll();
            }
        });
    }

    @Override
    public int getItemCount() {
        return blogs.size();
    }

    /**
     * Stops at the first unchecked post. An empty list reports true. Nothing is reported when no
     * listener is set.
     */
    private void checkAll() {
        boolean isAllChecked = true;
        for (Blog b : blogs) {
            if (!b.isChecked()) {
                isAllChecked = false;
                break;
            }
        }
        if (onRvOperateListener != null) onRvOperateListener.onAllChecked(isAllChecked);
    }

    /**
     * Returns the live backing list, so any change to its items affects what later binds show.
     */
    public ArrayList<Blog> getData() {
        return blogs;
    }

    /**
     * Replaces all contents with a copy of the given posts and redraws every row.
     */
    public void refreshData(ArrayList<Blog> blogs) {
        this.blogs.clear();
        this.blogs.addAll(blogs);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<Blog> blogs) {
        this.blogs.addAll(blogs);
        // The inserted range starts at the old size. For example, 20 posts plus 10 new ones gives
        // a size of 30, so the range starts at 20 with a count of 10.
        notifyItemRangeInserted(this.blogs.size() - blogs.size(), blogs.size());
    }

    public void setOnRvOperateListener(OnRvOperateListener onRvOperateListener) {
        this.onRvOperateListener = onRvOperateListener;
    }

    public class BlogHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        View root;
        @BindView(R.id.box)
        ImageView box;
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

        public BlogHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after each box click with whether every post in the list is checked.
     */
    public interface OnRvOperateListener {
        void onAllChecked(boolean isAllChecked);
    }
}
