/*
 * Stand-in for the JD Kepler app opener's handle on an open request (JD app and sign-in service).
 */
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
