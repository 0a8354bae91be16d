/*
 * Click handler that asks its PictureNineGridWidget to open the photo preview at index 2, the
 * third picture.
 */
package com.brisaren.bizbase.biz.newsfragment.widget;

import android.view.View;

class ThirdPhotoClickListener implements View.OnClickListener {
    
    final PictureNineGridWidget widget;
    
    ThirdPhotoClickListener(PictureNineGridWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public void onClick(View v) {
        widget.previewPhotos(2);
    }
}
