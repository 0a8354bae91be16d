/*
 * Image view that shows one of eight honor-level badges; setLevel maps the level number to a
 * drawable resource.
 */
package com.brisaren.bizbase.biz.member.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.brisaren.bizbase.R;

/**
 * 功能描述：荣誉等级
 */

public class HonorLevelImageView extends AppCompatImageView {
  public HonorLevelImageView(Context context) {
    super(context);
  }

  public HonorLevelImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public HonorLevelImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Levels 1 through 8 select the matching biz_honor_level drawable; for example, 3 gives
   * biz_honor_level_3. Any other value, including 0 or a negative, falls through every branch and
   * keeps the image already set, so a reused view keeps its previous badge.
   */
  public void setLevel(int level) {
    if (level == 1) {
      this.setImageResource(R.drawable.biz_honor_level_1);
    } else if (level == 2) {
      this.setImageResource(R.drawable.biz_honor_level_2);
    } else if (level == 3) {
      this.setImageResource(R.drawable.biz_honor_level_3);
    } else if (level == 4) {
      this.setImageResource(R.drawable.biz_honor_level_4);
    } else if (level == 5) {
      this.setImageResource(R.drawable.biz_honor_level_5);
    } else if (level == 6) {
      this.setImageResource(R.drawable.biz_honor_level_6);
    } else if (level == 7) {
      this.setImageResource(R.drawable.biz_honor_level_7);
    } else if (level == 8) {
      this.setImageResource(R.drawable.biz_honor_level_8);
    }
  }
}
