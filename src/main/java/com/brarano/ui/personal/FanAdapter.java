/*
 * Renders each fan as a row with an avatar, a nickname and a follow-status button, reading from
 * the list object the activity owns. Tapping the button stores that row's FanDto in the public fan
 * field and asks the activity to follow or unfollow. The activity's callbacks then update that
 * same object and call notifyDataSetChanged.
 */
package com.brarano.ui.personal;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.util.ImageWorker;

import java.util.ArrayList;

public class FanAdapter extends BaseAdapter {

    private FanActivity context;
    private ArrayList<FanDto> fans;
    /**
     * The last fan whose status button was tapped, or null before the first tap.
     * FanActivity.focusAddI and focusRemoveI act on this object.
     */
    public FanDto fan;

    public FanAdapter(FanActivity context, ArrayList<FanDto> fans) {
        this.context = context;
        this.fans = fans;
    }

    @Override
    public int getCount() {
        return fans.size();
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
        // A recycled row already carries its ViewHolder under R.id.TAG_HOLDER, set in the
        // ViewHolder constructor, so only new rows are inflated and bound.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lvitem_focus, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, i);
        return view;
    }

    private void setUI(ViewHolder h, int position) {
        FanDto fan = fans.get(position);

        ImageWorker.loadCirclePic(context, fan.getAvatar(), R.mipmap.default_avatar, h.pic);
        h.name.setText(fan.getNickname());
        // "1" shows the mutual-follow state, and any other value, including null, shows the follow
        // prompt.
        if ("1".equals(fan.getIs_double())) {
            h.status.setText("互相关注");
            h.status.setBackgroundResource(R.drawable.blog_focus_y);
            h.status.setTextColor(ContextCompat.getColor(context, R.color.txt_gray));
        } else {
            h.status.setText("+ 关注");
            h.status.setBackgroundResource(R.drawable.bg_red_15);
            h.status.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // The fan goes on the button's tag because rows are recycled. The listener reads the tag
        // at click time, so it acts on the row shown at that moment.
        h.status.setTag(fan);
        h.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FanDto fan = (FanDto) view.getTag();
                FanAdapter.this.fan = fan;
                // "0" asks to follow back, and every other value asks to unfollow.
                if ("0".equals(fan.getIs_double())) {
                    context.focusAddI();
                } else {
                    context.focusRemoveI();
                }
            }
        });
    }

    /**
     * Holds the pic, name and status views of one row and tags the row with itself so getView can
     * reuse it.
     */
    static class ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status)
        TextView status;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }

}
