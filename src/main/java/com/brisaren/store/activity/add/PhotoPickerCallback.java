/*
 * Links the store-photo grid to the activity. Add opens the chooser with the nine-photo cap and
 * the store request codes, a tap opens the preview with the store delete code, and delete asks for
 * confirmation with first set to false.
 */
package com.brisaren.store.activity.add;

import com.brisaren.bizbase.photoselect.PhotoSelectAdapter;

class PhotoPickerCallback implements PhotoSelectAdapter.PhotoSelectListener {
    final AddStoreInputInfoActivity activity;

    PhotoPickerCallback(AddStoreInputInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        // The fields are read at click time, so the chooser gets the activity's current
        // storePhotoList and its size.
        activity.showPhotoPicker(AddStoreInputInfoActivity.maxPhotoCount,
                activity.storeGalleryRequest,
                activity.storeCameraRequest, activity.storePhotoList);
    }

    @Override
    public void onItemClick(int position) {
        activity.openGallery(position, activity.storeDeleteRequest, activity.storePhotoList);
    }

    @Override
    public void onDeleteClick(int position) {
        activity.confirmDeletePhoto(position, false);
    }
}
