/*
 * Draws followed clients as rows with an avatar, nickname and check image; tapping a row opens
 * ClientCenterActivity with that client's id. The fragment sends partial-update payloads: 0 hides
 * the checks, 1 shows them and 2 redraws the check images. Payloads 0 and 1 also set currentState,
 * which full binds then follow, so recycled or newly added rows match edit mode. Toggling a row's
 * check flips its FocusDto and reports through OnRvOperateListener whether every row is now
 * checked.
 */
package com.brarano.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.client.ClientCenterActivity;
import com.brarano.util.ImageWorker;

import java.util.ArrayList;
import java.util.List;

public class FocusClientRvAdapter extends RecyclerView.Adapter<FocusClientRvAdapter.ClientHolder> {
    /**
     * Changed only in payload binds, so on an empty list a show or hide request binds nothing and
     * this value stays as it was.
     */
    private int currentState;//确定box的显示和隐藏  1:显示    0:隐藏
    private Context context;
    private ArrayList<FocusDto> clients;
    private OnRvOperateListener onRvOperateListener;

    public FocusClientRvAdapter(Context context) {
        currentState = 0;
        this.context = context;
        clients = new ArrayList<>();
    }

    @Override
    @NonNull
    public ClientHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.rvitem_focus_client, parent, false);
        return new ClientHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {//全新刷新
            onBindViewHolder(holder, position);
            return;
        }
        //局部刷新  0：隐藏全部选择框 1：显示全部选框 2：刷新box状态
        int key = (Integer) payloads.get(0);
        FocusDto client = clients.get(position);
        switch (key) {
            case 2: {
                if (client.isChecked()) {
                    holder.box.setImageResource(R.mipmap.work_box_y);
                } else {
                    holder.box.setImageResource(R.mipmap.work_box_n);
                }
                break;
            }
            case 1: {
                holder.box.setImageResource(client.isChecked() ? R.mipmap.work_box_y : R.mipmap.work_box_n);
                holder.box.setVisibility(View.VISIBLE);
                currentState = 1;
                break;
            }
            case 0: {
                // Hiding also clears the flag, so rows are unselected when edit mode ends.
                client.setChecked(false);
                holder.box.setImageResource(R.mipmap.work_box_n);
                holder.box.setVisibility(View.GONE);
                currentState = 0;
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ClientHolder holder, int position) {
        FocusDto client = clients.get(position);
        ImageWorker.loadCirclePic(context, client.getAvatar(), R.mipmap.default_avatar, holder.pic);
        holder.name.setText(client.getNickname());
        // The client is kept as the row's tag, and the click reads it back instead of using a
        // captured variable.
        holder.root.setTag(client);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FocusDto client = (FocusDto) v.getTag();
                Intent intent = new Intent(context, ClientCenterActivity.class);
                intent.putExtra("id", client.getId());
                context.startActivity(intent);
            }
        });
        if (currentState == 1) {//显示选择框
            holder.box.setVisibility(View.VISIBLE);
            if (client.isChecked()) {
                holder.box.setImageResource(R.mipmap.work_box_y);
            } else {
                holder.box.setImageResource(R.mipmap.work_box_n);
            }
        } else {
            // Outside edit mode a full bind clears the checked flag as well.
            client.setChecked(false);
            holder.box.setVisibility(View.GONE);
        }
        // The position is saved at bind time; the click reads it back, flips that client and
        // redraws only its image with payload 2.
        holder.box.setTag(R.id.TAG_VIEW, position);
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.TAG_VIEW);
                FocusDto client = clients.get(position);
                client.setChecked(!client.isChecked());
                notifyItemChanged(position, 2);
                checkAll();
            }
        });
    }

    /**
     * 通知外部box的勾选状态
     */
    private void checkAll() {
        // Starts as true, so an empty list is reported as all checked.
        boolean isAllChecked = true;
        for (FocusDto client : clients) {
            if (!client.isChecked()) {
                isAllChecked = false;
                break;
            }
        }
        if (onRvOperateListener != null) {
            onRvOperateListener.onAllChecked(isAllChecked);
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    /**
     * Returns the live list, so the fragment's changes to checked flags apply directly to the
     * adapter's items.
     */
    public ArrayList<FocusDto> getData() {
        return clients;
    }

    public void refreshData(ArrayList<FocusDto> list) {
        clients.clear();
        clients.addAll(list);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<FocusDto> list) {
        clients.addAll(list);
        // The insert starts at the old size: 20 rows plus 10 new ones gives start 20 and count 10.
        notifyItemRangeInserted(clients.size() - list.size(), list.size());
    }

    public void setOnRvOperateListener(OnRvOperateListener onRvOperateListener) {
        this.onRvOperateListener = onRvOperateListener;
    }

    public interface OnRvOperateListener {
        void onAllChecked(boolean isAllChecked);
    }

    public class ClientHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.box)
        ImageView box;
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.root)
        View root;

        public ClientHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
