/*
 * Forwards each click to previewPhotos on the held PictureNineGridWidget, passing the same index
 * as ExpandClickListener.
 */
package com.brisaren.bizbase.biz.newsfragment.widget;

import android.view.View;

class ExpandActionClickListener implements View.OnClickListener {
  final PictureNineGridWidget widget;

  ExpandActionClickListener(PictureNineGridWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onClick(View view) {
    // Previews the second picture (three-image layout).
    widget.previewPhotos(1);
  }
}
