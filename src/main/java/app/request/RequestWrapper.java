package app.request;

import io.reactivex.l_2;

public class RequestWrapper {

    public Object target;
    public String tag;
    public int           priority = 1;
    public l_2 observable;

}
