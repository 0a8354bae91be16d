/*
 * Binds tender entries held in BidInfo to rows showing the amount and bidder in the name and
 * number fields. A time block appears only when a date is present.
 */
package com.brisaren.store.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.store.R;
import com.brisaren.store.model.BidInfo;

public class TenderAdapter extends BaseQuickAdapter<BidInfo, BaseViewHolder>
{

    public TenderAdapter()
    {
        super(R.layout.store_item_tender_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BidInfo item)
    {
        helper.setText(R.id.tender_project_name_tv,item.getAmount());
        helper.setText(R.id.tender_project_number_tv,item.getBidder());
        // An empty date hides the time block. The else branch shows it again because row views are
        // reused.
        if (StringUtils.isEmpty(item.getDate()))
        {
            helper.setVisible(R.id.tender_time_layout, false);
        }
        else
        {
            helper.setVisible(R.id.tender_time_layout,true);
            helper.setText(R.id.tender_time_tv,item.getDate());
        }
    }
}
