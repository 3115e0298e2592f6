/*
 * Builds a full-screen, focusable popup for choosing and sending a gift. Three radio tabs and a
 * three-page ViewPager are kept in step both ways, and the coin balance comes from the GiftBean.
 * The pager's GiftVpAdapter holds the gift the user last picked. Send passes that gift to the
 * registered listener. Recharge closes the popup, opens the recharge screen and notifies the
 * listener. The blank area closes the popup. Callers construct it, optionally set the listener,
 * then call showPop and later cancel.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.Gift;
import com.brarano.model.GiftBean;
import com.brarano.ui.personal.RechargeActivity;
import com.brarano.util.BaseUtil;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 描   述:礼物投放的
 */
public class GiftPop {
    /**
     * The one window this object controls; showPop and cancel both act on it.
     */
    private PopupWindow popup;
    private View root;
    private RadioGroup rg;
    private ViewPager vp;
    private GiftVpAdapter adapter;
    private OnGiftOperateListener onGiftOperateListener;

    /**
     * 礼物
     */
    public GiftPop(Context context, GiftBean giftBean) {
        //创建PopupWindow窗口对象
        popup = new PopupWindow(context);
        // Matching the parent in both directions lets the inflated layout, including its blank
        // area, cover the whole screen.
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Colour 0 gives a fully transparent background, so only the layout's own views are seen.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        // A focusable popup takes key input away from the screen beneath it.
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);
        root = LayoutInflater.from(context).inflate(R.layout.pop_gift, null);
        rg = (RadioGroup) root.findViewById(R.id.rg);
        vp = (ViewPager) root.findViewById(R.id.vp);
        TextView tvCoin = (TextView) root.findViewById(R.id.tv_coin);
        View vRecharge = root.findViewById(R.id.v_recharge);
        View vSend = root.findViewById(R.id.v_send);
        View vBlank = root.findViewById(R.id.blank);
        popup.setContentView(root);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab-to-page mapping is hot 0, rich 1, noble 2, the same order GiftVpAdapter
                // uses for its page positions.
                switch (checkedId) {
                    case R.id.rb_hot:
                        vp.setCurrentItem(0);
                        break;
                    case R.id.rb_rich:
                        vp.setCurrentItem(1);
                        break;
                    case R.id.rb_noble:
                        vp.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The page index is used as the RadioGroup child index, so the group's first three
            // children must be the buttons in page order. Checking a button fires the
            // checked-change listener, which sets the page that is already current.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rg.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages, a limit of 2 keeps every page attached once created, so each page's
        // grid is built once.
        vp.setOffscreenPageLimit(2);
        tvCoin.setText(giftBean.getMi_currency());
        //充值
        vRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the recharge activity starts, and the listener is
                // told afterwards.
                cancel();
                ActivityUtils.startActivity(RechargeActivity.class);
                if (onGiftOperateListener != null) {
                    onGiftOperateListener.recharge();
                }
            }
        });
        //发送礼物
        vSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mGift stays null until a gift is picked in a grid, so tapping send before any
                // pick does nothing. The adapter is assigned at the end of the constructor, before
                // the popup can be shown and tapped.
                if (adapter.mGift != null && onGiftOperateListener != null) {
                    onGiftOperateListener.send(adapter.mGift);
                }
            }
        });
        //Blank消失
        vBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        adapter = new GiftVpAdapter(context, giftBean);
        vp.setAdapter(adapter);
    }

    /**
     * Placed at the origin with no gravity; at match-parent size this covers the screen.
     */
    public void showPop() {
        //在(0,0)的位置显示
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
    }

    public void cancel() {
        popup.dismiss();
    }


    /**
     * Implemented by the caller. recharge runs after the popup has already closed, while send
     * leaves it open.
     */
    public interface OnGiftOperateListener {
        void recharge();
        void send(Gift gift);
    }

    /**
     * Replaces any earlier listener; passing null turns both callbacks off.
     */
    public void setOnGiftOperateListener(OnGiftOperateListener onGiftOperateListener) {
        this.onGiftOperateListener = onGiftOperateListener;
    }
}
