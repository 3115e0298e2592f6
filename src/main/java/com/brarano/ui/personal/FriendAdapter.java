/*
 * Feeds a GridView of friends, each cell showing a round avatar, a nickname and a chat view. It
 * holds the caller's own list by reference, so items added there appear after a notify. Cells are
 * recycled: the ViewHolder is stored on the cell under TAG_HOLDER and read back when convertView
 * is reused.
 */
package com.brarano.ui.personal;

import android.content.Context;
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

public class FriendAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<FriendDto> fds;

    public FriendAdapter(Context context, ArrayList<FriendDto> fds) {
        this.context = context;
        this.fds = fds;
    }

    @Override
    public int getCount() {
        return fds.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null here and 0 from getItemId; the activity reads its own list
        // by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            // The cell is inflated against parent for its layout params but not attached; the
            // GridView adds it.
            convertView= LayoutInflater.from(context).inflate(R.layout.gvitem_friend,parent,false);
            holder=new ViewHolder(convertView);
        }else {
            holder= (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        FriendDto item=fds.get(position);
        setUI(holder,item);
        return convertView;
    }

    /**
     * Every field is set on each bind because a recycled cell still shows the previous friend.
     */
    private void setUI(ViewHolder holder,FriendDto item){
        ImageWorker.loadCirclePic(context,item.getAvatar(),R.mipmap.default_avatar,holder.avatar);
        holder.nickname.setText(item.getNickname());
        holder.chat.setTag(R.id.TAG_VIEW,item);
        holder.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendDto fd= (FriendDto) v.getTag(R.id.TAG_VIEW);

            }
        });
    }


    static class ViewHolder{
        @BindView(R.id.avatar) ImageView avatar;
        @BindView(R.id.nickname)TextView nickname;
        @BindView(R.id.chat)TextView chat;

        /**
         * Binds the fields and tags the view with this holder. This is the only place TAG_HOLDER
         * is written, and getView depends on it when reusing cells.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
            view.setTag(R.id.TAG_HOLDER,this);
        }
    }
}
