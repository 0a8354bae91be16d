package com.brisaren.bizbase.biz.newsfragment.widget;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
  final PictureNineGridWidget widget;

  ExpandClickListener(PictureNineGridWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onClick(View view) {
    // Sets state 1; CollapseClickListener sets 0.
    widget.setExpandState(1);
  }
}
