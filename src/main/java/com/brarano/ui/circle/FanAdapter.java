/*
 * Fills rows from a list of fans, each showing an avatar, a nickname and a follow-status button.
 * Rows are reused through a holder kept on the row view under a tag id. setUI fills a row and
 * wires its button to call back into the owning fragment to follow or unfollow, storing the tapped
 * fan in the public field first.
 */
package com.brarano.ui.circle;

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
import com.brarano.ui.personal.FanDto;
import com.brarano.util.ImageWorker;

import java.util.ArrayList;

public class FanAdapter extends BaseAdapter {

    private ArrayList<FanDto> fans;
    private ContactsFanFragment context;

    public FanAdapter(ContactsFanFragment context, ArrayList<FanDto> list) {
        this.context = context;
        this.fans = list;
    }

    @Override
    public int getCount() {
        return fans.size();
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

        if (convertView == null) {
            convertView = LayoutInflater.from(context.getContext()).inflate(R.layout.lvitem_focus, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // A reused row already carries its holder under R.id.TAG_HOLDER, which the ViewHolder
            // constructor sets.
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }

        setUI(holder, position);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status)
        TextView status;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(R.id.TAG_HOLDER, this);
        }
    }

    private void setUI(ViewHolder holder, int position) {
        final FanDto dto = fans.get(position);
        ImageWorker.loadCirclePic(context, dto.getAvatar(), R.mipmap.default_avatar, holder.pic);
        holder.name.setText(dto.getNickname());
        // "1" shows the mutual-follow style; any other value shows the follow button.
        if ("1".equals(dto.getIs_double())) {
            holder.status.setText("互相关注");
            holder.status.setBackgroundResource(R.drawable.blog_focus_y);
            holder.status.setTextColor(ContextCompat.getColor(context.getContext(), R.color.txt_gray));
        } else {
            holder.status.setText("+ 关注");
            holder.status.setBackgroundResource(R.drawable.bg_red_15);
            holder.status.setTextColor(ContextCompat.getColor(context.getContext(), R.color.white));
        }
        // The button's tag holds the row's fan, so the listener acts on the item currently shown
        // even after the view has been recycled.
        holder.status.setTag(dto);
        holder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fan = (FanDto) v.getTag();
                // Only "0" calls focusAddI; any other value, including null, calls focusRemoveI.
                if ("0".equals(fan.getIs_double())) {
                    context.focusAddI();
                } else {
                    context.focusRemoveI();
                }
            }
        });
    }

    /**
     * Holds the fan whose button was tapped last, set just before the fragment callback runs.
     */
    public FanDto fan;

}
