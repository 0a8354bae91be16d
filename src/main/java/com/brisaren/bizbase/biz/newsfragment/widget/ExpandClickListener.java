/*
 * Forwards each click to previewPhotos on the PictureNineGridWidget given at construction, always
 * with one fixed index.
 */
package com.brisaren.bizbase.biz.newsfragment.widget;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
  final PictureNineGridWidget widget;

  ExpandClickListener(PictureNineGridWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onClick(View view) {
    // Previews the second picture (two-image layout).
    widget.previewPhotos(1);
  }
}
