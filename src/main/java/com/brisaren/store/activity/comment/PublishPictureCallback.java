/*
 * Routes the photo grid's add, tap and delete events to the publish activity, which owns the
 * picker, preview and delete confirmation.
 */
package com.brisaren.store.activity.comment;

import com.brisaren.bizbase.photoselect.PhotoSelectAdapter;

/** 图片适配器回调：添加图片、点击缩略图、删除图片。 */
class PublishPictureCallback implements PhotoSelectAdapter.PhotoSelectListener {
    final StoreCommentPublishActivity activity;

    PublishPictureCallback(StoreCommentPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        activity.requestPhotoPicker();
    }

    @Override
    public void onItemClick(int position) {
        // A tap previews the photo only while uploadEnabled is set; otherwise the tap is ignored.
        if (activity.uploadEnabled) {
            activity.previewPhoto(position);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        activity.confirmDeletePhoto(position);
    }
}
