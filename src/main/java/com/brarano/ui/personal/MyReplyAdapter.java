/*
 * Rows of the comments and likes left on the signed-in user's works: who left it, the text, its
 * time, and the blog or video it was left on (cover and title or text) when the record carries it.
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

public class MyReplyAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<TopDto> replies;

    public MyReplyAdapter(Context context, ArrayList<TopDto> replies) {
        this.context = context;
        this.replies = replies;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_my_reply, parent, false);
        }
        TopDto dto = replies.get(position);
        ImageWorker.loadCirclePic(context, dto.getAvatar(), R.mipmap.default_avatar,
                (ImageView) convertView.findViewById(R.id.avatar));
        ((TextView) convertView.findViewById(R.id.nickname)).setText(dto.getNickname());
        ((TextView) convertView.findViewById(R.id.content)).setText(dto.getContent());
        ((TextView) convertView.findViewById(R.id.time)).setText(dto.getCreate_at());
        View target = convertView.findViewById(R.id.v_target);
        TopExt ext = dto.getExt_data();
        if (ext == null) {
            target.setVisibility(View.GONE);
        } else {
            target.setVisibility(View.VISIBLE);
            ImageView cover = convertView.findViewById(R.id.cover);
            ImageWorker.loadPic(context, ext.getCover(), R.mipmap.default_image, cover);
            // A video has an introduction, a blog a title or its text.
            String text = ext.getIntroduction();
            if (StringUtils.isEmpty(text)) {
                text = StringUtils.isEmpty(ext.getTitle()) ? ext.getContent() : ext.getTitle();
            }
            ((TextView) convertView.findViewById(R.id.target)).setText(text);
        }
        return convertView;
    }
}
