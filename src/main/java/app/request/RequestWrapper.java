/*
 * Holds a request's target, tag, priority and Flowable; enqueue fills all four fields.
 */
package app.request;

import io.reactivex.Flowable;

public class RequestWrapper {

    public Object target;
    public String tag;
    public int           priority = 1;
    public Flowable observable;

}
