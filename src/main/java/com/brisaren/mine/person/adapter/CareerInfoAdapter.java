/*
 * Binds each CareerInfoEntry to one certification success row, writing the job name into
 * career_desc and the end time into valid_date_desc.
 */
package com.brisaren.mine.person.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.mine.R;
import com.brisaren.mine.person.model.CareerInfoEntry;

public class CareerInfoAdapter extends BaseQuickAdapter<CareerInfoEntry, BaseViewHolder>
{

    public CareerInfoAdapter() {
        super(R.layout.identity_certification_person_success_info_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CareerInfoEntry item)
    {

        helper.setText(R.id.career_desc,   item.getJobName());

        helper.setText(R.id.valid_date_desc,   item.getEndTime());


    }
}
