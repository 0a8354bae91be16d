package com.brisaren.base.utils;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own event bus: an owner subscribes handlers per event class, {@link #post} hands an
 * event to every handler whose class it is an instance of (on the main thread), and
 * {@link #unregister} drops all of an owner's handlers. EventDispatcher, EventHub, EventCenter and
 * EventBusUtils are other names of this one bus.
 */
public class EventBus {

    public interface Handler<T> {
        void accept(T event);
    }

    private static final class Subscription {
        final Object owner;
        final Class<?> type;
        final Handler<Object> handler;

        Subscription(Object owner, Class<?> type, Handler<Object> handler) {
            this.owner = owner;
            this.type = type;
            this.handler = handler;
        }
    }

    private static final EventBus INSTANCE = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

    protected EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> void register(Object owner, Class<T> type, Handler<T> handler) {
        synchronized (subscriptions) {
            subscriptions.add(new Subscription(owner, type, (Handler<Object>) handler));
        }
    }

    public <T> void subscribe(Object owner, Class<T> type, Handler<T> handler) {
        register(owner, type, handler);
    }

    public void unregister(Object owner) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).owner == owner) {
                    subscriptions.remove(i);
                }
            }
        }
    }

    public void unsubscribe(Object owner) {
        unregister(owner);
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> post(event));
            return;
        }
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions) {
                if (subscription.type.isInstance(event)) {
                    targets.add(subscription);
                }
            }
        }
        for (Subscription subscription : targets) {
            subscription.handler.accept(event);
        }
    }
}
