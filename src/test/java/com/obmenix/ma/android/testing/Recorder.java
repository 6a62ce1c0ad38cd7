package com.obmenix.ma.android.testing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A callback interface implemented by recording each call, for the app's repository and
 * interactor callbacks (all of them return nothing).
 */
public final class Recorder<T> implements InvocationHandler {

    public final T callback;
    private final List<String> names = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();

    private Recorder(Class<T> type) {
        // The type must be an interface, or newProxyInstance throws IllegalArgumentException.
        callback = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    public static <T> Recorder<T> of(Class<T> type) {
        return new Recorder<>(type);
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] arguments) {
        // Object methods are answered here and not recorded: equals compares identity and toString
        // gives "Recorder".
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == arguments[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Recorder";
        }
        names.add(method.getName());
        // Holds null for a method without parameters, so arg on such a call throws
        // NullPointerException.
        args.add(arguments);
        // Null fits only void methods; a proxied method returning a primitive would throw
        // NullPointerException.
        return null;
    }

    /** The names of the calls so far, in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(names);
    }

    /** An argument of the last call of the method. */
    @SuppressWarnings("unchecked")
    public synchronized <A> A arg(String method, int index) {
        // The last call wins when the method was called more than once.
        int at = names.lastIndexOf(method);
        if (at < 0) throw new AssertionError(method + " was not called; calls: " + names);
        return (A) args.get(at)[index];
    }
}
