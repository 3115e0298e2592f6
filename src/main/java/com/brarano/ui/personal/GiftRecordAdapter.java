/*
 * Draws each GiftRecord as a row with the sender's round avatar, nickname, a line with the gift
 * name and count, the time, and the gift icon. The adapter reads the same list object that
 * GiftActivity changes, so getCount reflects new data once notifyDataSetChanged is called. Rows
 * are recycled through a ViewHolder stored in the view tag R.id.TAG_HOLDER.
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
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

public class GiftRecordAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GiftRecord> records;

    public GiftRecordAdapter(Context context, ArrayList<GiftRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    /**
     * Returns null here and 0 from getItemId. GiftActivity reads records by position instead of
     * using these.
     */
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
        // A newly inflated row gets a new holder, which stores itself in the view's tag; a
        // recycled row takes its holder back from that tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lvitem_gift_record, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, i);
        return view;
    }

    private void setUI(ViewHolder holder, int i) {
        GiftRecord record = records.get(i);

        ImageWorker.loadCirclePic(context, record.getFrom_client_avatar(), R.mipmap.default_avatar, holder.avatar);

        holder.nickname.setText(record.getFrom_client_nickname());

        // Text is the fixed prefix, the gift name, then "x" and the count. For name Rose and count
        // 3 it ends in " Rose x3".
        holder.content.setText("送我 " + record.getGift_name() + " x" + record.getSend_count());

        holder.time.setText(record.getCreate_at());

        ImageWorker.loadPic(context, record.getGift_icon(), R.mipmap.default_image, holder.icon);
    }

    static class ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.icon)
        CornerImageView icon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);

            // Runs once per inflated row; the radius carries over when the row is recycled because
            // the holder stays with the view.
            icon.setRadius(5);
        }
    }
}
