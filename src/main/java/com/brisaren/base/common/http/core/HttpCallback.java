package com.brisaren.base.common.http.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Transport-level callback of a request, called on the main thread: onStart before sending,
 * onHttpSuccess with the parsed reply, onError on a transport or parse failure.
 */
public abstract class HttpCallback<T> {

    public void onStart() {
    }

    public abstract void onHttpSuccess(T response);

    public abstract void onError(Throwable throwable);

    /**
     * The reply type T as the concrete callback class fixes it (e.g. ApiHttpResponse&lt;Foo&gt;);
     * the bound of T when no subclass fixes it.
     */
    public Type getResponseType() {
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        Class<?> c = getClass();
        while (c != null && c != HttpCallback.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                Class<?> raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type a = args[i];
                    resolved.put(vars[i], resolved.containsKey(a) ? resolved.get(a) : a);
                }
                c = raw;
            } else {
                c = c.getSuperclass();
            }
        }
        Type t = resolved.get(HttpCallback.class.getTypeParameters()[0]);
        while (t instanceof TypeVariable) {
            t = ((TypeVariable<?>) t).getBounds()[0];
        }
        return t == null ? Object.class : t;
    }
}
