package com.ralratra.geneva.j2ee.eventSource;

/** Stand-in for the billing platform's event source key: the event source string and its event type. */
public class EventSourcePK {

    private String eventSource;
    private int eventTypeId = Integer.MIN_VALUE;

    public String getEventSource() {
        return eventSource;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }
}
