package com.selnelor.ui.mine.fragment.fragment;

/**
 * EventBus message between screens: "login", "logout", "refresh", "tab_refresh" or "finish".
 */
public class Message {
    private String message;

    public Message(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
