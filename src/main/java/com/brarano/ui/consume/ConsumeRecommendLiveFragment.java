/*
 * Shows a fixed layout and keeps an integer type that is passed in through the fragment's
 * arguments. newInstance is the intended way to create it, because afterCreated reads that
 * argument back.
 */
package com.brarano.ui.consume;

import android.os.Bundle;
import android.view.View;

import com.brarano.R;
import com.brarano.ui.YjhFragment;

public class ConsumeRecommendLiveFragment extends YjhFragment {
    private int type;

    /**
     * The type is put into arguments rather than a field so that it survives fragment recreation.
     */
    public static ConsumeRecommendLiveFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        ConsumeRecommendLiveFragment fragment = new ConsumeRecommendLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void afterCreated() {
        // Expects arguments set by newInstance, because a fragment built without them has null
        // arguments here.
        type = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consume_recommend_live;
    }

    @Override
    protected View getViewAddMargin() {
        // Returns null, which gives the base fragment no view to add a margin to.
        return null;
    }
}
