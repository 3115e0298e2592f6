/*
 * Replacement for SmoothRefreshLayout's me.dkzwm.widget.srl.indicator.IIndicator: the type of the
 * scroll state that SmoothRefreshLayout hands to its header and footer views. No caller reads a
 * member of it, so it has none.
 */
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {
}
