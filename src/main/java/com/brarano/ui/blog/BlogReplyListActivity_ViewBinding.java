/*
 * Binds BlogReplyListActivity's annotated view fields to views looked up by id in a source view.
 * It also routes clicks on the remove, back, like and reply-count views to the activity's
 * onViewClicked through debouncing listeners. The one-argument constructor uses the window's decor
 * view as the source. unbind clears the fields and listeners, and can run only once.
 */
package com.brarano.ui.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class BlogReplyListActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind is detected.
     */
    private BlogReplyListActivity target;

    /**
     * These click views are held only so that unbind can detach their listeners.
     */
    private View viewRemove;
    private View viewBack;
    private View viewGood;
    private View viewCount;

    @UiThread
    public BlogReplyListActivity_ViewBinding(BlogReplyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlogReplyListActivity_ViewBinding(final BlogReplyListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'tvNickname'", TextView.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
        target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
        // The remove view is both a field and a click target, so it is looked up once, cast for
        // the field, kept, and given a listener.
        View remove = Utils.findRequiredView(source, R.id.remove, "field 'vRemove' and method 'onViewClicked'");
        target.vRemove = Utils.castView(remove, R.id.remove, "field 'vRemove'", TextView.class);
        viewRemove = remove;
        // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
        // onViewClicked.
        remove.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);

        // Back, like and reply-count have no fields; they are bound only for clicks.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View v_good = Utils.findRequiredView(source, R.id.v_good, "method 'onViewClicked'");
        viewGood = v_good;
        v_good.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View count = Utils.findRequiredView(source, R.id.count, "method 'onViewClicked'");
        viewCount = count;
        count.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlogReplyListActivity target = this.target;
        // Clearing target first makes any later unbind call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vTitle = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvGood = null;
        target.ivGood = null;
        target.tvContent = null;
        target.tvTime = null;
        target.vRemove = null;
        target.lv = null;
        target.bar = null;

        // Detaching listeners drops their references to the activity through target.
        viewRemove.setOnClickListener(null);
        viewRemove = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewGood.setOnClickListener(null);
        viewGood = null;
        viewCount.setOnClickListener(null);
        viewCount = null;
    }
}
