/*
 * Rows of the message list (mentions, replies, likes and notices): title, text, the quoted text
 * it answers, time, and the cover of the blog or video it is about when there is one.
 */
package com.brarano.ui.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

/**
 * Reads straight from the list given to the constructor: `getCount` and `getView` use its current
 * contents, so whoever changes that list must call `notifyDataSetChanged` afterwards.
 */
public class MsgAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MsgDto> mds;

    public MsgAdapter(Context context, ArrayList<MsgDto> mds) {
        this.context = context;
        this.mds = mds;
    }

    @Override
    public int getCount() {
        return mds.size();
    }

    @Override
    public Object getItem(int position) {
        return mds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not an id from `MsgDto`, so it moves when rows are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so a layout is inflated only when the list hands over no old row to
        // reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_msg, parent, false);
        }
        MsgDto dto = mds.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(dto.getTitle());
        ((TextView) convertView.findViewById(R.id.content)).setText(dto.getContent());
        ((TextView) convertView.findViewById(R.id.time)).setText(dto.getCreate_at());
        TextView from = convertView.findViewById(R.id.from_content);
        // Both branches set visibility because a recycled row may still show a previous message's
        // quote or cover. `isEmpty` treats null and "" alike, hiding the quote for either.
        if (StringUtils.isEmpty(dto.getFrom_content())) {
            from.setVisibility(View.GONE);
        } else {
            from.setVisibility(View.VISIBLE);
            from.setText(dto.getFrom_content());
        }
        ImageView cover = convertView.findViewById(R.id.cover);
        TopExt ext = dto.getExt_data();
        // No `ext_data` means no cover. Otherwise the image loads into the view with
        // `default_image` as the placeholder.
        if (ext == null) {
            cover.setVisibility(View.GONE);
        } else {
            cover.setVisibility(View.VISIBLE);
            ImageWorker.loadPic(context, ext.getCover(), R.mipmap.default_image, cover);
        }
        return convertView;
    }
}
