/*
 * Told when an item inside a refund row's nested list is tapped; the refund adapters answer by
 * opening that refund's detail.
 */
package com.brarano.ui.order;

public interface RefundSkuClickListener {

    void onSkuClick();
}
