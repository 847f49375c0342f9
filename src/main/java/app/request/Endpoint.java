/*
 * Runtime class annotation that toRequestModel reads for the request's host and path, both empty
 * by default.
 */
package app.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Endpoint {
    String host()   default "";
    String url()    default "";
}
