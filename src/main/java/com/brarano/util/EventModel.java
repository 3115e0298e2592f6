/*
 * An EventBus event: its type and, where the type needs one, a payload (a LocDto for
 * LOCATION_SELECTED, a client id for PUSH_INIT, a VideoUploadResult for VIDEO_UPLOADED, ...)
 * that the receiver casts back.
 */
package com.brarano.util;

public class EventModel {
    private EventType type;
    private Object object;

    public EventModel(EventType type) {
        this.type = type;
    }

    public EventModel(EventType type, Object object) {
        this.type = type;
        this.object = object;
    }

    public EventType getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
