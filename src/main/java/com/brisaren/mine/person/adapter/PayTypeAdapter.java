/*
 * Binds each payment method into a row with a checkbox for the selected state, the method name, a
 * logo loaded from its URL and an optional divider.
 */
package com.brisaren.mine.person.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.mine.R;
import com.brisaren.mine.person.model.PayTypeItemEntry;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeItemEntry, BaseViewHolder> {

    public PayTypeAdapter() {
        super(R.layout.member_item_pay_type_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeItemEntry item)
    {

        helper.setChecked(R.id.select_box, item.getSelect());

        helper.setText(R.id.pay_name,   item.getPayName());

        RequestOptions requestOptions = new RequestOptions();
        // Pay types 1 and 2 each get a local drawable as placeholder and error. Any other type
        // gets none, so it has no local image while loading or on failure.
        if (item.getPayType() == 1)
        {

            requestOptions.placeholder(R.drawable.member_ali_pay_icon).error(R.drawable.member_ali_pay_icon);
        }
        else if (item.getPayType() == 2)
        {
            requestOptions.placeholder(R.drawable.member_wechat_pay_icon).error(R.drawable.member_wechat_pay_icon);
        }
        helper.setImageUrl(R.id.pay_logo_img, item.getLogoUrl(), requestOptions);
        helper.setVisible(R.id.divider, item.isShowDivider());
    }
}
