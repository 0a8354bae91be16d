/*
 * Shows a three-button publish dialog. The question and file buttons each launch the publish
 * screen with a type code, 3 or 7. Every click, cancel included, then dismisses the dialog.
 */
package com.brisaren.qa.knowledge.ui.publish;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.news.R;
import com.brisaren.qa.publish.QaNewsPublishActivity;

/**
 * Publish chooser of the knowledge tab: ask a question (type 3) or upload a PDF file (type 7).
 */
public class KnowledgePublishDialog extends BaseDialog {

    /**
     * Used to launch the publish screen from onViewClick.
     */
    private Context context;

    public KnowledgePublishDialog(Context context) {
        this.context = context;
    }

    public void show(FragmentManager manager) {
        showDialog(manager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.knowledge_publish_dialog;
    }

    @Override
    public void initViews(View contentView) {
        // All three views send their clicks to onViewClick, with this dialog as their listener.
        contentView.findViewById(R.id.tv_publish_question).setOnClickListener(this);
        contentView.findViewById(R.id.tv_publish_file).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_publish_question) {
            QaNewsPublishActivity.launch(context, 3);
        } else if (v.getId() == R.id.tv_publish_file) {
            QaNewsPublishActivity.launch(context, 7);
        }
        // This is reached for any click, so the cancel button needs no branch of its own.
        dismiss();
    }
}
