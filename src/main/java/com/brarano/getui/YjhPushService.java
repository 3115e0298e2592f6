/*
 * The app's own Getui push service, which MainActivity hands to PushManager.initialize; the push
 * SDK runs in it and it adds nothing of its own.
 */
package com.brarano.getui;

import com.igexin.sdk.PushService;

public class YjhPushService extends PushService {
}
