/*
 * Turns a value of type T into a String through one method.
 */
package app.common;

public interface Converter<T> {
    String convert(T t);
}
