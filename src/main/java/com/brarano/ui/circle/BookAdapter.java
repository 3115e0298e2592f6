/*
 * Flattens letter-keyed groups of contacts into one list and shows each contact as a row with a
 * section letter, avatar, nickname and follow button. The constructor writes each group's key onto
 * its contacts, so setUI can compare a row's key with the row above to decide whether to show the
 * section letter. When the follow button is tapped, the contact is stored in the public info field
 * and then ContactsBookFragment's focusAddI or focusRemoveI is called, and that method can read it
 * from info.
 */
package com.brarano.ui.circle;

import android.support.v4.content.ContextCompat;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BookAdapter extends BaseAdapter {
    private ContactsBookFragment fragment;
    /**
     * Contacts in input-list order, and within each map in its entry iteration order; a row
     * position indexes straight into this list.
     */
    private ArrayList<ContactsInfo> data;

    /**
     * Holds the contact whose follow button was tapped last. It is set just before the fragment's
     * focus method runs, so that method can tell which contact to act on.
     */
    public ContactsInfo info;

    public BookAdapter(ContactsBookFragment context, ArrayList<Map<String, List<ContactsInfo>>> data) {
        fragment = context;
        this.data = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            Map<String, List<ContactsInfo>> map = data.get(i);
            Set<Map.Entry<String, List<ContactsInfo>>> set = map.entrySet();
            for (Map.Entry<String, List<ContactsInfo>> entry : set) {
                String alpha = entry.getKey();
                List<ContactsInfo> cs = entry.getValue();
                for (ContactsInfo i2 : cs) {
                    // The key is stored on the contact so section breaks can be found from
                    // neighbouring rows alone. Example: groups {A:[x,y]} and {B:[z]} give rows x,
                    // y, z with letters A, A, B.
                    i2.setAlpha(alpha);
                    this.data.add(i2);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return data.size();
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
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder h;
        if (v == null) {
            // attachToRoot is false so the row takes its layout params from the ListView, which
            // adds the row itself.
            v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_contacts, parent, false);
            h = new ViewHolder(v);
        } else {
            // A recycled row carries its holder under TAG_HOLDER, which the ViewHolder constructor
            // stores.
            h = (ViewHolder) v.getTag(R.id.TAG_HOLDER);
        }
        setUI(h, position);
        return v;
    }

    private void setUI(ViewHolder h, int pos) {
        ContactsInfo c = data.get(pos);

        String alpha = c.getAlpha();
        // Row 0 has no row above, so it is compared with a single space and shows its letter
        // unless its own letter is that space.
        String beforeAlpha = " ";
        int p = pos - 1;
        if (p >= 0) {
            ContactsInfo c1 = data.get(p);
            beforeAlpha = c1.getAlpha();
        }
        // Example: letters A, A, B show the header on rows 0 and 2 and hide it on row 1. This only
        // works if contacts with equal letters sit next to each other.
        if (beforeAlpha.equals(alpha)) {
            h.alpha.setVisibility(View.GONE);
        } else {
            h.alpha.setVisibility(View.VISIBLE);
            h.alpha.setText(alpha);
        }

        ImageWorker.loadCirclePic(fragment, c.getAvatar(), R.mipmap.default_avatar, h.pic);
        h.name.setText(c.getNickname());

        // Only state "0" gets the follow style; every other value, null included, gets the
        // followed style.
        if ("0".equals(c.getState())) {
            h.status.setText("+ 关注");
            h.status.setBackgroundResource(R.drawable.bg_red_15);
            h.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.white));
        } else {
            h.status.setText("已关注");
            h.status.setBackgroundResource(R.drawable.blog_focus_y);
            h.status.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.txt_gray));
        }
        // The contact goes in the button's tag because the listener reads it back from the clicked
        // view. The listener is set on every bind, so a recycled row acts on the contact it now
        // shows.
        h.status.setTag(c);
        h.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                info = (ContactsInfo) view.getTag();
                if ("0".equals(info.getState())) {
                    fragment.focusAddI();
                } else {
                    fragment.focusRemoveI();
                }
            }
        });
    }

    /**
     * ButterKnife fills the fields from the row's child views, and the holder stores itself on the
     * row for reuse.
     */
    static class ViewHolder {

        @BindView(R.id.alpha)
        TextView alpha;
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status)
        TextView status;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
