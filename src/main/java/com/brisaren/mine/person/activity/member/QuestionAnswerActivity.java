/*
 * Shows one member question: the question text from the QuestionItemEntry extra becomes the title,
 * and an answer string is chosen by question id. start packs the entry, initData reads it back,
 * initContent finds the two text views and initContext fills them.
 */
package com.brisaren.mine.person.activity.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.mine.R;
import com.brisaren.mine.person.model.QuestionItemEntry;

public class QuestionAnswerActivity extends RBaseHeaderActivity {
    private TextView titleView;
    private TextView answerView;
    private QuestionItemEntry question;

    public final static void start(Activity activity, QuestionItemEntry question) {
        Intent intent = new Intent(activity, QuestionAnswerActivity.class);
        intent.putExtra("QUESTION_ENTRY", question);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // The entry stays null when there is no intent or no QUESTION_ENTRY extra, and initContext
        // then leaves both views empty.
        if (getIntent() != null) {
            question = (QuestionItemEntry) getIntent().getSerializableExtra("QUESTION_ENTRY");
        }
    }

    @Override
    public int initTransitionAnim() {
        return R.layout.member_question_detail_layout;
    }

    @Override
    public void initContent() {
        setTitle(R.string.member_question_list_title);

        titleView = findViewById(R.id.question_tilte);
        answerView = findViewById(R.id.question_answer);
    }

    @Override
    public void initContext(Context context) {
        if (question == null) {
            return;
        }

        titleView.setText(question.getQuestionDesc());
        // Ids 1 to 7 each map to a fixed answer string, the same ids that QuestionListActivity and
        // the member center create. Any other id shows the title and leaves the answer unset.
        if (question.getQuestionId() == 1) {
            answerView.setText(R.string.member_question_1_answer);
        } else if (question.getQuestionId() == 2) {
            answerView.setText(R.string.member_question_2_answer);
        } else if (question.getQuestionId() == 3) {
            answerView.setText(R.string.member_question_3_answer);
        } else if (question.getQuestionId() == 4) {
            answerView.setText(R.string.member_question_4_answer);
        } else if (question.getQuestionId() == 5) {
            answerView.setText(R.string.member_question_5_answer);
        } else if (question.getQuestionId() == 6) {
            answerView.setText(R.string.member_question_6_answer);
        } else if (question.getQuestionId() == 7) {
            answerView.setText(R.string.member_question_7_answer);
        }
    }
}
