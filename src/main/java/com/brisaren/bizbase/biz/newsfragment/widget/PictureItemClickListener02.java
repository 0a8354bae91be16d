/*
 * Handles a click by ignoring the clicked view and calling previewPhotos on the held widget with
 * the fixed value 2.
 */
package com.brisaren.bizbase.biz.newsfragment.widget;

import android.view.View;

class PictureItemClickListener02 implements View.OnClickListener {
    final PictureNineGridWidget widget;

    PictureItemClickListener02(PictureNineGridWidget pictureNineGridWidget){
        widget=pictureNineGridWidget;
    }

    @Override
    public void onClick(View v) {
        widget.previewPhotos(2);
    }
}
