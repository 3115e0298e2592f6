/*
 * Renders followed items as rows for a FocusFragment, drawing users or merchants depending on
 * type, with a follow/unfollow button on each row. Tapping the button stores that row's FocusDto
 * in the public focusDto field and calls the fragment's AddI or cancelI. The fds list is held by
 * reference, so later changes to that same list appear after notifyDataSetChanged.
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

public class FocusAdapter extends BaseAdapter {

    private FocusFragment fragment;
    /**
     * A value of 0 selects user rows (avatar, nickname and the default avatar). Any other value
     * selects merchant rows (logo, name and the default image).
     */
    private int type;
    private ArrayList<FocusDto> fds;
    /**
     * The item whose button was tapped last, or null before any tap. Each tap overwrites it.
     */
    public FocusDto focusDto;

    public FocusAdapter(FocusFragment fragment, int type, ArrayList<FocusDto> fds) {
        this.fragment = fragment;
        this.type = type;
        this.fds = fds;
    }

    @Override
    public int getCount() {
        return fds.size();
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
            // Inflation and colour lookups use the fragment's context, so rows can only be built
            // while the fragment is attached.
            view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_focus, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, i);
        return view;
    }

    private void setUI(ViewHolder h, int position) {
        FocusDto fd = fds.get(position);
        if (type == 0) {
            ImageWorker.loadCirclePic(fragment, fd.getAvatar(), R.mipmap.default_avatar, h.pic);
            h.name.setText(fd.getNickname());
        } else {
            ImageWorker.loadCirclePic(fragment, fd.getLogo(), R.mipmap.default_image, h.pic);
            h.name.setText(fd.getName());
        }
        // "0" means not followed. Any other value, including null, is drawn as followed.
        if ("0".equals(fd.getIs_focus())) {
            h.status.setText("+ 关注");
            h.status.setBackgroundResource(R.drawable.bg_red_15);
            h.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.white));
        } else {
            h.status.setText("取消关注");
            h.status.setBackgroundResource(R.drawable.blog_focus_y);
            h.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_gray));
        }
        // Tagging the button with its item lets the click handler act on the row a recycled view
        // currently shows.
        h.status.setTag(fd);
        h.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FocusDto dto = (FocusDto) view.getTag();
                focusDto = dto;
                // Matches the drawing above: "0" follows, and anything else cancels.
                if ("0".equals(dto.getIs_focus())) {
                    fragment.AddI();
                } else {
                    fragment.cancelI();
                }
            }
        });
    }

    /**
     * Holds one row's pic, name and status views and tags the row with itself so getView can reuse
     * it.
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
