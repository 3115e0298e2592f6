/*
 * The kinds of EventBus events the screens post to one another (EventModel carries one of these
 * and, for some, a payload).
 */
package com.brarano.util;

public enum EventType {
    // account and app
    LOGIN, LOGOUT, PUSH_INIT, CHAT_INIT, STS_OVERTIME, INFO_SHOW, INFO_HIDE,
    // places, search and media
    CITY_LOC, LOCATION_SELECTED, KEYWORD_UPDATE, MUSIC_SELECTED, VIDEO_UPLOADED, BLOG_REPLY_ADD,
    // wallet and payment
    WX_PAY, RECHARGE_PAY, COIN_EXCHANGE,
    // goods orders and refunds
    SHOP_ORDER_ADD, SHOP_ORDER_PAY, SHOP_ORDER_CANCEL, SHOP_ORDER_SEND, SHOP_ORDER_RECEIVE,
    SHOP_ORDER_REFUND, SHOP_ORDER_REPLY, SHOP_REFUND_CANCEL,
    // service orders and refunds
    SERVICE_ORDER_ADD, SERVICE_ORDER_PAY, SERVICE_ORDER_CANCEL, SERVICE_ORDER_ACCEPT,
    SERVICE_ORDER_DONE, SERVICE_ORDER_REFUND, SERVICE_ORDER_REPLY, SERVICE_REFUND_CANCEL,
    // merchant side
    MANAGE_REFUND_STATE_REFRESH
}
