/*
 * Opens the system document picker for an openable PDF when the callback reports true. A false
 * result does nothing.
 */
package com.brisaren.qa.publish;

import android.content.Intent;

import com.brisaren.base.permission.BooleanCallback;

class FilePickerListener implements BooleanCallback {

    final QaNewsPublishActivity activity;

    FilePickerListener(QaNewsPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean b) {
        if (b) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

            //要调用系统的文件管理器，必须使用CATEGORY_OPENABLE类别去过滤
            //设置条件过滤
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] mimeTypes = { "application/pdf"};
            intent.setType("application/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            // The picked file comes back to the activity's result handling under request code
            // 10011.
            activity.startActivityForResult(intent,10011);
        }
    }
}
