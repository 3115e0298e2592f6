/*
 * Shows a list of address records as rows and sends row taps back to the hosting
 * AddressListActivity. Each bind stores the row's record as a tag on its edit, delete and info
 * views. A click reads that tag into the public addressDto field before calling the activity.
 * deleteI receives no argument, so the chosen record reaches it only through addressDto. The info
 * tap returns the record as the activity result only when the activity's needBack flag is set.
 */
package com.brarano.ui.personal;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;

import java.util.ArrayList;

public class AddressRvAdapter extends RecyclerView.Adapter<AddressRvAdapter.AddressHolder> {
    /**
     * Held by reference, not copied. getItemCount reads its current size on each call.
     */
    private ArrayList<AddressDto> ads;
    private AddressListActivity activity;
    /**
     * Record of the last clicked edit, delete or info view. It stays null until the first click.
     */
    public AddressDto addressDto;

    public AddressRvAdapter(AddressListActivity activity, ArrayList<AddressDto> ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.rvitem_address, parent, false);
        AddressHolder holder = new AddressHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        AddressDto dto = ads.get(position);
        // is_default is compared as a string. Calling equals on the literal means a null value
        // simply hides the badge.
        if ("1".equals(dto.getIs_default())) {
            holder.vDefault.setVisibility(View.VISIBLE);
        } else {
            holder.vDefault.setVisibility(View.GONE);
        }
        // Java string concatenation prints "null" for a missing linkman or phone.
        holder.tvName.setText(dto.getLinkman() + "   " + dto.getPhone());
        // The four parts are joined with no separator. For example, province "A", city "B",
        // district "C" and address "D" show as "ABCD".
        holder.tvAddress.setText(dto.getProvince() + dto.getCity() + dto.getDistrict() + dto.getAddress());

        // The tag is set again on every bind, so a recycled holder reports the record it shows
        // now, not an earlier one.
        holder.vEdit.setTag(dto);
        holder.vEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDto = (AddressDto) v.getTag();
                activity.toEdit(addressDto);
            }
        });
        // Delete uses a keyed tag, so it must be read back with the same R.id.TAG_VIEW key, as the
        // click does below.
        holder.vDelete.setTag(R.id.TAG_VIEW, dto);
        holder.vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDto = (AddressDto) v.getTag(R.id.TAG_VIEW);
                activity.deleteI();
            }
        });
        holder.vInfo.setTag(dto);
        holder.vInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDto = (AddressDto) v.getTag();
                if (activity.needBack) {
                    Intent intent = new Intent();
                    intent.putExtra("address", addressDto);
                    // -1 is Activity.RESULT_OK. The caller receives the record under the "address"
                    // extra.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }


    public class AddressHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.v_default)
        TextView vDefault;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.v_edit)
        TextView vEdit;
        @BindView(R.id.v_delete)
        View vDelete;
        @BindView(R.id.v_info)
        View vInfo;

        public AddressHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
