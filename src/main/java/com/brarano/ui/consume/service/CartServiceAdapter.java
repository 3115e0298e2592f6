/*
 * Renders the service cart list with one row per CartService, inflating each row's SKU entries as
 * child views into a LinearLayout. Taps on group and SKU checkboxes flip the checked flags stored
 * in the shared model objects. Every refresh goes through the overridden notifyDataSetChanged,
 * which makes the fragment recompute its totals. Quantity buttons store the tapped SKU in the
 * public skuDto field before calling the fragment, which reads that field to build its request and
 * to apply the new count on success.
 */
package com.brarano.ui.consume.service;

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

//服务订单--购物车
public class CartServiceAdapter extends BaseAdapter {
    /**
     * The owning fragment supplies the context, the edit mode flag, the total calculation and all
     * network actions.
     */
    private CartServiceFragment fragment;
    /**
     * The same list instance the fragment clears and refills, so a reload shows up on the next
     * notifyDataSetChanged.
     */
    private ArrayList<CartService> css;

    public CartServiceAdapter(CartServiceFragment fragment, ArrayList<CartService> css) {
        this.fragment = fragment;
        this.css = css;
    }

    @Override
    public int getCount() {
        return css.size();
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
        // A recycled row view brings back the holder stored under TAG_HOLDER by the GroupHolder
        // constructor; a new row inflates the group layout and binds a fresh holder.
        GroupHolder holder;
        if (view == null) {
            view = LayoutInflater.from(fragment.getContext())
                    .inflate(R.layout.lvitem_cart_group, viewGroup, false);
            holder = new GroupHolder(view);
        } else {
            holder = (GroupHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setGroupData(holder, i);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Recounts selection totals after every data change, including those triggered by checkbox
        // and quantity taps here.
        fragment.calculateTotal();
    }

    private void setGroupData(GroupHolder holder, int groupPosition) {
        CartService cs = css.get(groupPosition);
        //复选框
        if (cs.isChecked()) {
            holder.box.setImageResource(R.mipmap.work_box_y);
        } else {
            holder.box.setImageResource(R.mipmap.work_box_n);
        }
        // The group is read back from the tag at click time, so a recycled checkbox always acts on
        // the group it was last bound to.
        holder.box.setTag(R.id.TAG_VIEW, cs);
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CartService tag = (CartService) view.getTag(R.id.TAG_VIEW);
                // Toggling a group pushes its new state to all of its SKUs; checking a group with
                // three unchecked SKUs checks all three.
                tag.setChecked(!tag.isChecked());
                //项目也联动
                for (SkuDto sd : tag.getProjects()) {
                    sd.setChecked(tag.isChecked());
                }
                //更新
                notifyDataSetChanged();
            }
        });
        //标题
        holder.name.setText(cs.getService_name());
        //清楚孩子
        holder.ll.removeAllViews();

        // Child rows are rebuilt after the container is cleared above, so a recycled row never
        // keeps a previous group's SKUs.
        for (SkuDto sd : cs.getProjects()) {
            View child = LayoutInflater.from(fragment.getContext())
                    .inflate(R.layout.lvitem_cart_child, null);
            ChildHolder ch = new ChildHolder(child);
            setChildData(ch, sd, groupPosition);
            child.setTag(sd);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SkuDto sd = (SkuDto) view.getTag();
                    // In edit mode a tap on a SKU row does nothing, so selecting items to delete
                    // does not open the detail screen.
                    if (!fragment.isEdit) {
                        //详情
                        Intent intent = new Intent(fragment.getContext(), ProjectDetailActivity.class);
                        intent.putExtra("id", sd.getId());
                        fragment.startActivity(intent);
                    }
                }
            });
            holder.ll.addView(child);
        }
    }

    private void setChildData(ChildHolder holder, SkuDto sd, int groupPosition) {
        //复选框
        if (sd.isChecked()) {
            holder.box.setImageResource(R.mipmap.work_box_y);
        } else {
            holder.box.setImageResource(R.mipmap.work_box_n);
        }
        holder.box.setTag(R.id.TAG_VIEW, sd);
        // The group position is stored with the SKU so the click handler can re-evaluate that
        // group's checked state.
        holder.box.setTag(R.id.TAG_HOLDER, groupPosition);
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkuDto tag = (SkuDto) view.getTag(R.id.TAG_VIEW);
                tag.setChecked(!tag.isChecked());
                //判断一下项目的选中状态
                int gp = (int) view.getTag(R.id.TAG_HOLDER);
                // The group flag is derived from its SKUs before the refresh, so checking the last
                // unchecked SKU also checks the group.
                judgeShopAllCheck(gp);
                //更新
                notifyDataSetChanged();
            }
        });
        //图片
        ImageWorker.loadPic(fragment, sd.getImage_url(), R.mipmap.default_image, holder.pic);
        //商品名
        holder.name.setText(sd.getTitle());
        //规格
        holder.spec.setText(sd.getSpu_content());
        // The SKU id travels on the spec view's tag to clickSpec, which loads or reuses the spec
        // list for that SKU.
        holder.spec.setTag(sd.getId());
        holder.spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sid = (String) view.getTag();
                fragment.clickSpec(sid);
            }
        });
        //价格
        holder.price.setText("￥" + sd.getBuy_price());
        holder.old.setText("￥" + sd.getCost_price());
        //数量
        holder.tvCount.setText(sd.getBuy_num());
        holder.vMinus.setTag(R.id.TAG_VIEW, sd);
        holder.vMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //减少购物车数量
                skuDto = (SkuDto) view.getTag(R.id.TAG_VIEW);
                // skuDto must be set before the fragment call, because countReduceI reads
                // adapter.skuDto for the id and for applying the new count. A stored "3" calls
                // countReduceI(3), which sets "2" on success. At "1" nothing happens, so this
                // button never takes the count below 1. parseInt throws on a non-numeric count.
                int count = Integer.parseInt(skuDto.getBuy_num());
                if (count > 1) {
                    fragment.countReduceI(count);
                }
            }
        });
        holder.vPlus.setTag(R.id.TAG_VIEW, sd);
        holder.vPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加购物车数量
                skuDto = (SkuDto) view.getTag(R.id.TAG_VIEW);
                // countAddI reads skuDto for the id and the current count; from "2" it sends an
                // increment of "1" and sets "3" on success.
                fragment.countAddI();
            }
        });
    }

    /**
     * Marks the group checked only when every SKU in it is checked; a group with no SKUs ends up
     * checked because the loop never clears the flag.
     */
    private void judgeShopAllCheck(int groupPosition) {
        CartService cs = css.get(groupPosition);
        boolean allCheck = true;
        //当前服务下面的项目判断
        for (SkuDto sd : cs.getProjects()) {
            if (!sd.isChecked()) {
                allCheck = false;
                break;
            }
        }
        //当前服务设置
        cs.setChecked(allCheck);
    }

    /**
     * Last SKU whose plus or minus button was tapped, written by those click handlers and read by
     * the fragment's quantity requests and their success callbacks.
     */
    public SkuDto skuDto;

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
            // Stores the holder on the row view so getView can fetch it when the view is recycled.
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }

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
            // Rounds the image corners and strikes through the cost price text, once for each
            // inflated child view.
            pic.setRadius(10);
            old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
