/*
 * Message codes for the camera and decoding handlers; DecodeHandler.handleMessage has no case for
 * MSG_STOP, so it ignores that message.
 */
package com.zenlanex.ipexplore.ocr.decoding;

/**
 * Some handler.sendMessage IDs
 */
public class DecodeMessages {

    public static final int MSG_PREVIEW_START = 101;
    public static final int MSG_RESTART_PREVIEW = 102;
    public static final int MSG_QUIT = 104;
    public static final int MSG_RETURN_RESULT = 105;
    public static final int MSG_DECODE = 106;
    public static final int MSG_STOP = 107;
}
