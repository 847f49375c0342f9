/*
 * Marks a no-argument method whose return value toRequestModel sends as a request parameter; an
 * empty key means the method name.
 */
package app.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Param {
    /**
     * 指定从客户端请求时传入的参数名
     */
    String key() default "";
}
