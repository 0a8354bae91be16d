package com.brisaren.base.utils;

/**
 * Tells the open lists that a model changed (liked, collected): the model goes out on the app's
 * event bus, where the lists holding it subscribe to its class.
 */
public class ModelUpdateNotifier {
    private static final ModelUpdateNotifier instance = new ModelUpdateNotifier();

    public static ModelUpdateNotifier getInstance() {
        return instance;
    }

    public void notifyUpdate(Object model) {
        if (model != null) {
            EventBus.getInstance().post(model);
        }
    }
}
