/*
 * Fills a grid with gifts, each showing an icon, a name and a price, with single-choice selection.
 * A tap asks the GiftPickListener to clear every check, marks the tapped gift, reports it and asks
 * for a redraw. The background of each cell then shows the gift's checked flag. The adapter works
 * on the list it is given, and not on a copy of it.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.Gift;
import com.brarano.util.ImageWorker;

import java.util.List;

public class GiftGvAdapter extends BaseAdapter {

    private Context context;
    private GiftPickListener pickListener;
    private List<Gift> gifts;

    public GiftGvAdapter(Context context, GiftPickListener pickListener, List<Gift> gifts) {
        this.context = context;
        this.pickListener = pickListener;
        this.gifts = gifts;
    }


    /**
     * Returns the same list the adapter shows, so changes made through it appear after the next
     * refresh.
     */
    public List<Gift> getGifts(){
        return gifts;
    }

    @Override
    public int getCount() {
        return gifts.size();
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
        // A new cell builds its holder, which stores itself under TAG_HOLDER. A recycled cell
        // reads that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_gift, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }

        setData(holder, position);

        // The gift is stored on the view, and the listener reads it back at click time, so a
        // recycled cell always acts on the gift it currently shows.
        convertView.setTag(R.id.TAG_VIEW, gifts.get(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gift gift = (Gift) v.getTag(R.id.TAG_VIEW);

                // The order matters for single choice: every check is cleared first, then the
                // tapped gift is marked, so exactly one gift stays checked before the redraw.
                if (pickListener != null) {
                    pickListener.clearCheck();

                    gift.setChecked(true);

                    pickListener.pickGift(gift);
                    pickListener.refreshAll();
                }
            }
        });


        return convertView;
    }

    private void setData(ViewHolder holder, int position) {
        Gift gift = gifts.get(position);

        ImageWorker.loadPic(context, gift.getIcon(), R.mipmap.default_image, holder.icon);

        holder.name.setText(gift.getName());
        // The count view shows the gift's price.
        holder.count.setText(gift.getPrice());

        // Both branches set the background, so a recycled cell never keeps the highlight of a gift
        // it showed before.
        if (gift.isChecked()) {
            holder.root.setBackgroundResource(R.drawable.gift_selected);
        } else {
            holder.root.setBackground(null);
        }

    }

    static class ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.root)
        LinearLayout root;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }

    }
}
