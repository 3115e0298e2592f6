/*
 * Binds CityActivity's views and click handlers. The four annotated fields are looked up by id,
 * and the back and search views send their clicks to onViewClicked through debounced listeners.
 * The one-argument constructor binds against the window's decor view. unbind nulls the fields and
 * removes both listeners so the views no longer reference the activity.
 */
package com.brarano.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.LetterListView;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View view2131297498;

  private View view2131296696;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Looks up views across the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.vLetter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'vLetter'", LetterListView.class);
    // The clickable views are kept in fields only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296696 = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the first one has been
    // handled, so a double tap on back or search calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search, "method 'onViewClicked'");
    view2131297498 = view;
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
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.vTitle = null;
    target.lv = null;
    target.vLetter = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
