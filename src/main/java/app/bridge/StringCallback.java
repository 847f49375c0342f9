/*
 * A String-typed Converter that declares no members of its own.
 */
package app.bridge;

import app.common.Converter;

public interface StringCallback extends Converter<String> {

}
