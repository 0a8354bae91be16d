/*
 * Abstract f_2 subclass holding a nullable final key b set by its constructor.
 */
package io.reactivex.a;

import io.reactivex.annotations.Nullable;
import io.reactivex.f_2;

public abstract class a_2<K, T> extends f_2<T> {
    final K b;

    protected a_2(@Nullable K key) {
        this.b = key;
    }
}
