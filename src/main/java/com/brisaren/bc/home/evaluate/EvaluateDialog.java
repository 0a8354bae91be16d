/*
 * Rating dialog with three text buttons from its own layout, all routed to a single click listener
 * supplied by the caller.
 */
package com.brisaren.bc.home.evaluate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brisaren.bc.R;

public class EvaluateDialog extends Dialog {

    private TextView positiveBtn;
    private TextView feedbackBtn;
    private TextView cancelBtn;
    private View.OnClickListener clickListener;

    public EvaluateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Must be called before the dialog is first shown, because the listener is only attached in
     * onCreate; a later call does not reach the buttons.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_defined_alertdialog);

        positiveBtn = (TextView) findViewById(R.id.postive_evaluate_btn);
        feedbackBtn = (TextView) findViewById(R.id.Neutral_feedback_btn);
        cancelBtn = (TextView) findViewById(R.id.Negative_cancel_btn);
        // With no listener, the buttons have no click handling.
        if(clickListener !=null) {
            feedbackBtn.setOnClickListener(clickListener);
            cancelBtn.setOnClickListener(clickListener);
            positiveBtn.setOnClickListener(clickListener);
        }

    }
}
