package com.brisaren.bizbase.module.share.channel;

import com.brisaren.base.core.ui.adapter.ItemAdapter;
import com.brisaren.base.core.ui.adapter.ItemViewHolder;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.share.model.ChannelEntity;

/**
 * Each row shows the icon from the entity's drawable id and its name, using the share channel item
 * layout.
 */
public class ShareChannelAdapter extends ItemAdapter<ChannelEntity, ItemViewHolder> {

    public ShareChannelAdapter() {
        super(R.layout.biz_dialog_share_channel_item_layout);
    }

    @Override
    protected void convert(ItemViewHolder baseViewHolder, ChannelEntity entity) {
        baseViewHolder.setImageResource(R.id.share_channel_img,entity.getIcon());
        baseViewHolder.setText(R.id.share_channel_name_tv,entity.getName());
    }
}
