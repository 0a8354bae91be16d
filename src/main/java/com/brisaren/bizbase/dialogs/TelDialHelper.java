/*
 * Asks the user to confirm a customer-service phone number in a themed dialog, and on confirm
 * opens the system dialer with that number filled in.
 */
package com.brisaren.bizbase.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brisaren.bizbase.R;

/**
 * 拨打客服电话.
 */
public class TelDialHelper {

    public static void showTelDialog(Context context, String tel) {
        ThemedDialogBuilder builder = new ThemedDialogBuilder(context);
        // The number is wrapped in a colored font tag and passed as the format argument of the
        // message string.
        builder.setMessage(context.getString(R.string.base_tel_msg, "<font color='#5C7DF6'>" + tel + "</font>"));
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
            dial(context, tel);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private static void dial(Context context, String tel) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            // NEW_TASK lets startActivity work even when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Failures such as no app handling ACTION_DIAL are caught, so the confirm handler
            // still goes on to dismiss the dialog.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
