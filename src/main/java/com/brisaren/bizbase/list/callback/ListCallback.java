package com.brisaren.bizbase.list.callback;

import com.brisaren.base.core.mvp.BaseCallback;
import com.brisaren.base.host.ActivityHost;

/**
 * Implementers must also satisfy BaseCallback and ActivityHost, since this interface extends both.
 */
public interface ListCallback extends BaseCallback,ActivityHost {
        /**
         * load data success.
         */
        void onSuccess();

        /**
         * load data failure.
         */
        void onFailure();

        /**
         * refresh the list data.
         */
        void refresh();
}
