/*
 * Rebuilds the activity's labelIds and labelNames from scratch whenever the chip selection
 * changes.
 */
package com.brisaren.news.activity;

import com.brisaren.bizbase.config.AppBizConfig;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

class LabelSelectListener implements TagFlowLayout.OnSelectListener {
    final NewsPublishActivity activity;

    LabelSelectListener(NewsPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        this.activity.labelIds.clear();
        this.activity.labelNames.clear();
        // Positions index the same AppBizConfig label list the adapter was built from, so ids and
        // names stay parallel; with at most two chips selectable, each list holds zero to two
        // entries.
        for (Integer index : selectPosSet) {
            this.activity.labelIds.add(AppBizConfig.getInstance().getNewsLabelList().get(index).getId());
            this.activity.labelNames.add(AppBizConfig.getInstance().getNewsLabelList().get(index).getLabelName());
        }
    }
}
