package com.brisaren.bizbase.biz.newsfragment.widget;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {
  final PictureNineGridWidget widget;

  CollapseClickListener(PictureNineGridWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onClick(View view) {
    // Sets state 0, the counterpart of the 1 that ExpandClickListener sets.
    widget.setExpandState(0);
  }
}
