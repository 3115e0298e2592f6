/*
 * Binds the views of one collect-consume row to the ConsumeHolder fields by id. Construction fails
 * if a required view is missing or has the wrong type, and unbind clears the fields again.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class CollectConsumeRvAdapter$ConsumeHolder_ViewBinding implements Unbinder {
  private CollectConsumeRvAdapter.ConsumeHolder target;

  @UiThread
  public CollectConsumeRvAdapter$ConsumeHolder_ViewBinding(CollectConsumeRvAdapter.ConsumeHolder target,
      View source) {
    this.target = target;

    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", ImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // root is taken as a plain View, so no type check applies to it.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectConsumeRvAdapter.ConsumeHolder target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.cover = null;
    target.name = null;
    target.price = null;
    target.count = null;
    target.root = null;
  }
}
