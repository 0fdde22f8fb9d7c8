/*
 * Maps each analytics event to the id string sent with it; every constant's name and id are
 * spelled the same.
 */
package com.jaltavo.perpetualcalendar;

/**
 * Analytics event ids, sent with MobclickAgent.onEvent.
 */
public enum AnalyticsEvent {
    entrance_of_time("entrance_of_time");

    private final String eventId;

    AnalyticsEvent(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
