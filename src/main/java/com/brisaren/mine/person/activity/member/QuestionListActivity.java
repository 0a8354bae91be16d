/*
 * Lists the seven member questions and opens QuestionAnswerActivity for the tapped one.
 * initContext builds the list from string resources with ids 1 to 7, the ids that
 * QuestionAnswerActivity maps to answers. It then binds the list to the adapter created in
 * initContent, so initContent has to run before initContext.
 */
package com.brisaren.mine.person.activity.member;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.mine.R;
import com.brisaren.mine.person.adapter.MemberQuestionAdapter;
import com.brisaren.mine.person.model.QuestionItemEntry;

import java.util.ArrayList;
import java.util.List;

public class QuestionListActivity extends RBaseHeaderActivity {
    private MemberQuestionAdapter adapter;
    private List<QuestionItemEntry> questionList = new ArrayList<QuestionItemEntry>();

    /**
     * Passes the entry at the tapped position; a position past the list end is ignored.
     */
    private void openQuestion(int index) {
        if (questionList == null) {
            return;
        }

        if (index < questionList.size()) {
            QuestionAnswerActivity.start(this, questionList.get(index));
        }
    }

    @Override
    public int initTransitionAnim() {
        return R.layout.member_question_list_layout;
    }

    @Override
    public void initContent() {
        setTitle(R.string.member_question_list_title);

        RecyclerView questionRecyclerView = this.findViewById(R.id.question_list);
        LinearLayoutManager questionLayoutManager = new LinearLayoutManager(this);
        questionRecyclerView.setLayoutManager(questionLayoutManager);
        adapter = new MemberQuestionAdapter();
        questionRecyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, and only the position is used.
        adapter.setOnItemClickListener((adapter, view, position) -> openQuestion(position));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initContext(Context context) {
        // The boolean is false only for the last of the seven entries; MemberQuestionAdapter
        // decides how it is shown.
        questionList.add(new QuestionItemEntry(1, getResources().getString(R.string.member_question_1), true));
        questionList.add(new QuestionItemEntry(2, getResources().getString(R.string.member_question_2), true));
        questionList.add(new QuestionItemEntry(3, getResources().getString(R.string.member_question_3), true));
        questionList.add(new QuestionItemEntry(4, getResources().getString(R.string.member_question_4), true));
        questionList.add(new QuestionItemEntry(5, getResources().getString(R.string.member_question_5), true));
        questionList.add(new QuestionItemEntry(6, getResources().getString(R.string.member_question_6), true));
        questionList.add(new QuestionItemEntry(7, getResources().getString(R.string.member_question_7), false));

        // The adapter gets the full list once, after all seven entries are added.
        adapter.setNewData(questionList);
    }


}
