package com.brisaren.bizbase.biz.newsfragment.widget;

import android.view.View;

class ExpandActionClickListener implements View.OnClickListener {
  final PictureNineGridWidget widget;

  ExpandActionClickListener(PictureNineGridWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onClick(View view) {
    // Sets the same state 1 as ExpandClickListener.
    widget.setExpandState(1);
  }
}
