/*
 * Abstracts a component that can start activities for a result and supply a Context.
 */
package com.brisaren.base.host;

import android.content.Context;
import android.content.Intent;

public interface ActivityHost {
    void startActivityForResult(Intent intent, int requestCode);

    Context getContext();
}
