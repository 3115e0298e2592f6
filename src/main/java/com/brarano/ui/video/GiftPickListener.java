/*
 * Callbacks that GiftGvAdapter calls, in order, when a gift is tapped.
 */
package com.brarano.ui.video;

import com.brarano.model.Gift;

public interface GiftPickListener {
    void pickGift(Gift gift);

    void clearCheck();

    void refreshAll();
}
