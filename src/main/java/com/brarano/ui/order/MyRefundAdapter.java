/*
 * ListView adapter over a list of RefundInfo records. Each row shows the refund number, item
 * count, total, a nested SKU list, a status label, and a cancel button that appears only for state
 * "1". Clicks do not pass the record to the listener. Each handler first stores the clicked record
 * in the public field info and then calls toDetail or onCancel with no arguments, so the listener
 * must read info during that callback.
 */
package com.brarano.ui.order;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.YjhFragment;
import com.brarano.widget.NoScrollListView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class MyRefundAdapter extends BaseAdapter {

    private YjhFragment fragment;
    private ArrayList<RefundInfo> ris;
    /**
     * Holds the record from the most recent row, SKU or cancel click; each click overwrites it
     * before the listener runs.
     */
    public RefundInfo info;

    public MyRefundAdapter(YjhFragment fragment, ArrayList<RefundInfo> ris) {
        this.fragment = fragment;
        this.ris = ris;
    }

    @Override
    public int getCount() {
        // Reads the caller's list directly, so ris must not be null, and edits to it show up once
        // the list view refreshes.
        return ris.size();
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

        ViewHolder holder;
        // A new row is inflated only when there is none to recycle; the ViewHolder constructor
        // tags the row with itself, which the else branch reads back.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_consume_order, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }

        setUI(holder, position);

        // The current record is tagged on the row so the click handler reads it from the view
        // instead of holding a position that recycling would make stale.
        convertView.setTag(R.id.TAG_VIEW, ris.get(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info = (RefundInfo) v.getTag(R.id.TAG_VIEW);
                if (onOperateListener != null) {
                    onOperateListener.toDetail();
                }
            }
        });
        return convertView;
    }


    private void setUI(ViewHolder holder, int position) {
        RefundInfo ri = ris.get(position);
        holder.number.setText(ri.getNumber());
        // Both values are appended as they come, so a refund_num of 2 shows as "共2件", and a price
        // of 19.90 shows after the "合计:￥" prefix.
        holder.count.setText("共" + ri.getRefund_num() + "件");
        holder.total.setText("合计:￥" + ri.getRefund_price());


        // The nested adapter is built only for a non-empty SKU list. ToDetailImpl ties its clicks
        // to this row's record.
        if (ri.getSkus() != null && ri.getSkus().size() > 0) {
            RefundSkuAdapter adapter = new RefundSkuAdapter(fragment.getContext(), new ToDetailImpl(ri), ri.getSkus());
            holder.lv.setAdapter(adapter);
        }

        // Only state "1" shows the cancel button; any other value, including null or empty, hides
        // it.
        if (!StringUtils.isEmpty(ri.getState()) && "1".equals(ri.getState())) {
            holder.right.setVisibility(View.VISIBLE);
        } else {
            holder.right.setVisibility(View.GONE);
        }

        holder.right.setText("取消退款");
        // The record travels on the button's tag, so the listener reads info from the clicked
        // view.
        holder.right.setTag(ri);
        holder.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info = (RefundInfo) v.getTag();
                if (onOperateListener != null) {
                    onOperateListener.onCancel();
                }
            }
        });

        // A null or empty state gets the same gray label as an unknown code in the default branch
        // below.
        if (StringUtils.isEmpty(ri.getState())) {
            holder.status.setText("已取消");
            holder.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_gray));
        } else {
            // "1" and "2" get red labels, "3" gets a green label, and any other code falls to the
            // gray default.
            switch (ri.getState()) {
                case "1":
                    holder.status.setText("待审核");
                    holder.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_red));
                    break;
                case "2":
                    holder.status.setText("处理中");
                    holder.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_red));
                    break;
                case "3":
                    holder.status.setText("已退款");
                    holder.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_green));
                    break;
                default:
                    holder.status.setText("已取消");
                    holder.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_gray));
                    break;
            }
        }
    }

    /**
     * Captures the record when the row is bound, so a click inside the nested SKU list reports the
     * row it belongs to.
     */
    private class ToDetailImpl implements RefundSkuClickListener {

        private RefundInfo ri;

        public ToDetailImpl(RefundInfo ri) {
            this.ri = ri;
        }


        @Override
        public void onSkuClick() {
            // Sets info before calling toDetail, the same order as the row click, so the listener
            // sees this record.
            info = this.ri;
            if (onOperateListener != null) {
                onOperateListener.toDetail();
            }
        }
    }

    /**
     * May be left unset; every click handler checks for null before calling it.
     */
    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    private OnOperateListener onOperateListener;

    /**
     * The callbacks take no arguments; the chosen record is in the adapter's info field at call
     * time.
     */
    public interface OnOperateListener {

        void toDetail();

        void onCancel();

    }

    /**
     * Holds the row's views so recycled rows skip the id lookups; it is found again through the
     * TAG_HOLDER tag.
     */
    static class ViewHolder {
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.lv)
        NoScrollListView lv;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.left)
        TextView left;
        @BindView(R.id.right)
        TextView right;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Stored under its own tag key, separate from the TAG_VIEW record tag, so both can
            // live on the same row.
            view.setTag(R.id.TAG_HOLDER, this);
            // Hidden once at creation; setUI never touches left, so it stays gone on recycled rows
            // too.
            left.setVisibility(View.GONE);
        }
    }
}
