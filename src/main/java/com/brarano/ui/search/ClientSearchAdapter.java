/*
 * Renders client search results as list rows showing a circular avatar, a nickname and the
 * client's number. Each row's child views are found once and cached in a ViewHolder stored in the
 * row's TAG_HOLDER tag. Recycled rows reuse that holder. The fragment supplies the context used
 * for inflation and is passed to the image loader.
 */
package com.brarano.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.client.ClientDto;
import com.brarano.util.ImageWorker;

import java.util.ArrayList;

public class ClientSearchAdapter extends BaseAdapter {

    private ClientSearchFragment fragment;
    /**
     * The list is the caller's own instance and is read on every getCount and getView, so the
     * caller's changes appear after notifyDataSetChanged.
     */
    private ArrayList<ClientDto> clients;

    public ClientSearchAdapter(ClientSearchFragment fragment, ArrayList<ClientDto> clients) {
        this.fragment = fragment;
        this.clients = clients;
    }

    @Override
    public int getCount() {
        return clients.size();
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
            view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_client_search, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }

        setData(i, holder);
        return view;
    }

    private void setData(int i, ViewHolder holder) {
        ClientDto dto = clients.get(i);

        // When the avatar cannot be shown, the default avatar resource is passed as the fallback.
        ImageWorker.loadCirclePic(fragment, dto.getAvatar(), R.mipmap.default_avatar, holder.avatar);
        holder.nickname.setText(dto.getNickname());
        // A fixed label is prefixed to mm_no; string concatenation prints "null" if mm_no is null.
        holder.number.setText("江湖号: " + dto.getMm_no());
    }

    static class ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.focus)
        TextView focus;

        /**
         * The holder registers itself in TAG_HOLDER so getView can recover it from a recycled row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
