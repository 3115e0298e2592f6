/*
 * Connects VideoPublishActivity's annotated fields to the views in its layout and routes clicks on
 * five of those views to its onViewClicked method. The constructor looks up each id in the given
 * root view and casts it to the field's type. It also attaches a debouncing listener to each
 * clickable view and keeps those views in fields of its own. unbind reverses this: it clears the
 * activity's view fields and detaches every listener it attached.
 */
package com.brarano.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.FlowLayout;

public class VideoPublishActivity_ViewBinding implements Unbinder {
    private VideoPublishActivity target;

    /**
     * Views that were given click listeners, held so unbind can remove those listeners.
     */
    private View view7f090429;
    private View view7f0901c9;
    private View view7f0904c1;
    private View view7f0904db;
    private View view7f0901b8;

    @UiThread
    public VideoPublishActivity_ViewBinding(VideoPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPublishActivity_ViewBinding(final VideoPublishActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error naming the field when the id is missing or has
        // another type, so the field is never left null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_right is both stored and clickable, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090429 = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just passed
        // on, so a double tap on publish reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout.class);
        target.vChannel = Utils.findRequiredViewAsType(source, R.id.v_channel, "field 'vChannel'", LinearLayout.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.vContent = Utils.findRequiredViewAsType(source, R.id.v_content, "field 'vContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", CornerImageView.class);
        view7f0901c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_place, "field 'vPlace' and method 'onViewClicked'");
        target.vPlace = Utils.castView(view, R.id.v_place, "field 'vPlace'", FrameLayout.class);
        view7f0904c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSecret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tvSecret'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_secret, "field 'vSecret' and method 'onViewClicked'");
        target.vSecret = Utils.castView(view, R.id.v_secret, "field 'vSecret'", FrameLayout.class);
        view7f0904db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back has no field in the activity; its view is kept here only so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0901b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPublishActivity target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.vTitle = null;
        target.fl = null;
        target.vChannel = null;
        target.et = null;
        target.vContent = null;
        target.ivCover = null;
        target.tvPlace = null;
        target.vPlace = null;
        target.tvSecret = null;
        target.vSecret = null;

        // Detaches each listener and drops the view, so these views stop calling into the released
        // activity.
        view7f090429.setOnClickListener(null);
        view7f090429 = null;
        view7f0901c9.setOnClickListener(null);
        view7f0901c9 = null;
        view7f0904c1.setOnClickListener(null);
        view7f0904c1 = null;
        view7f0904db.setOnClickListener(null);
        view7f0904db = null;
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
    }
}
