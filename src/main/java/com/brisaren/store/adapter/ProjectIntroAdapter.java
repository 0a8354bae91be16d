/*
 * Binds each store project to a row with its title and content text, with no further logic.
 */
package com.brisaren.store.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.store.R;
import com.brisaren.store.model.StoreProjectInfo;

public class ProjectIntroAdapter extends BaseQuickAdapter<StoreProjectInfo, BaseViewHolder>
{

    public ProjectIntroAdapter()
    {
        super(R.layout.store_item_project_introduce_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreProjectInfo item)
    {
        helper.setText(R.id.project_title_tv,item.getTitle());
        helper.setText(R.id.project_content_tv,item.getContent());
    }
}
