/*
 * Shows a full-screen popup where the user picks one SKU from a list, sets a quantity, and then
 * either buys it or adds it to the cart. The constructor builds one chip per SkuDto and sets up
 * every click handler. showPop(from) then sets the mode and the button label and displays the
 * popup. Tapping a chip rewrites the is_select flag on every SkuDto in the list it was given, and
 * the header's image, price, number and title follow the selected entry. Results leave only
 * through OnSpecOpeListener.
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
import com.brarano.YjhApplication;
import com.brarano.ui.consume.SkuDto;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.brarano.widget.FlowLayout;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;

public class SpecPickPop {
    private Context context;
    private PopupWindow popup;
    private View root;

    private ArrayList<SkuDto> sds;
    private ImageView ivPic;
    private TextView tvName, tvPrice, tvNumber;
    private FlowLayout fl;
    private TextView tvCount;
    private View vClose, vMinus, vPlus;
    private TextView tvBtn;

    private OnSpecOpeListener onSpecOpeListener;
    private ArrayList<TextView> tvs;
    /**
     * Set by showPop: 1 makes the bottom button call onBuy, and any other value calls onAddCart.
     */
    private int from;       // 1.buy 2.cart

    public SpecPickPop(Context context, ArrayList<SkuDto> sds){
        this.context = context;
        // The list is held by reference, so the is_select writes in refreshSelected are visible to
        // whoever passed it in.
        this.sds = sds;

        //init pop
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);
        root = LayoutInflater.from(context).inflate(R.layout.pop_spec_pick, null);

        //init view
        ivPic = root.findViewById(R.id.iv_pic);
        tvName = root.findViewById(R.id.tv_name);
        tvPrice = root.findViewById(R.id.tv_price);
        tvNumber = root.findViewById(R.id.tv_number);

        fl = root.findViewById(R.id.fl);
        tvCount = root.findViewById(R.id.tv_count);

        vClose = root.findViewById(R.id.iv_close);
        vMinus = root.findViewById(R.id.v_minus);
        vPlus = root.findViewById(R.id.v_plus);

        tvBtn = root.findViewById(R.id.tv_btn);

        //init data
        fl.removeAllViews();
        tvs = new ArrayList<>();
        for (int i = 0; i < sds.size(); i++) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_pop_spec, null);
            TextView tv = v.findViewById(R.id.tv);
            SkuDto sd = sds.get(i);
            tv.setText(sd.getSpu_content());
            // Only entries flagged "1" turn red and fill the header. If several are flagged, the
            // header ends up showing the last one. If none is flagged, the header keeps whatever
            // the layout started with.
            if ("1".equals(sd.getIs_select())) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
                tv.setBackgroundResource(R.drawable.stroke_red_15);

                ImageWorker.loadPic(context, sd.getImage_url(), R.mipmap.default_image, ivPic);
                tvPrice.setText(sd.getBuy_price());
                tvNumber.setText("编号: " + sd.getNumber());
                tvName.setText(sd.getTitle());
            }
            else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.txt_gray));
                tv.setBackgroundResource(R.drawable.bg_gray_15);
            }
            // The tag carries the list position, so the click handler knows which SkuDto was
            // tapped; for example, the third chip has tag 2.
            tv.setTag(i);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = (int) v.getTag();
                    refreshSelected(i);
                }
            });

            fl.addView(v);
            tvs.add(tv);
        }
        popup.setContentView(root);

        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        vMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvCount must hold a plain integer, or parseInt throws. This button never takes
                // the count below 1, so tapping minus at 1 leaves it at 1.
                int count = Integer.parseInt(tvCount.getText().toString());
                if (count > 1) {
                    count -= 1;
                    tvCount.setText(String.valueOf(count));
                }
            }
        });

        vPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(tvCount.getText().toString());
                // Adds one with no cap here; the listener later receives this text unchanged.
                count += 1;
                tvCount.setText(String.valueOf(count));
            }
        });

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login info, the tap opens the login screen, calls no listener method and
                // leaves the popup open.
                if (YjhApplication.getInstance().getLoginInfo() == null) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                }
                else {
                    if (onSpecOpeListener != null) {
                        // The quantity is passed on as the displayed string, not as a number.
                        String count = tvCount.getText().toString();
                        if (from == 1)
                            onSpecOpeListener.onBuy(count);
                        else
                            onSpecOpeListener.onAddCart(count);
                    }
                }
            }
        });
    }

    /**
     * Turns every chip gray and sets every flag to "0" before marking index, so exactly one entry
     * is selected afterwards. Assumes tvs and sds have equal length, which the constructor
     * ensures.
     */
    private void refreshSelected(int index) {
        for (int i = 0; i < sds.size(); i++) {
            TextView tv = tvs.get(i);
            tv.setTextColor(ContextCompat.getColor(context, R.color.txt_gray));
            tv.setBackgroundResource(R.drawable.bg_gray_15);
            SkuDto sd = sds.get(i);
            sd.setIs_select("0");
        }

        TextView tv = tvs.get(index);
        tv.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
        tv.setBackgroundResource(R.drawable.stroke_red_15);

        SkuDto sd = sds.get(index);
        sd.setIs_select("1");
        ImageWorker.loadPic(context, sd.getImage_url(), R.mipmap.default_image, ivPic);
        tvPrice.setText(sd.getBuy_price());
        tvNumber.setText("编号: " + sd.getNumber());
        tvName.setText(sd.getTitle());

        // Fires only after the chip colors and header already show the new choice.
        if (onSpecOpeListener != null) {
            onSpecOpeListener.onSelected(sd);
        }
    }

    /**
     * @param from 1.buy 2.cart
     */
    public void showPop(int from){
        // Must run before the button is tapped: from starts at 0, and 0 routes to onAddCart.
        this.from = from;
        if (from == 1)
            tvBtn.setText("立即购买");
        else
            tvBtn.setText("加入购物车");
        // With MATCH_PARENT size, NO_GRAVITY and offset (0,0), the popup covers the whole window.
        popup.showAtLocation(root, Gravity.NO_GRAVITY,0,0);
    }

    public void dismiss(){
        popup.dismiss();
    }

    public void setOnSpecOpeListener(OnSpecOpeListener onSpecOpeListener) {
        this.onSpecOpeListener = onSpecOpeListener;
    }

    /**
     * onSelected fires on every chip tap. onBuy and onAddCart fire only for a logged-in user and
     * receive the quantity text.
     */
    public interface OnSpecOpeListener{
        void onSelected(SkuDto sd);
        void onAddCart(String count);
        void onBuy(String count);
    }
}
