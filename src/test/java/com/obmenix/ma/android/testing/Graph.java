package com.obmenix.ma.android.testing;

import com.obmenix.ma.android.MyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import javax.inject.Provider;

/**
 * Reaches the objects of the app's network graph that no component method exposes (the
 * repositories): the graph's own provider of the type, so a test gets the same instance the
 * screens are injected with.
 */
public final class Graph {

    private Graph() {
    }

    /**
     * Throws IllegalArgumentException when no field of the component holds a Provider of exactly
     * this type.
     */
    public static <T> T get(MyApplication app, Class<T> type) throws Exception {
        Object component = app.getNetworkComponent();
        for (Field field : component.getClass().getDeclaredFields()) {
            // Only an exact type argument matches: asking for an interface finds no provider
            // declared for its implementation.
            if (field.getType() == Provider.class
                    && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(component)).get());
            }
        }
        throw new IllegalArgumentException("The network graph provides no " + type.getName());
    }
}
