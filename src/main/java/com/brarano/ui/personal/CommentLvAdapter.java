/*
 * Adapts the comment list shared with CommentListFragment into ListView rows that show the item
 * image, title and spec with one button. The button's text and action depend on state: "1" opens
 * the comment detail screen for the row's comment id, and any other value opens the add-comment
 * screen with a Comment built from the row. type is passed on unchanged to both screens.
 */
package com.brarano.ui.personal;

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

public class CommentLvAdapter extends BaseAdapter {

    private Context context;

    private int type;
    private String state;
    /**
     * This is the same list object the fragment mutates and it is never copied here, so the count
     * follows the fragment after notifyDataSetChanged.
     */
    private ArrayList<CommentListDto> comments;

    public CommentLvAdapter(Context context, int type, String state, ArrayList<CommentListDto> comments) {
        this.context = context;

        this.type = type;
        this.state = state;
        this.comments = comments;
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
        // A new row inflates its layout and binds a holder, which stores itself in the view's
        // TAG_HOLDER tag; a recycled row reads the holder back from that tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lvitem_order_comment, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }

        setUI(holder, i);

        return view;
    }

    private void setUI(ViewHolder holder, final int i) {
        CommentListDto data = comments.get(i);
        ImageWorker.loadPic(context, data.getSku_image_url(), R.mipmap.default_image, holder.pic);
        holder.name.setText(data.getSku_title());
        holder.spec.setText(data.getSpu_content());
        // state is fixed for each adapter, so every row in one list shows the same button text.
        if ("1".equals(state)) {
            holder.btn.setText("看评价");
        } else {
            holder.btn.setText("去评价");
        }
        // The row's DTO is stored on the button, so the listener reads whichever item the recycled
        // view currently shows.
        holder.btn.setTag(data);
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentListDto dto = (CommentListDto) v.getTag();
                if ("1".equals(state)) {
                    Intent intent = new Intent(context, OrderCommentDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("id", dto.getComment_id());
                    context.startActivity(intent);
                } else {
                    // Built only from fields of the tapped row plus the adapter's type.
                    Comment comment = new Comment(dto.getSku_id(), dto.getSku_title()
                            , dto.getSku_image_url(), dto.getSpu_content(), type, dto.getOrder_id());
                    Intent intent = new Intent(context, OrderCommentAddActivity.class);
                    intent.putExtra("comment", comment);
                    context.startActivity(intent);
                }
            }
        });
    }

    static class ViewHolder {

        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.btn)
        TextView btn;
        @BindView(R.id.spec)
        TextView spec;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            pic.setRadius(5);
        }
    }
}
