/*
 * Adapts photo-select adapter events to the widget: an item click passes the clicked position to
 * previewPhotos, but only while the widget's enabled flag is set, and add and delete clicks do
 * nothing.
 */
package com.brisaren.bizbase.biz.newsfragment.widget;

import com.brisaren.bizbase.photoselect.PhotoSelectAdapter;

class PictureSelectionListener implements PhotoSelectAdapter.PhotoSelectListener {
    final  PictureNineGridWidget widget;

    PictureSelectionListener(PictureNineGridWidget pictureNineGridWidget){
        widget=pictureNineGridWidget;
    }
    @Override
    public void onItemClick(int position) {
        if (widget.enabled) {
            widget.previewPhotos(position);
        }
    }

    @Override
    public void onAddClick() {

    }

    @Override
    public void onDeleteClick(int position) {

    }
}
