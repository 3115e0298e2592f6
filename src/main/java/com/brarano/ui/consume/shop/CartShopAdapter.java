/*
 * Lists cart shops, one row per shop, each with a header and one inflated child view per product.
 * Checkbox clicks keep the shop and product flags consistent: a shop toggle copies its state to
 * all of its products, and a product toggle recomputes the shop flag in judgeShopAllCheck. Every
 * refresh goes through the overridden notifyDataSetChanged, which also asks the fragment to
 * recalculate the total. Quantity clicks record the tapped product in the public skuDto field
 * before calling the fragment's count methods.
 */
package com.brarano.ui.consume.shop;

import android.content.Intent;
import android.graphics.Paint;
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
import com.brarano.ui.consume.SkuDto;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

public class CartShopAdapter extends BaseAdapter {

    /**
     * Provides the context, the isEdit flag and the calculateTotal, clickSpec and count callbacks
     * that this adapter relies on.
     */
    private CartShopFragment fragment;

    private ArrayList<CartShop> css;

    public CartShopAdapter(CartShopFragment fragment, ArrayList<CartShop> css) {
        this.fragment = fragment;
        this.css = css;
    }

    @Override
    public int getCount() {
        return css.size();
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
        GroupHolder groupHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_cart_group, parent, false);
            groupHolder = new GroupHolder(convertView);
        } else {
            // A recycled row already carries its GroupHolder under TAG_HOLDER, stored by the
            // GroupHolder constructor.
            groupHolder = (GroupHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        setGroupData(groupHolder, position);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The total is recalculated after every refresh, whether it comes from this adapter's
        // click handlers or from outside.
        fragment.calculateTotal();
    }

    private void setGroupData(GroupHolder groupHolder, int position) {
        CartShop cs = css.get(position);
        if (cs.isChecked()) {
            groupHolder.box.setImageResource(R.mipmap.work_box_y);
        } else {
            groupHolder.box.setImageResource(R.mipmap.work_box_n);
        }
        // The shop is stored on the box and read back in the listener, so a recycled box toggles
        // the shop it currently shows.
        groupHolder.box.setTag(R.id.TAG_VIEW, cs);
        groupHolder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartShop cs = (CartShop) v.getTag(R.id.TAG_VIEW);
                // A shop toggle overrides every product: an unchecked shop with one checked and
                // two unchecked products becomes checked, and all three products become checked.
                cs.setChecked(!cs.isChecked());
                for (SkuDto skuDto : cs.getProducts()) {
                    skuDto.setChecked(cs.isChecked());
                }
                notifyDataSetChanged();
            }
        });
        groupHolder.name.setText(cs.getShop_name());
        // Product views are removed and inflated again on every bind, so child views are never
        // reused between rows.
        groupHolder.ll.removeAllViews();
        for (SkuDto skuDto : cs.getProducts()) {
            View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_cart_child, null);
            ChildHolder childHolder = new ChildHolder(view);
            setChildData(childHolder, skuDto, position);
            view.setTag(skuDto);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SkuDto sku = (SkuDto) v.getTag();
                    // In edit mode a tap on a product does nothing; otherwise it opens
                    // GoodsDetailActivity with the product id.
                    if (fragment.isEdit) {
                        return;
                    }
                    Intent intent = new Intent(fragment.getContext(), GoodsDetailActivity.class);
                    intent.putExtra("id", sku.getId());
                    fragment.startActivity(intent);
                }
            });
            groupHolder.ll.addView(view);
        }
    }

    private void setChildData(ChildHolder childHolder, SkuDto skuDto, int pos) {
        if (skuDto.isChecked()) {
            childHolder.box.setImageResource(R.mipmap.work_box_y);
        } else {
            childHolder.box.setImageResource(R.mipmap.work_box_n);
        }
        childHolder.box.setTag(R.id.TAG_VIEW, skuDto);
        // The shop's row position is stored on the product box, so the click knows which shop flag
        // to recompute; on this box TAG_HOLDER holds an Integer, not a holder.
        childHolder.box.setTag(R.id.TAG_HOLDER, pos);
        childHolder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkuDto sku = (SkuDto) v.getTag(R.id.TAG_VIEW);
                sku.setChecked(!sku.isChecked());
                int pos = (int) v.getTag(R.id.TAG_HOLDER);
                // The order matters: the product flag flips first, then the shop flag is
                // recomputed from it, then the list redraws and the total updates.
                judgeShopAllCheck(pos);
                notifyDataSetChanged();
            }
        });
        ImageWorker.loadPic(fragment, skuDto.getImage_url(), R.mipmap.default_image, childHolder.pic);
        childHolder.name.setText(skuDto.getTitle());
        childHolder.spec.setText(skuDto.getSpu_content());
        childHolder.spec.setTag(skuDto.getId());
        childHolder.spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = (String) v.getTag();
                fragment.clickSpec(id);
            }
        });
        childHolder.price.setText("￥" + skuDto.getBuy_price());
        childHolder.old.setText("￥" + skuDto.getCost_price());
        childHolder.tvCount.setText(skuDto.getBuy_num());
        childHolder.vMinus.setTag(R.id.TAG_VIEW, skuDto);
        childHolder.vMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartShopAdapter.this.skuDto = (SkuDto) v.getTag(R.id.TAG_VIEW);
                // The count is kept as a String and parsed here; at a count of 1 the tap does
                // nothing, so this button never takes the quantity below 1.
                int buy_num = Integer.parseInt(CartShopAdapter.this.skuDto.getBuy_num());
                if (buy_num > 1) {
                    fragment.countReduceI(buy_num);
                }
            }
        });
        childHolder.vPlus.setTag(R.id.TAG_VIEW, skuDto);
        childHolder.vPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartShopAdapter.this.skuDto = (SkuDto) v.getTag(R.id.TAG_VIEW);
                // Increasing has no upper bound in the adapter; the fragment is called on every
                // tap.
                fragment.countAddI();
            }
        });
    }

    /**
     * Product whose minus or plus button was tapped last; null until the first such tap, and
     * public so code outside the adapter can read it.
     */
    public SkuDto skuDto;

    private void judgeShopAllCheck(int position) {
        // The shop is checked only if every product is checked: 2 of 3 checked leaves it
        // unchecked, and an empty product list leaves it checked.
        boolean flag = true;
        CartShop cs = css.get(position);
        for (SkuDto skuDto : cs.getProducts()) {
            if (!skuDto.isChecked()) {
                flag = false;
                break;
            }
        }
        cs.setChecked(flag);
    }

    /**
     * Holds a shop row's header views and product container, and stores itself on the row under
     * TAG_HOLDER.
     */
    static class GroupHolder {

        @BindView(R.id.box)
        ImageView box;

        @BindView(R.id.logo)
        CornerImageView logo;
        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.ll)
        LinearLayout ll;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }

    /**
     * Holds one product view. The constructor rounds the picture's corners with radius 10 and
     * replaces the old price's paint flags with strike-through plus anti-aliasing.
     */
    static class ChildHolder {

        @BindView(R.id.box)
        ImageView box;

        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.spec)
        TextView spec;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.old)
        TextView old;

        @BindView(R.id.v_plus)
        ImageView vPlus;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.v_minus)
        ImageView vMinus;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
            pic.setRadius(10);
            old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
