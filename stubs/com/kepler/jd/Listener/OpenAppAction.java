/*
 * Stand-in for the JD Kepler app opener's status callback (JD app and sign-in service).
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
