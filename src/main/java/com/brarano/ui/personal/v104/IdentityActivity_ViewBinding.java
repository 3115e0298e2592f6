/*
 * Binds IdentityActivity's annotated fields to the views in its layout, and routes clicks on the
 * back icon, the two card images and the button to onViewClicked. The constructor looks up each id
 * under a source view and fails if a required view is missing. Views that also take clicks are
 * kept in their own fields so unbind can detach their listeners. unbind clears every bound field
 * on the activity and may be called only once.
 */
package com.brarano.ui.personal.v104;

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

public class IdentityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that value to reject a second call.
     */
    private IdentityActivity target;

    /**
     * Views that received listeners, held so unbind can remove them. viewBack has no matching
     * field in the activity.
     */
    private View viewBack;
    private View viewCardFront;
    private View viewCardBack;
    private View viewBtn;

    @UiThread
    public IdentityActivity_ViewBinding(IdentityActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.ivPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'ivPre'", ImageView.class);
        // vLeft and vRight are declared as plain View, so no cast is needed.
        target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
        target.ivIng = Utils.findRequiredViewAsType(source, R.id.iv_ing, "field 'ivIng'", ImageView.class);
        target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
        target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
        target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
        target.tvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tvIng'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
        target.vEt = Utils.findRequiredViewAsType(source, R.id.v_et, "field 'vEt'", LinearLayout.class);
        // Looked up once as a View for the listener and then cast for the field, so the field and
        // the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onViewClicked'");
        target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
        viewCardFront = view;
        // DebouncingOnClickListener drops rapid repeat taps before doClick forwards the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onViewClicked'");
        target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
        viewCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
        target.vFail = Utils.findRequiredViewAsType(source, R.id.v_fail, "field 'vFail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        viewBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back icon is bound only for its click because the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vTitle = null;
        target.ivPre = null;
        target.vLeft = null;
        target.ivIng = null;
        target.vRight = null;
        target.ivPost = null;
        target.tvPre = null;
        target.tvIng = null;
        target.tvPost = null;
        target.etName = null;
        target.etCard = null;
        target.vEt = null;
        target.ivCardFront = null;
        target.ivCardBack = null;
        target.tvFail = null;
        target.vFail = null;
        target.tvBtn = null;

        // Listeners are removed because each anonymous listener holds the activity through the
        // captured target.
        viewCardFront.setOnClickListener(null);
        viewCardFront = null;
        viewCardBack.setOnClickListener(null);
        viewCardBack = null;
        viewBtn.setOnClickListener(null);
        viewBtn = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
