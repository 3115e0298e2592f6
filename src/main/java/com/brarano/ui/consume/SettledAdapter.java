/*
 * Supplies one grid cell per SettledDto from a list owned by SettledActivity, recycling cells
 * through a ViewHolder stored as a view tag. The static type field is set by the constructor and
 * read by ViewHolder's constructor. Cell height and the distance label therefore follow the type
 * of the most recently built adapter.
 */
package com.brarano.ui.consume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class SettledAdapter extends BaseAdapter {

    /**
     * Static so the static ViewHolder can read it; all adapter instances share one value.
     */
    private static int type = 1;
    private ArrayList<SettledDto> sds;
    private Context context;

    public SettledAdapter(Context context, int type, ArrayList<SettledDto> sds) {
        this.context = context;
        this.type = type;
        this.sds = sds;
    }

    @Override
    public int getCount() {
        // Counts the caller's list directly, so changes to it appear after notifyDataSetChanged.
        return sds.size();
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
        ViewHolder holder = null;
        // A new cell is inflated and given a holder only when none is recycled. A recycled cell
        // gets its holder back from the TAG_HOLDER tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_settled, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        SettledDto dto = sds.get(position);
        ImageWorker.loadCirclePic(context, dto.getLogo(), R.mipmap.default_image, holder.avatar);
        holder.name.setText(dto.getName());
        holder.count.setText("关注:" + BaseUtil.trans2w(dto.getFocus_num(), "w"));
        // The row's item is stored on the distance view and read back on click. A recycled cell
        // therefore opens the map for its current item, not the one it was first built for.
        holder.distance.setTag(dto);
        holder.distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettledDto dto = (SettledDto) v.getTag();
                BaseUtil.toMap(dto.getLng(), dto.getLat(), dto.getName());
            }
        });
        // Only type 2 sets distance text; for other types the holder has hidden the view.
        if (type == 2) {
            holder.distance.setText("距离:" + BaseUtil.getFitDistance(dto.getDistance()));
        }
        return convertView;
    }

    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            // Type 1 cells are 70dp tall with no distance, others 90dp with it. The cast requires
            // father's layout params to be FrameLayout's.
            if (type == 1) {
                distance.setVisibility(View.GONE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) father.getLayoutParams();
                lp.height = SizeUtils.dp2px(70);
            } else {
                distance.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) father.getLayoutParams();
                lp.height = SizeUtils.dp2px(90);
            }
        }
    }
}
