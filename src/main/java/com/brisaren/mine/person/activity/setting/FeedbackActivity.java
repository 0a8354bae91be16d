/*
 * Collects free-text feedback and sends it as a FeedbackRequest. The submit button starts
 * disabled, and FeedbackTextWatcher enables it once the input has text. A tap posts the current
 * text through RequestExecutor, and FeedbackResponseCallback then shows a success message and
 * closes the screen.
 */
package com.brisaren.mine.person.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.widget.EditTextWithCounter;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.mine.R;
import com.brisaren.mine.person.activity.setting.mapi.FeedbackRequest;

public class FeedbackActivity extends RBaseHeaderActivity {

    /**
     * Package-private so FeedbackTextWatcher can toggle it.
     */
    TextView submitButton;
    private EditTextWithCounter contentInput;

    public static void launch(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_feedback_activity_layout;
    }

    @Override
    public void initContent() {
        setTitle("意见反馈");
        contentInput = findViewById(R.id.et_feedback);
        submitButton = findViewById(R.id.tv_submit);
        //提交
        submitButton.setOnClickListener(this);
        // Disabled at the start because the input is empty until the watcher sees text.
        submitButton.setEnabled(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
       if (v.getId() == R.id.tv_submit) {
            FeedbackRequest request = new FeedbackRequest(this);
            // The text is sent exactly as typed, without trimming.
            request.setContent(contentInput.getText().toString());
            RequestExecutor.execute(request, new FeedbackResponseCallback(this));
        }
    }

    @Override
    public void initContext(Context context) {
        // Relies on contentInput having been bound by initContent before this runs.
        contentInput.addTextChangedListener(new FeedbackTextWatcher(this));
    }
}
