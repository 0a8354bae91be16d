/*
 * Binds each membership right into a row with an icon and a description. The icon is always
 * requested from the entry's URL through setImageUrl. Placeholder and error drawables are set only
 * when that URL is empty, and the right code picks them, so a missing URL still shows a local
 * image.
 */
package com.brisaren.mine.person.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.mine.R;
import com.brisaren.mine.person.model.MemberRightItemEntry;

public class MemberRightAdapter extends BaseQuickAdapter<MemberRightItemEntry, BaseViewHolder> {

    public MemberRightAdapter() {
        super(R.layout.member_item_right_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRightItemEntry item)
    {

        // Fresh options for each row, so drawables chosen for a previous row never carry over.
        RequestOptions requestOptions = new RequestOptions();
        // Without an icon URL, fall back to a local drawable chosen by right code.
        if (StringUtils.isEmpty(item.getRightIconUrl()))
        {

            // Codes 1 to 7 each map to their own drawable. For example, code 3 gives
            // member_attention_max_limit, while code 0 or 9 falls through to member_more_rights.
            if (item.getRightCode() == 1)
            {

                requestOptions.placeholder(R.drawable.member_content_sort).error(R.drawable.member_content_sort);
            }
            else if (item.getRightCode() == 2 )
            {
                requestOptions.placeholder(R.drawable.member_comment_right).error(R.drawable.member_comment_right);
            }
            else if (item.getRightCode() == 3 )
            {
                requestOptions.placeholder(R.drawable.member_attention_max_limit).error(R.drawable.member_attention_max_limit);
            }
            else if (item.getRightCode() == 4 )
            {
                requestOptions.placeholder(R.drawable.member_clear_logo).error(R.drawable.member_clear_logo);
            }
            else if (item.getRightCode() == 5 )
            {
                requestOptions.placeholder(R.drawable.member_vip_draw_color).error(R.drawable.member_vip_draw_color);
            }
            else if (item.getRightCode() == 6 )
            {
                requestOptions.placeholder(R.drawable.member_priority_recommend).error(R.drawable.member_priority_recommend);
            }
            else if (item.getRightCode() == 7 )
            {
                requestOptions.placeholder(R.drawable.member_growth_double).error(R.drawable.member_growth_double);
            }
            else
            {
                requestOptions.placeholder(R.drawable.member_more_rights).error(R.drawable.member_more_rights);
            }

        }

        // When the URL is non-empty the options carry no drawables, so no local image shows while
        // it loads or if it fails.
        helper.setImageUrl(R.id.right_icon, item.getRightIconUrl(), requestOptions);

        helper.setText(R.id.right_desc_tv,   item.getRightDesc());
    }
}
