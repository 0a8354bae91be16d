/*
 * Click handler that opens the photo preview of its PictureNineGridWidget at the first picture,
 * index 0, through previewPhotos.
 */
package com.brisaren.bizbase.biz.newsfragment.widget;

import android.view.View;

class FirstPhotoClickListener implements View.OnClickListener {
    
    final PictureNineGridWidget widget;
    
    FirstPhotoClickListener(PictureNineGridWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public void onClick(View v) {
        widget.previewPhotos(0);
    }
}
