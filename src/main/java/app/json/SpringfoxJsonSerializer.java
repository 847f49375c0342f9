/*
 * Lets fastjson serialize a springfox Json value by emitting the string it holds.
 */
package app.json;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

/**
 * Writes a springfox {@link Json} value out as raw JSON text.
 */
public class SpringfoxJsonSerializer implements ObjectSerializer {
    /**
     * Shared instance; the serializer keeps no state.
     */
    public static final SpringfoxJsonSerializer INSTANCE = new SpringfoxJsonSerializer();

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // The string is written unquoted and unescaped, so it must already be valid JSON; an
        // object that is not a Json fails the cast.
        serializer.getWriter().write(((Json) object).value());
    }
}
