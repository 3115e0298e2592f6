/*
 * Connects OrderCommentAddActivity's bound fields and its click handler to the views under a root
 * view, and undoes that in unbind. The two-argument constructor looks up each required view by id,
 * casts it to the field's type and stores it. Clickable views also get a DebouncingOnClickListener
 * that forwards to onViewClicked. Those views are kept in the view-numbered fields so unbind can
 * detach their listeners. unbind may run only once.
 */
package com.brarano.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class OrderCommentAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private OrderCommentAddActivity target;

    /**
     * Each view-numbered field keeps a clickable view only so unbind can remove its listener.
     */
    private View view2131296762;
    private View view2131296763;
    private View view2131296764;
    private View view2131296765;
    private View view2131296766;
    /**
     * Holds the back view assigned below; it is the binding's only reference to that view, since
     * the activity has no field for it.
     */
    private View view2131296696;
    private View view2131297321;
    private View view2131297471;

    @UiThread
    public OrderCommentAddActivity_ViewBinding(OrderCommentAddActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCommentAddActivity_ViewBinding(final OrderCommentAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not under source or the view has another
        // type. The description string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A view that is both a field and a click target is looked up once, then cast for the
        // field, saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297321 = view;
        // The debouncing listener ignores a click that comes right after another, so a fast double
        // tap on publish reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", CornerImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
        // The add-picture view is bound the same way and routes to onViewClicked, which opens the
        // permission check.
        view = Utils.findRequiredView(source, R.id.v_pic_add, "field 'vPicAdd' and method 'onViewClicked'");
        target.vPicAdd = Utils.castView(view, R.id.v_pic_add, "field 'vPicAdd'", ImageView.class);
        view2131297471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five stars all go to the same handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_star1, "field 'ivStar1' and method 'onViewClicked'");
        target.ivStar1 = Utils.castView(view, R.id.iv_star1, "field 'ivStar1'", ImageView.class);
        view2131296762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star2, "field 'ivStar2' and method 'onViewClicked'");
        target.ivStar2 = Utils.castView(view, R.id.iv_star2, "field 'ivStar2'", ImageView.class);
        view2131296763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star3, "field 'ivStar3' and method 'onViewClicked'");
        target.ivStar3 = Utils.castView(view, R.id.iv_star3, "field 'ivStar3'", ImageView.class);
        view2131296764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star4, "field 'ivStar4' and method 'onViewClicked'");
        target.ivStar4 = Utils.castView(view, R.id.iv_star4, "field 'ivStar4'", ImageView.class);
        view2131296765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star5, "field 'ivStar5' and method 'onViewClicked'");
        target.ivStar5 = Utils.castView(view, R.id.iv_star5, "field 'ivStar5'", ImageView.class);
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button is bound only for its click, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls target first so a repeated call fails fast. It then clears every view field and
     * removes every stored listener, since each listener holds a reference to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderCommentAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.vTitle = null;
        target.ivCover = null;
        target.tvName = null;
        target.tvSpec = null;
        target.et = null;
        target.llPic = null;
        target.vPicAdd = null;
        target.ivStar1 = null;
        target.ivStar2 = null;
        target.ivStar3 = null;
        target.ivStar4 = null;
        target.ivStar5 = null;

        // Listeners are removed through the saved views because the activity's fields were already
        // cleared.
        view2131297321.setOnClickListener(null);
        view2131297321 = null;
        view2131297471.setOnClickListener(null);
        view2131297471 = null;
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131296763.setOnClickListener(null);
        view2131296763 = null;
        view2131296764.setOnClickListener(null);
        view2131296764 = null;
        view2131296765.setOnClickListener(null);
        view2131296765 = null;
        view2131296766.setOnClickListener(null);
        view2131296766 = null;
        view2131296696.setOnClickListener(null);
        view2131296696 = null;
    }
}
