package com.ixtavik.factory.base;

/**
 * EventBus message between screens: a string, or a refresh request.
 */
public class BaseEventMessage {

    private String str;
    private boolean refresh;

    public BaseEventMessage(String str) {
        this.str = str;
    }

    public BaseEventMessage(boolean refresh) {
        this.refresh = refresh;
    }

    public String getStr() {
        return str;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
