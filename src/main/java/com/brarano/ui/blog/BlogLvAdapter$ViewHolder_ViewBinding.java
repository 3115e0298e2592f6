/*
 * Fills each field of a BlogLvAdapter.ViewHolder with the matching child of a row view and clears
 * them again on unbind. Every lookup is required: a missing id, or a view of a different class,
 * throws during the lookup. line is kept as a plain View, and setData only changes its visibility;
 * the other views are cast to the TextView, ImageView or NoScrollGridView type of their field.
 * Bindings can be released only once, because a second unbind finds target null and throws.
 */
package com.brarano.ui.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.NoScrollGridView;

public class BlogLvAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder that gets the views; unbind sets it to null.
     */
    private BlogLvAdapter.ViewHolder target;

    @UiThread
    public BlogLvAdapter$ViewHolder_ViewBinding(BlogLvAdapter.ViewHolder target, View source) {
        this.target = target;

        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // gv must be a NoScrollGridView, because setData calls setOnTouchInvalidPositionListener,
        // which a plain GridView does not have.
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets target be cleared first while the fields are still reachable for
        // nulling.
        BlogLvAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields drops its references to the row's views.
        target.line = null;
        target.avatar = null;
        target.nickname = null;
        target.type = null;
        target.time = null;
        target.focus = null;
        target.content = null;
        target.gv = null;
        target.tvReply = null;
        target.ivGood = null;
        target.tvGood = null;
        target.tvShare = null;
    }
}
