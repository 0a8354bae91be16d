/*
 * Binds one rating row per RatingInfo: a name, optional sub-labels, and a rating bar. Changes on
 * the bar go through RatingChangeListener to the listener given here. The constructor's type
 * decides whether the sub-labels are shown.
 */
package com.brisaren.store.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.biz.store.model.RatingInfo;
import com.brisaren.store.R;

import per.wsj.library.AndRatingBar;

public class RatingAdapter extends BaseQuickAdapter<RatingInfo, BaseViewHolder>
{

    /**
     * Only 1 shows the low and praise sub-labels; RatingChangeListener also checks it before
     * recolouring them.
     */
    int type;
    RatingListener listener;

    public RatingAdapter(int type, RatingListener listener)
    {
        super(R.layout.store_item_publish_comment_rating_start_layout);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RatingInfo item)
    {
        helper.setText(R.id.left_text_tv,item.getName());
        if (type == 1)
        {
            helper.setText(R.id.left_sub_text_tv,item.getLowName());
            helper.setText(R.id.right_sub_text_tv,item.getPraiseName());
        }
        else
        {
            // Any other type hides both sub-labels.
            helper.setVisible(R.id.left_sub_text_tv, false);
            helper.setVisible(R.id.right_sub_text_tv, false);
        }

        AndRatingBar ratingBar = (AndRatingBar)helper.getView(R.id.comment_rating_bar);
        // A fresh listener replaces the old one on each bind, so a reused row reports changes for
        // its current item and holder.
        ratingBar.setOnRatingChangeListener(new RatingChangeListener(this, item, helper));
    }

    /**
     * Receives the item and its new score as text.
     */
    public interface RatingListener
    {
        void onScoreChanged(RatingInfo info,String score);
    }
}
