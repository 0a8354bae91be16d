/*
 * Handles a click by ignoring the clicked view and calling previewPhotos on the held widget with
 * the fixed value 5.
 */
package com.brisaren.bizbase.biz.newsfragment.widget;

import android.view.View;

class PictureItemClickListener15 implements View.OnClickListener {
    final PictureNineGridWidget widget;

    PictureItemClickListener15(PictureNineGridWidget pictureNineGridWidget){
        widget=pictureNineGridWidget;
    }

    @Override
    public void onClick(View v) {
        widget.previewPhotos(5);
    }
}
