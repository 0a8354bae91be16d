/*
 * Static helpers that pass a t value, or a Callable producing one, through optional hooks held in
 * volatile fields a and b. a(t) returns its input unchanged when hook b is null and otherwise
 * applies b. b(Callable) calls the Callable directly when hook a is null and otherwise hands it to
 * a. Null inputs and null results raise NullPointerException, and exceptions thrown while calling
 * go to io.reactivex.exceptions.a_2.a.
 */
package io.reactivex.android.a;

import io.reactivex.b.h;
import io.reactivex.t;

import java.util.concurrent.Callable;

public final class a_2 {
    private static volatile h<Callable<t>, t> a;
    private static volatile h<t, t> b;

    public static t a(t scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Reading the volatile field once into a local keeps the null check and the call on the
        // same hook even if the field changes meanwhile.
        h<t, t> hook = b;
        if (hook == null) {
            return scheduler;
        } else {
            return a(hook, scheduler);
        }
    }

    public static t b(Callable<t> defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        h<Callable<t>, t> hook = a;
        if (hook == null) {
            return a(defaultScheduler);
        } else {
            return a(hook, defaultScheduler);
        }
    }

    static t a(Callable<t> schedulerInitializer) {
        try {
            t result = schedulerInitializer.call();
            if (result != null) {
                return result;
            }
            // Thrown inside the try, so this exception also passes through the catch below.
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable ex) {
            io.reactivex.exceptions.a_2.a(ex);
            throw null;
        }
    }

    static t a(h<Callable<t>, t> schedulerInitializer, Callable<t> defaultScheduler) {
        // Raw arguments route the call to the generic overload instead of back into this method.
        t result = (t) a((h) schedulerInitializer, (Object) defaultScheduler);
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    static <T, R> R a(h<T, R> schedulerInitializer, T defaultScheduler) {
        try {
            return schedulerInitializer.apply(defaultScheduler);
        } catch (Throwable ex) {
            io.reactivex.exceptions.a_2.a(ex);
            throw null;
        }
    }
}
