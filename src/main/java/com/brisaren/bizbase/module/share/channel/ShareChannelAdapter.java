/*
 * Binds each ChannelEntity to one row of the share channel list, setting its icon and name.
 */
package com.brisaren.bizbase.module.share.channel;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.share.model.ChannelEntity;

public class ShareChannelAdapter extends BaseQuickAdapter<ChannelEntity, BaseViewHolder> {

    public ShareChannelAdapter() {
        // The row layout goes to super; convert fills its image and text views for each entity.
        super(R.layout.biz_dialog_share_channel_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChannelEntity entity) {
        baseViewHolder.setImageResource(R.id.share_channel_img,entity.getIcon());
        baseViewHolder.setText(R.id.share_channel_name_tv,entity.getName());
    }
}
