/*
 * Replacement for SmoothRefreshLayout's me.dkzwm.widget.srl.extra.IRefreshView: a header (type 0)
 * or footer (type 1) view that SmoothRefreshLayout shows while the content is pulled, and tells
 * about each step of a refresh.
 */
package me.dkzwm.widget.srl.extra;

import android.support.annotation.NonNull;
import android.view.View;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.indicator.IIndicator;

public interface IRefreshView<T extends IIndicator> {
    int getType();

    int getStyle();

    /** The view's height in pixels. */
    int getCustomHeight();

    @NonNull
    View getView();

    void onFingerUp(SmoothRefreshLayout frame, T indicator);

    void onReset(SmoothRefreshLayout frame);

    /** A pull has started from rest. */
    void onRefreshPrepare(SmoothRefreshLayout frame);

    void onRefreshBegin(SmoothRefreshLayout frame, T indicator);

    void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful);

    void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator);

    /** For a pure-scroll mode, which this SmoothRefreshLayout does not have: never called. */
    void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, T indicator);
}
