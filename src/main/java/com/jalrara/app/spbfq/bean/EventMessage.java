package com.jalrara.app.spbfq.bean;

/**
 * EventBus message between the vault screens. type says what to do (1/6 switch to the device page,
 * 2/7 reload the private list, 8/9 reload the device list); msg only describes it.
 */
public class EventMessage {
    private int type;
    private String msg;

    public EventMessage(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }
}
