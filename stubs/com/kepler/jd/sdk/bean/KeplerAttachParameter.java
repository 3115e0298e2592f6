/*
 * Stand-in for the JD Kepler app opener's extra parameters (JD app and sign-in service); the app
 * sets none.
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
