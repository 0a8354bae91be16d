/*
 * Forwards photo grid events to the publish activity: the add tile opens the picker, a tap
 * previews from that position only while canPreview is true, and delete asks for confirmation
 * first.
 */
package com.brisaren.news.activity;

import com.brisaren.bizbase.photoselect.PhotoSelectAdapter;

class NewsPublishPhotoCallback implements PhotoSelectAdapter.PhotoSelectListener {
    final NewsPublishActivity activity;

    NewsPublishPhotoCallback(NewsPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        this.activity.showImagePicker();
    }

    @Override
    public void onItemClick(int position) {
        if (this.activity.canPreview) {
            this.activity.previewPhotos(position);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        this.activity.confirmDeletePhoto(position);
    }
}
