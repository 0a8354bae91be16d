/*
 * Click handler that holds the PictureNineGridWidget passed in and forwards each click to its
 * previewPhotos.
 */
package com.brisaren.bizbase.biz.newsfragment.widget;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {
  final PictureNineGridWidget widget;

  CollapseClickListener(PictureNineGridWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onClick(View view) {
    // Previews the first picture (three-image layout).
    widget.previewPhotos(0);
  }
}
