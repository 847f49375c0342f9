/*
 * Creates an object from a generic type argument by reflection. It walks up the class hierarchy
 * until a superclass declaration supplies a concrete class at the given position.
 */
package com.zenlanex.netrequest.mvvm.basic;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtils {

    /**
     * Creates an instance of the index-th type argument that the nearest parameterized superclass
     * of instance's class gives as a concrete class, through its no-argument constructor.
     */
    public static Object resolveTypeArgument(Object instance, int index) {
        Class<?> clazz = instance.getClass();
        // Stops at Object or a null superclass and then returns null, so a class with no matching
        // ancestor gets null rather than an exception.
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // A type variable or parameterized type at that position is skipped and the search
                // goes on upward; e.g. for Foo extends Base<Bar>, index 0 yields a new Bar.
                if (index < args.length && args[index] instanceof Class) {
                    try {
                        Constructor<?> constructor = ((Class<?>) args[index]).getDeclaredConstructor();
                        // Private no-argument constructors are allowed; a missing constructor or
                        // any failure while creating the object is wrapped in
                        // IllegalStateException.
                        constructor.setAccessible(true);
                        return constructor.newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot create " + args[index], e);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
