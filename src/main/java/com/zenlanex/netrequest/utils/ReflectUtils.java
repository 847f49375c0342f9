/*
 * Turns an object's declared fields into display strings by calling their get-prefixed getters.
 * String fields add the getter's value; int fields are read as string resource ids and resolved
 * through the Context. Other field types are skipped.
 */
package com.zenlanex.netrequest.utils;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ReflectUtils {

    private static String capitalizeFirst(String name) throws Exception {
        // Shifts the first byte from lowercase to uppercase ASCII, so the name must start with
        // a-z. An empty name throws ArrayIndexOutOfBoundsException.
        byte[] items = name.getBytes();
        items[0] = (byte) ((char) items[0] - 'a' + 'A');
        return new String(items);
    }

    public static List<String> collectFieldValues(Context context, Object data) {
        Class cls = data.getClass();
        List<String> messages = new ArrayList<>();
        // Inherited fields are excluded, and getDeclaredFields guarantees no order, so the list
        // order is not fixed.
        Field[] declaredFields = cls.getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            Field field = declaredFields[i];
            try {
                if (field.getGenericType().toString().equals("class java.lang.String")) {
                    // The field name is capitalized as is, so field "userName" looks
                    // up getUserName.
                    Method m = data.getClass().getMethod("get" + capitalizeFirst(field.getName()));
                    String val = (String) m.invoke(data);
                    messages.add(val);
                } else if (field.getGenericType().toString().equals("int")) {
                    Method m = data.getClass().getMethod("get" + capitalizeFirst(field.getName()));
                    int messageId = (Integer) m.invoke(data);
                    String message = context.getResources().getString(messageId);
                    messages.add(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return messages;
    }

}
