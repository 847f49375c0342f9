/*
 * Unchecked app exception whose four constructors pass the message and cause straight to
 * RuntimeException.
 */
package app.common;

/**
 * App异常
 */
public class AppException extends RuntimeException {
    /**
     * A fixed id keeps serialized instances readable across class changes.
     */
    private static final long serialVersionUID = -5365630128856068164L;

    public AppException() {
        super();
    }

    public AppException(String detailMessage) {
        super(detailMessage);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }

}
