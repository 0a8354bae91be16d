/*
 * Binds job listings stored in StoreInfoFields, reusing its generic getters for each job field.
 * The work-time block appears only when hours are given.
 */
package com.brisaren.store.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.store.R;
import com.brisaren.store.model.StoreInfoFields;

public class RecruitAdapter extends BaseQuickAdapter<StoreInfoFields, BaseViewHolder>
{

    public RecruitAdapter()
    {
        super(R.layout.store_item_recruit_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoFields item)
    {
        helper.setText(R.id.job_name_tv,item.getSubtitle());
        helper.setText(R.id.salary_tv,item.getCode());
        helper.setText(R.id.work_years_tv,item.getPhone());
        helper.setText(R.id.education_tv,item.getAddress());
        // Tag and remark are joined by two spaces; a null part is printed as the word null by
        // string concatenation.
        helper.setText(R.id.work_address_tv,item.getTag() + "  " + item.getRemark());
        // Empty hours hide the whole work-time block. The else branch shows it again because row
        // views are reused.
        if (StringUtils.isEmpty(item.getHours()))
        {
            helper.setVisible(R.id.work_time_layout, false);
        }
        else
        {
            helper.setVisible(R.id.work_time_layout, true);
            helper.setText(R.id.work_time_tv, item.getHours());
        }
    }
}
