/*
 * A full-screen popup for switching a cart item to another spec. showPop builds one tag per SkuDto
 * in the FlowLayout and records the entry marked "1" as both the original and the current choice.
 * Tapping a tag runs refreshSelected, which moves the highlight, rewrites is_select in the
 * caller's list and refreshes the image, price, number and title. The confirm button closes the
 * popup and, only when the choice changed, reports the old and new ids.
 */
package com.brarano.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.ui.consume.SkuDto;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.brarano.widget.FlowLayout;

import java.util.ArrayList;

public class CartSpecPop {

    private Context context;
    private PopupWindow popup;
    private View root;
    /**
     * Tag views kept in the same order as sds, so one index picks both the view and its SkuDto.
     */
    private ArrayList<TextView> tvs = new ArrayList<>();
    private ArrayList<SkuDto> sds;
    private ImageView ivPic;
    private TextView tvName, tvPrice, tvNumber;
    private FlowLayout fl;
    private View vClose;
    private TextView tvBtn;
    /**
     * position is the current choice; oldIndex is the entry marked selected when the popup opened.
     * If no entry is "1", both keep their values from the previous showPop.
     */
    private int position, oldIndex;
    private OnUpdateSpecListener onUpdateSpecListener;

    public CartSpecPop(Context context) {
        this.context = context;
        // 创建PopupWindow对象
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);

        BaseUtil.fitPopupWindowOverStatusBar(popup, true);

        root = LayoutInflater.from(context).inflate(R.layout.pop_cart_spec, null);

        ivPic = root.findViewById(R.id.iv_pic);
        tvName = root.findViewById(R.id.tv_name);
        tvPrice = root.findViewById(R.id.tv_price);
        tvNumber = root.findViewById(R.id.tv_number);
        fl = root.findViewById(R.id.fl);
        vClose = root.findViewById(R.id.iv_close);
        tvBtn = root.findViewById(R.id.tv_btn);

        // PopupWindow中root作为子View，又交给了popup管理
        popup.setContentView(root);

        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // No change means no callback. For example, opened on index 2 and confirmed on
                // index 2 reports nothing.
                if (position == oldIndex) return;
                if (onUpdateSpecListener != null)
                    onUpdateSpecListener.update(sds.get(oldIndex).getId(), sds.get(position).getId());
            }
        });
    }

    public void showPop(ArrayList<SkuDto> sds) {
        this.sds = sds;
        // Clears the previous tags and their views so that reopening does not duplicate them.
        fl.removeAllViews();
        tvs.clear();
        for (int i = 0; i < sds.size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_pop_spec, null);
            TextView tv = inflate.findViewById(R.id.tv);
            SkuDto dto = sds.get(i);
            tv.setText(dto.getSpu_content());
            // Compared as a string literal, so a null flag counts as not selected.
            if ("1".equals(dto.getIs_select())) {
                // 更新选中
                position = i;
                oldIndex = i;
                tv.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
                tv.setBackgroundResource(R.drawable.stroke_red_15);
                ImageWorker.loadPic(context, dto.getImage_url(), R.mipmap.default_image, ivPic);
                tvPrice.setText(dto.getBuy_price());
                tvNumber.setText("编号: " + dto.getNumber());
                tvName.setText(dto.getTitle());
            } else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.txt_gray));
                tv.setBackgroundResource(R.drawable.bg_gray_15);
            }
            // The index is stored on the tag so the click handler can find its entry.
            tv.setTag(i);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local position shadows the field; refreshSelected stores it.
                    int position = (int) v.getTag();
                    refreshSelected(position);
                }
            });
            fl.addView(inflate);
            tvs.add(tv);
        }

        // Shown at the origin; the MATCH_PARENT size makes it cover the window.
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
    }

    private void refreshSelected(int position) {
        this.position = position;
        // 刷新其他
        for (int i = 0; i < sds.size(); i++) {
            TextView textView = tvs.get(i);
            textView.setTextColor(ContextCompat.getColor(context, R.color.txt_gray));
            textView.setBackgroundResource(R.drawable.bg_gray_15);
            sds.get(i).setIs_select("0");
        }
        // 选中
        tvs.get(position).setTextColor(ContextCompat.getColor(context, R.color.txt_red));
        tvs.get(position).setBackgroundResource(R.drawable.stroke_red_15);
        // 更新数据
        SkuDto dto = sds.get(position);
        // Written into the caller's list, so the change outlives the popup.
        dto.setIs_select("1");
        ImageWorker.loadPic(context, dto.getImage_url(), R.mipmap.default_image, ivPic);
        tvPrice.setText(dto.getBuy_price());
        tvNumber.setText("编号: " + dto.getNumber());
        tvName.setText(dto.getTitle());
    }

    public void setOnUpdateSpecListener(OnUpdateSpecListener onUpdateSpecListener) {
        this.onUpdateSpecListener = onUpdateSpecListener;
    }

    /**
     * Receives the ids of sds at oldIndex and at position.
     */
    public interface OnUpdateSpecListener {
        void update(String oldId, String newId);
    }
}
