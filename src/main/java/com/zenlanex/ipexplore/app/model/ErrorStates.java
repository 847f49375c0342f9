package com.zenlanex.ipexplore.app.model;

/**
 * A request's failure (or outcome) message, posted by view models for the screen to show.
 */
public class ErrorStates {

    private final String msg;

    public ErrorStates(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The same text as getMsg.
     */
    public String getMessage() {
        return msg;
    }
}
