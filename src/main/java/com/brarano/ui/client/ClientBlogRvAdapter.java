/*
 * Turns a list of Blog objects into feed rows and opens the blog detail screen on a tap. The
 * adapter owns the list: refreshData replaces it and addMoreData appends to it, each with the
 * matching change notification, which is how the fragment handles page 0 and later pages. Each
 * bind rebuilds the row's picture grid from the blog's images, with a video cover placed first
 * when the blog has a video id.
 */
package com.brarano.ui.client;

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

public class ClientBlogRvAdapter extends RecyclerView.Adapter<ClientBlogRvAdapter.BlogHolder>{
    /**
     * Never null. It is created empty in the constructor and only changed in place, so getData
     * always returns this same list.
     */
    private ArrayList<Blog> blogs;
    private Context context;

    public ClientBlogRvAdapter(Context context){
        this.context = context;
        blogs = new ArrayList<>();
    }

    @NonNull
    @Override
    public BlogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lvitem_blog,parent,false);
        return new BlogHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlogHolder holder, int position) {
        // Rows are recycled, so both branches are needed. Only the top row hides its divider line.
        if (position == 0){
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        Blog blog = blogs.get(position);
        ImageWorker.loadCirclePic(context,blog.getAvatar(),R.mipmap.default_avatar,holder.avatar);
        holder.nickname.setText(blog.getNickname());
        holder.time.setText(blog.getCreate_at());
        holder.type.setText(blog.getType_name());
        holder.content.setText(blog.getSummary());
        holder.tvShare.setText(BaseUtil.trans2w(blog.getShare_count(), "w"));
        holder.tvReply.setText(BaseUtil.trans2w(blog.getReply_count(),"w"));
        holder.tvGood.setText(BaseUtil.trans2w(blog.getLove_count(),"w"));
        // Only the string "1" counts as liked. Null or any other value shows the unliked icon and
        // the hint colour.
        if ("1".equals(blog.getIs_love())){
            holder.ivGood.setImageResource(R.mipmap.reply_good_y);
            holder.tvGood.setTextColor(ContextCompat.getColor(context,R.color.txt_red));
        } else {
            holder.ivGood.setImageResource(R.mipmap.reply_good_n);
            holder.tvGood.setTextColor(ContextCompat.getColor(context,R.color.txt_hint));
        }
        // A fresh list is built on each bind, so inserting the video cover does not modify the
        // blog's own image list.
        ArrayList<ImageDto> images = new ArrayList<>();
        if (blog.getImageItems() != null){
            images.addAll(blog.getImageItems());
        }
        if (!StringUtils.isEmpty(blog.getAli_video_id())){
            // The video cover goes to index 0, ahead of the pictures. For example, 2 pictures plus
            // a video make 3 entries and a three-column grid.
            images.add(0,new ImageDto(blog.getCover(),blog.getVideo_cover(),true));
        }
        if (images.isEmpty()){
            holder.gv.setVisibility(View.GONE);
        } else {
            // Three columns are used from 3 images up and 2 otherwise, so a single image also sits
            // in a two-column grid.
            if (images.size() >= 3){
                holder.gv.setNumColumns(3);
            } else {
                holder.gv.setNumColumns(2);
            }
            BlogPicGvAdapter bpga = new BlogPicGvAdapter(context,blog,images);
            holder.gv.setAdapter(bpga);
            holder.gv.setVisibility(View.VISIBLE);
            // The touch listener reads the blog back from this tag, so a tap on an empty part of
            // the grid opens the same detail screen as a tap on the row.
            holder.gv.setTag(R.id.TAG_VIEW,blog);
            holder.gv.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(GridView view, int position) {
                    Blog blog = (Blog) view.getTag(R.id.TAG_VIEW);
                    Intent detail = new Intent(context, BlogDetailActivity.class);
                    detail.putExtra("blog",blog);
                    context.startActivity(detail);
                    return true;
                }
            });
        }
        // The row click uses the same tag-based lookup, so it opens the blog bound most recently
        // to this holder.
        holder.root.setTag(blog);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Blog blog = (Blog) view.getTag();
                Intent detail = new Intent(context,BlogDetailActivity.class);
                detail.putExtra("blog",blog);
                context.startActivity(detail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return blogs.size();
    }

    /**
     * Returns the live backing list, not a copy; changes made through it bypass the change
     * notifications.
     */
    public ArrayList<Blog> getData(){
        return blogs;
    }

    public void refreshData(ArrayList<Blog> data){
        blogs.clear();
        blogs.addAll(data);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<Blog> data){
        blogs.addAll(data);
        // The start index is the size before the append: 10 rows plus 5 new ones give a start of
        // 15 - 5 = 10 and a count of 5.
        notifyItemRangeInserted(blogs.size()-data.size(),data.size());
    }

    public class BlogHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.root)
        View root;

        /**
         * ButterKnife.bind fills the fields above from itemView by their ids, so the views are
         * ready before the first onBindViewHolder.
         */
        public BlogHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
