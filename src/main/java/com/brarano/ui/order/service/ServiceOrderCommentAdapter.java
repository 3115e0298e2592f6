/*
 * Fills the rows of the review screen's line-item list: a thumbnail, the item name, its spec text
 * and one button. The button's label and target depend on the item's is_comment value, either
 * opening the existing review by its comment id or opening the review form with a Comment built
 * from the item and the order id. The adapter reads the list passed in by reference, so the
 * activity refreshes it by changing that list and calling notifyDataSetChanged.
 */
package com.brarano.ui.order.service;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.order.Comment;
import com.brarano.ui.order.OrderCommentAddActivity;
import com.brarano.ui.order.OrderCommentDetailActivity;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

public class ServiceOrderCommentAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Passed into every new Comment so that the review form knows which order the item belongs to.
     */
    private String order_id;
    private ArrayList<OrderProject> projects;

    public ServiceOrderCommentAdapter(Context context, String order_id, ArrayList<OrderProject> projects)
    {
        this.context = context;
        this.order_id = order_id;
        this.projects = projects;
    }

    @Override
    public int getCount()
    {
        return projects.size();
    }

    /**
     * Always returns null and 0, so rows are reached only by position in projects.
     */
    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A fresh row creates and tags its holder, and a recycled row reads it back from
        // TAG_HOLDER.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_order_comment, parent, false);
            holder = new ViewHolder(convertView);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, position);
        return convertView;
    }

    private void setUI(ViewHolder holder, int position)
    {
        final OrderProject project = projects.get(position);

        ImageWorker.loadPic(context, project.getSku_image_url(), R.mipmap.default_image, holder.pic);
        holder.name.setText(project.getSku_title());
        holder.spec.setText(project.getSpu_content());
        //获取评论情况
        if ("1".equals(project.getIs_comment()))
            holder.btn.setText("看评论");
        else
            holder.btn.setText("去评论");
        // The item is tagged on the button at each bind, and the click handler reads it back, so a
        // recycled row acts on its current item.
        holder.btn.setTag(project);
        holder.btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                OrderProject tag = (OrderProject) v.getTag();
                if ("1".equals(tag.getIs_comment()))
                {
                    //去看评论
                    Intent intent = new Intent(context, OrderCommentDetailActivity.class);
                    // The detail screen gets type 2 and the item's comment_id as its id.
                    intent.putExtra("type", 2);
                    intent.putExtra("id", tag.getComment_id());
                    context.startActivity(intent);
                }
                else
                {
                    //去评论
                    Comment comment = new Comment(tag.getSku_id(), tag.getSku_title(), tag.getSku_image_url(), tag.getSpu_content(),
                            2, order_id);
                    Intent intent = new Intent(context, OrderCommentAddActivity.class);
                    intent.putExtra("comment", comment);
                    // Launches from the adapter's context, which in the comment screen is that
                    // activity.
                    context.startActivity(intent);
                }
            }
        });
    }


    /**
     * Keeps the row's views so a recycled row skips the lookups, and stores itself under
     * TAG_HOLDER for getView to read back.
     */
    static class ViewHolder
    {
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.spec)
        TextView spec;
        @BindView(R.id.btn)
        TextView btn;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            //圆角
            pic.setRadius(5);
        }
    }
}
