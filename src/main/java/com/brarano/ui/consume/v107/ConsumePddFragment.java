/*
 * Fragment with an empty-argument factory that inflates the fragment_consume_recommend_live
 * layout. It offers no view for the margin hook and does nothing after creation.
 */
package com.brarano.ui.consume.v107;

import android.os.Bundle;
import android.view.View;

import com.brarano.R;
import com.brarano.ui.YjhFragment;

public class ConsumePddFragment extends YjhFragment {

    public static ConsumePddFragment newInstance() {
        Bundle args = new Bundle();
        ConsumePddFragment fragment = new ConsumePddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consume_recommend_live;
    }

    @Override
    protected void afterCreated() {

    }
}
