/*
 * Adapts a list of RefundInfo into rows of the refund management list owned by a
 * RefundListFragment. Each bind fills the number, item count, SKU sublist and a status label, and
 * shows zero, one or two action buttons depending on the state string. Every click stores the
 * chosen record in the public info field and then calls a fragment method (toDetail, yesI, showPop
 * or refundI), so info always names the row last acted on. Rows are recycled through a ViewHolder
 * kept in the view's TAG_HOLDER tag.
 */
package com.brarano.ui.costco;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.order.RefundInfo;
import com.brarano.ui.order.RefundSkuAdapter;
import com.brarano.ui.order.RefundSkuClickListener;
import com.brarano.widget.NoScrollListView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class RefundManageAdapter extends BaseAdapter {
    private RefundListFragment fragment;
    /**
     * Shared by reference with the caller; getCount reads its current size on each call.
     */
    private ArrayList<RefundInfo> refundInfos;
    /**
     * Set just before every fragment callback; null until the first click.
     */
    public RefundInfo info;

    public RefundManageAdapter(RefundListFragment fragment, ArrayList<RefundInfo> refundInfos) {
        this.fragment = fragment;
        this.refundInfos = refundInfos;
    }

    @Override
    public int getCount() {
        return refundInfos.size();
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
        // A new row inflates the layout, and the ViewHolder constructor stores itself in
        // TAG_HOLDER; a recycled row reads it back from there.
        if (view == null) {
            view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_manage_order, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, i);
        // The record is stored on the view at each bind, so the listener reads the row's current
        // record even after the view is reused for another position.
        view.setTag(R.id.TAG_VIEW, refundInfos.get(i));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                info = (RefundInfo) view.getTag(R.id.TAG_VIEW);
                fragment.toDetail();
            }
        });
        return view;
    }

    private void setUI(ViewHolder holder, int i) {
        RefundInfo info = refundInfos.get(i);
        holder.number.setText(info.getNumber());
        holder.count.setText("共" + info.getRefund_num() + "件");
        // The SKU list gets a fresh adapter only when the record has at least one SKU; clicks
        // inside it open the detail through ToDetailImpl.
        if (info.getSkus() != null && info.getSkus().size() > 0) {
            RefundSkuAdapter adapter = new RefundSkuAdapter(fragment.getContext(), new ToDetailImpl(info), info.getSkus());
            holder.lv.setAdapter(adapter);
        }
        // Both buttons start hidden on every bind because a recycled row may still show the
        // buttons of its previous state.
        holder.left.setVisibility(View.GONE);
        holder.right.setVisibility(View.GONE);
        // A null or empty state is shown the same way as an unknown one, as cancelled in gray.
        if (StringUtils.isEmpty(info.getState())) {
            holder.status.setText("已取消");
            holder.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_gray));
        } else {
            // Example: state "1" shows a red pending label with approve on the left and reject on
            // the right; "2" shows a red processing label and only the right refund button; "3"
            // shows a green label and no buttons.
            switch (info.getState()) {
                case "1":
                    holder.status.setText("待审核");
                    holder.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_red));
                    holder.left.setText("审核通过");
                    holder.left.setVisibility(View.VISIBLE);
                    holder.right.setText("审核拒绝");
                    holder.right.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    holder.status.setText("处理中");
                    holder.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_red));
                    holder.right.setText("退款");
                    holder.right.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    holder.status.setText("已退款");
                    holder.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_green));
                    break;
                default:
                    holder.status.setText("已取消");
                    holder.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_gray));
            }
        }
        holder.left.setTag(info);
        holder.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button is visible only in state "1", so this approve path fires only
                // for pending records.
                RefundManageAdapter.this.info = (RefundInfo) view.getTag();
                fragment.yesI();
            }
        });
        holder.right.setTag(info);
        holder.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RefundManageAdapter.this.info = (RefundInfo) view.getTag();
                // The right button's meaning depends on the state: the reject prompt for "1" and
                // refund for "2". In any other state it is hidden, and a click would do nothing.
                if ("1".equals(RefundManageAdapter.this.info.getState())) {
                    fragment.showPop();
                } else if ("2".equals(RefundManageAdapter.this.info.getState())) {
                    fragment.refundI();
                }
            }
        });
    }

    /**
     * Built once per inflated row; the total view is always hidden in this list.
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
        @BindView(R.id.tv_left)
        TextView left;
        @BindView(R.id.tv_right)
        TextView right;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            total.setVisibility(View.GONE);
        }
    }

    /**
     * Carries one record so that a click inside its SKU sublist opens that record's detail,
     * setting info before toDetail just as the row click does.
     */
    private class ToDetailImpl implements RefundSkuClickListener {
        private RefundInfo ri;

        public ToDetailImpl(RefundInfo ri) {
            this.ri = ri;
        }

        @Override
        public void onSkuClick() {
            info = ri;
            fragment.toDetail();
        }
    }
}
