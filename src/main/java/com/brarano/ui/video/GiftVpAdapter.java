/*
 * Supplies the three pages of the gift pager, filled with the hot, rich and noble lists from the
 * GiftBean. Each page is a four-column grid, or a centred placeholder text when its list is empty.
 * Every grid adapter it creates is kept in a list and given one shared pick listener. Through that
 * listener, a choice in any grid can clear the checks in all grids, refresh them, and record the
 * gift in the public mGift field that GiftPop reads when sending.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.Gift;
import com.brarano.model.GiftBean;

import java.util.ArrayList;
import java.util.Iterator;

public class GiftVpAdapter extends PagerAdapter {
    /**
     * Holds one entry for each non-empty page that has been instantiated, in creation order.
     */
    private ArrayList<GiftGvAdapter> adapters = new ArrayList<>();
    private Context context;
    private GiftBean giftBean;
    /**
     * Holds the last gift passed to pickGift. clearCheck does not reset it, so it stays set once a
     * gift has been picked.
     */
    public Gift mGift;
    private GiftPickListener giftPickListener = new GiftPickListener() {
        @Override
        public void clearCheck() {
            // Only the checked flags in the data change here; the grids redraw when refreshAll
            // notifies them.
            Iterator<GiftGvAdapter> iterator = adapters.iterator();
            while (iterator.hasNext()) {
                GiftGvAdapter adapter = iterator.next();
                for (Gift gift : adapter.getGifts()) {
                    gift.setChecked(false);
                }
            }
        }

        @Override
        public void pickGift(Gift gift) {
            mGift = gift;
        }

        @Override
        public void refreshAll() {
            Iterator<GiftGvAdapter> iterator = adapters.iterator();
            while (iterator.hasNext()) {
                GiftGvAdapter adapter = iterator.next();
                adapter.notifyDataSetChanged();
            }
        }
    };

    public GiftVpAdapter(Context context, GiftBean giftBean) {
        super();
        this.context = context;
        this.giftBean = giftBean;
    }

    @Override
    public int getCount() {
        // Fixed at three pages to match the three radio tabs in GiftPop.
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is the view that instantiateItem adds and returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Position 1 takes the rich list and 2 the noble list; any other position takes the hot
        // list. The new list holds the same Gift objects, so checked flags set through any grid
        // are shared.
        ArrayList<Gift> gifts = new ArrayList<>();
        if (position == 1) {
            gifts.addAll(giftBean.getRichs());
        } else if (position == 2) {
            gifts.addAll(giftBean.getNobles());
        } else {
            gifts.addAll(giftBean.getHots());
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty page gets no grid adapter, so clearCheck and refreshAll never touch it.
        if (gifts.isEmpty()) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            textView.setText("暂无数据");
            container.addView(textView, params);
            return textView;
        } else {
            GridView gridView = new GridView(context);
            gridView.setCacheColorHint(0x00000000);
            gridView.setSelector(R.color.transparent);
            gridView.setNumColumns(4);
            gridView.setVerticalScrollBarEnabled(false);
            container.addView(gridView, params);
            GiftGvAdapter adapter = new GiftGvAdapter(context, giftPickListener, gifts);
            gridView.setAdapter(adapter);
            // Registering the adapter lets the shared listener clear and refresh this grid along
            // with the others.
            adapters.add(adapter);
            return gridView;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
