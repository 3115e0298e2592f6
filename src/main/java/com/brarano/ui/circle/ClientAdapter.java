/*
 * Rows of the recommended users in the contacts tab: avatar, nickname and a follow button. A tap
 * on the button stores the row's user in the public clientDto field and then asks the fragment to
 * follow (is_focus "0") or unfollow them; the fragment reads clientDto and redraws once the
 * server agrees.
 */
package com.brarano.ui.circle;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.ui.client.ClientDto;
import com.brarano.util.ImageWorker;

import java.util.ArrayList;

public class ClientAdapter extends BaseAdapter {

    private ContactsClientFragment fragment;
    private ArrayList<ClientDto> clients;

    /**
     * The user whose follow button was tapped last.
     */
    public ClientDto clientDto;

    public ClientAdapter(ContactsClientFragment fragment, ArrayList<ClientDto> clients) {
        this.fragment = fragment;
        this.clients = clients;
    }

    @Override
    public int getCount() {
        return clients.size();
    }

    @Override
    public Object getItem(int position) {
        return clients.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_client, parent, false);
        }
        ClientDto dto = clients.get(position);
        ImageWorker.loadCirclePic(fragment, dto.getAvatar(), R.mipmap.default_avatar,
                (ImageView) convertView.findViewById(R.id.pic));
        ((TextView) convertView.findViewById(R.id.name)).setText(dto.getNickname());
        TextView status = convertView.findViewById(R.id.status);
        if ("1".equals(dto.getIs_focus())) {
            status.setText("已关注");
            status.setBackgroundResource(R.drawable.blog_focus_y);
            status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_gray));
        } else {
            status.setText("+ 关注");
            status.setBackgroundResource(R.drawable.bg_red_15);
            status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.white));
        }
        status.setTag(dto);
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clientDto = (ClientDto) v.getTag();
                if ("1".equals(clientDto.getIs_focus())) {
                    fragment.focusRemoveI();
                } else {
                    fragment.focusAddI();
                }
            }
        });
        return convertView;
    }
}
