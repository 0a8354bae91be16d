/*
 * Turns each news label into a TextView chip for the label flow layout, with the label name as its
 * text.
 */
package com.brisaren.news.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brisaren.bizbase.config.model.NewsLabel;
import com.brisaren.news.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class LabelFlowAdapter extends TagAdapter<NewsLabel> {
    final NewsPublishActivity activity;
    final  LayoutInflater inflater;

    LabelFlowAdapter(NewsPublishActivity activity, List datas, LayoutInflater inflater) {
        super(datas);
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, NewsLabel newsLabel) {
        // labelLayout only supplies layout params here; attachToRoot is false because the flow
        // layout adds the returned view itself.
        TextView tv = (TextView) this.inflater.inflate(R.layout.news_publish_label_tv_view, this.activity.labelLayout, false);
        tv.setText(newsLabel.getLabelName());
        return tv;
    }
}
