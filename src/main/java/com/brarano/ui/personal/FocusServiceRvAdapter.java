/*
 * Shows a list of followed services in a RecyclerView, each row with an avatar, name, follow
 * count, distance and an edit-mode check box. A full bind fills every view and applies
 * `currentState`. A partial bind carries an integer payload and touches only the box: 0 clears the
 * item's check and hides the box, 1 shows it, and 2 redraws its checked image. This lets a host
 * switch edit mode or refresh checks without reloading the rows. Tapping a box flips that item's
 * checked flag, redraws the row with payload 2, and then tells `OnRvOperateListener` whether every
 * item is checked. Tapping the row opens `ClientServiceActivity` with the item id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.client.ClientServiceActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;

import java.util.ArrayList;
import java.util.List;

public class FocusServiceRvAdapter extends RecyclerView.Adapter<FocusServiceRvAdapter.ServiceHolder> {

    private Context context;
    private ArrayList<FocusDto> services;
    /**
     * Edit-mode flag: 1 means boxes are visible, and any other value means they are hidden.
     * Payload binds write it and full binds read it, so rows bound later (after recycling or a
     * load) follow the current mode.
     */
    private int currentState = 0;
    private OnRvOperateListener onRvOperateListener;

    public FocusServiceRvAdapter(Context context) {
        this.context = context;
        this.services = new ArrayList<>();
    }

    @NonNull
    @Override
    public ServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_focus_service, parent, false);
        return new ServiceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which is delegated to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be an Integer, or the cast throws.
            int p = (int) payloads.get(0);
            FocusDto dto = services.get(position);
            switch (p) {
                case 0:
                    // Leaving edit mode clears each rebound item's check, so the next edit session
                    // starts with nothing selected.
                    dto.setChecked(false);
                    holder.box.setImageResource(R.mipmap.work_box_n);
                    holder.box.setVisibility(View.GONE);
                    currentState = 0;
                    break;
                case 1:
                    holder.box.setVisibility(View.VISIBLE);
                    currentState = 1;
                    break;
                case 2:
                    // Payload 2 leaves visibility and `currentState` alone and only syncs the
                    // image with `dto.isChecked()`.
                    if (dto.isChecked()) {
                        holder.box.setImageResource(R.mipmap.work_box_y);
                    } else {
                        holder.box.setImageResource(R.mipmap.work_box_n);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceHolder holder, int position) {
        FocusDto dto = services.get(position);
        ImageWorker.loadCirclePic(context, dto.getLogo(), R.mipmap.default_image, holder.avatar);
        holder.name.setText(dto.getName());
        // The follow count goes through `BaseUtil.trans2w` with a "w" suffix, and the distance
        // goes through `BaseUtil.getFitDistance`.
        holder.count.setText("关注:" + BaseUtil.trans2w(dto.getFocus_num(), "w"));
        holder.distance.setText("距离:" + BaseUtil.getFitDistance(dto.getDistance()));
        // The row's item is stored as the view tag, and the click handler reads it back from the
        // clicked view to get the id.
        holder.father.setTag(dto);
        holder.father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FocusDto dto = (FocusDto) v.getTag();
                Intent intent = new Intent(context, ClientServiceActivity.class);
                intent.putExtra("id", dto.getId());
                context.startActivity(intent);
            }
        });

        // Outside edit mode a full bind also clears the item's check, so hidden rows never hold a
        // selection.
        switch (currentState) {
            case 1:
                holder.box.setVisibility(View.VISIBLE);
                if (dto.isChecked()) {
                    holder.box.setImageResource(R.mipmap.work_box_y);
                } else {
                    holder.box.setImageResource(R.mipmap.work_box_n);
                }
                break;
            default:
                dto.setChecked(false);
                holder.box.setImageResource(R.mipmap.work_box_n);
                holder.box.setVisibility(View.GONE);
                break;
        }

        // The adapter position at bind time is stored under `TAG_VIEW`, and the click handler uses
        // it to find the item in `services`.
        holder.box.setTag(R.id.TAG_VIEW, position);
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.TAG_VIEW);
                FocusDto dto = services.get(position);
                dto.setChecked(!dto.isChecked());
                // Payload 2 redraws only the box image instead of rebinding the whole row with its
                // avatar load.
                notifyItemChanged(position, 2);
                checkAll();
            }
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * Scans for any unchecked item and stops at the first one. For example, with 3 items and 2
     * checked the result is false. An empty list reports true.
     */
    private void checkAll() {
        boolean isAll = true;
        for (FocusDto dto : services) {
            if (!dto.isChecked()) {
                isAll = false;
                break;
            }
        }
        if (onRvOperateListener != null) {
            onRvOperateListener.onAllChecked(isAll);
        }
    }

    /**
     * Returns the adapter's own list, not a copy. Callers change checked flags on it and must then
     * notify the adapter themselves.
     */
    public ArrayList<FocusDto> getData() {
        return services;
    }

    public void refreshData(ArrayList<FocusDto> list) {
        // Clears the list and refills it in place, so a list obtained earlier from `getData` sees
        // the new contents.
        services.clear();
        services.addAll(list);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<FocusDto> list) {
        services.addAll(list);
        // New rows start where the old list ended. For example, 20 items plus 10 more inserts a
        // range starting at 20 with a count of 10.
        notifyItemRangeInserted(services.size() - list.size(), list.size());
    }

    public void setOnRvOperateListener(OnRvOperateListener onRvOperateListener) {
        this.onRvOperateListener = onRvOperateListener;
    }

    public class ServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.box)
        ImageView box;
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.father)
        RelativeLayout father;

        public ServiceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRvOperateListener {
        void onAllChecked(boolean allChecked);
    }
}
