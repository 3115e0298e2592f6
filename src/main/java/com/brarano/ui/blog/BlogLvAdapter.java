/*
 * Shows each blog in the fragment's list as a row with the author, a follow button, the summary,
 * counters and a grid of images or a video cover. Taps go to the detail screen or to the
 * fragment's follow calls. bs is the fragment's own list object, so the fragment adds items and
 * calls notifyDataSetChanged without passing them in again. Each click stores the tapped blog in
 * the public mBlog before acting, and the fragment's focusAddI and focusRemoveI read that field.
 * Row views are reused through a ViewHolder kept in the row's tag.
 */
package com.brarano.ui.blog;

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
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.brarano.widget.NoScrollGridView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class BlogLvAdapter extends BaseAdapter {
    /**
     * The blog last tapped on a row, a follow button or a picture grid; the fragment reads it to
     * update that blog's follow state.
     */
    public Blog mBlog;
    private BlogListFragment fragment;
    /**
     * The same list object the fragment passes in and fills, not a copy.
     */
    private ArrayList<Blog> bs;// 博客

    public BlogLvAdapter(BlogListFragment fragment, ArrayList<Blog> bs) {
        this.fragment = fragment;
        this.bs = bs;
    }

    @Override
    public int getCount() {
        return bs.size();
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
        // A new row inflates the layout, and its ViewHolder tags itself onto the row under
        // TAG_HOLDER; a reused row reads the holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_blog, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }

        setData(holder, position);

        // The current blog goes on the row's tag, so the listener reads the blog of the row at
        // click time even after the row is reused.
        convertView.setTag(R.id.TAG_VIEW, bs.get(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBlog = (Blog) v.getTag(R.id.TAG_VIEW);
                Intent intent = new Intent(fragment.getContext(), BlogDetailActivity.class);
                intent.putExtra("blog", mBlog);
                fragment.startActivity(intent);
            }
        });

        return convertView;
    }

    private void setData(ViewHolder holder, int position) {
        // The divider line is hidden above the first row only.
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        Blog blog = bs.get(position);

        ImageWorker.loadCirclePic(fragment, blog.getAvatar(), R.mipmap.default_avatar, holder.avatar);
        holder.nickname.setText(blog.getNickname());
        holder.time.setText(blog.getCreate_at());
        holder.type.setText(blog.getType_name());
        //关注
        if ("1".equals(blog.getIs_focus())) {// 已关注
            holder.focus.setText("已关注");
            holder.focus.setBackgroundResource(R.drawable.blog_focus_y);
            holder.focus.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_hint));
        } else {
            holder.focus.setText("+关注");
            holder.focus.setBackgroundResource(R.drawable.blog_focus_n);
            holder.focus.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_red));
        }
        // The follow button is hidden on the signed-in user's own posts; with no user it is always
        // shown.
        if (fragment.getUser() != null && fragment.getUser().getId().equals(blog.getClient_id())) {// 自己的账号
            holder.focus.setVisibility(View.GONE);
        } else {
            holder.focus.setVisibility(View.VISIBLE);
        }
        // The blog goes on the button's tag, so the listener set on the next line acts on this
        // row's current blog.
        holder.focus.setTag(blog);
        holder.focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBlog = (Blog) v.getTag();
                // A user who is not logged in is sent to the login screen, and no network call is
                // made.
                if (fragment.noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // "0" adds a follow; any other value removes it.
                    if ("0".equals(mBlog.getIs_focus())) {
                        fragment.focusAddI();
                    } else {
                        fragment.focusRemoveI();
                    }
                }
            }
        });
        //内容
        holder.content.setText(blog.getSummary());
        //分享/回复/点赞
        holder.tvShare.setText(BaseUtil.trans2w(blog.getShare_count(),"w"));
        holder.tvReply.setText(BaseUtil.trans2w(blog.getReply_count(),"w"));
        holder.tvGood.setText(BaseUtil.trans2w(blog.getLove_count(),"w"));
        if ("1".equals(blog.getIs_love())) {// 已赞
            holder.ivGood.setImageResource(R.mipmap.reply_good_y);
            holder.tvGood.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_red));
        } else {
            holder.ivGood.setImageResource(R.mipmap.reply_good_n);
            holder.tvGood.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_hint));
        }
        //图片/视频
        ArrayList<ImageDto> list = new ArrayList<>();
        if (blog.getImageItems() != null) {//宫格图
            list.addAll(blog.getImageItems());
        }
        if (!StringUtils.isEmpty(blog.getAli_video_id())) {//小视频
            list.add(0, new ImageDto(blog.getCover(), blog.getVideo_cover(), true));
        }
        if (list.isEmpty()) {
            holder.gv.setVisibility(View.GONE);
        } else {
            // Three or more items use 3 columns, and one or two use 2; for example, four images
            // plus a video give 5 items in 3 columns, and a single image gives 2 columns.
            if (list.size() >= 3) {
                holder.gv.setNumColumns(3);
            } else {
                holder.gv.setNumColumns(2);
            }
            // A new grid adapter is made on every bind because each blog has its own items.
            BlogPicGvAdapter adapter = new BlogPicGvAdapter(fragment.getContext(), blog, list);
            holder.gv.setAdapter(adapter);
            holder.gv.setVisibility(View.VISIBLE);
            holder.gv.setTag(R.id.TAG_VIEW, blog);
            // This listener reads the blog from the grid's tag and opens the detail screen for it,
            // as a row click does.
            holder.gv.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(GridView gridView, int position) {
                    mBlog = (Blog) gridView.getTag(R.id.TAG_VIEW);
                    Intent intent = new Intent(fragment.getContext(), BlogDetailActivity.class);
                    intent.putExtra("blog", mBlog);
                    fragment.startActivity(intent);
                    return true;
                }
            });
        }

    }

    /**
     * Holds one row's child views; the constructor binds them and stores the holder on the row so
     * getView can reuse it.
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
        @BindView(R.id.focus)
        TextView focus;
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
            // It uses the TAG_HOLDER key, separate from the TAG_VIEW key used for the blog, so
            // both can be stored on the same row view.
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
