/*
 * Reacts to a rating bar change in one RatingAdapter row. It stores the new score on the bound
 * RatingInfo and, for adapters of type 1, recolours the two sub-labels to mark the low or praise
 * end. It then passes the score to the adapter's listener. It reads the adapter's type, listener
 * and context directly, so those must be set before any change arrives.
 */
package com.brisaren.store.adapter;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.NumberUtils;
import com.brisaren.bizbase.biz.store.model.RatingInfo;
import com.brisaren.store.R;

import per.wsj.library.AndRatingBar;

class RatingChangeListener implements AndRatingBar.OnRatingChangeListener
{
    final RatingAdapter owner;
    final RatingInfo info;
    final BaseViewHolder holder;

    RatingChangeListener(RatingAdapter owner, final RatingInfo info, final BaseViewHolder holder)
    {
        this.owner = owner;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onRatingChanged(final AndRatingBar ratingBar, final float score, final boolean fromUser)
    {
        // Without a listener nothing happens, and the score is not stored on the item either.
        if (null != owner.listener)
        {
            // The score is stored as its Float.toString form, for example 4.5f becomes "4.5".
            info.setScore(Float.toString(score));
            if (owner.type == 1)
            {
                // A score of 1 or less highlights the left, low label in color_f7b500 and sets the
                // right label to color_666666.
                if (Float.compare(score, 1) == -1 || Float.compare(score, 1) == 0)
                {
                    holder.setTextColor(R.id.left_sub_text_tv, owner.context.getResources().getColor(R.color.color_f7b500));
                    holder.setTextColor(R.id.right_sub_text_tv, owner.context.getResources().getColor(R.color.color_666666));
                }
                else if (NumberUtils.floatEquals(score, 5))
                {
                    holder.setTextColor(R.id.left_sub_text_tv, owner.context.getResources().getColor(R.color.color_666666));
                    holder.setTextColor(R.id.right_sub_text_tv, owner.context.getResources().getColor(R.color.color_f7b500));
                }
                else
                {
                    holder.setTextColor(R.id.left_sub_text_tv, owner.context.getResources().getColor(R.color.color_666666));
                    holder.setTextColor(R.id.right_sub_text_tv, owner.context.getResources().getColor(R.color.color_666666));
                }
            }
            // Called after the colours change, with the same string that was stored on the item.
            owner.listener.onScoreChanged(info, Float.toString(score));
        }
    }
}
