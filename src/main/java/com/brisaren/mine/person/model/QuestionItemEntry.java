/*
 * Serializable list item for one question: an id, its text, and whether a divider is shown with
 * it. Seven constants give the ids 1 through 7.
 */
package com.brisaren.mine.person.model;

import java.io.Serializable;

public class QuestionItemEntry implements Serializable {

    private int questionId;
    private String questionDesc;
    private boolean showDivider;

    /**
     * These are ids only. The constructor and setQuestionId accept any int, so nothing limits
     * questionId to this range.
     */
    public static final int QUESTION_1 = 1;
    public static final int QUESTION_2 = 2;
    public static final int QUESTION_3 = 3;
    public static final int QUESTION_4 = 4;
    public static final int QUESTION_5 = 5;
    public static final int QUESTION_6 = 6;
    public static final int QUESTION_7 = 7;

    /**
     * This is the only constructor, so each item is created with all three fields supplied.
     */
    public QuestionItemEntry(int questionId, String questionDesc,  boolean showDivider) {
        this.questionId = questionId;
        this.questionDesc = questionDesc;
        this.showDivider = showDivider;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public int getQuestionId() {
        return questionId;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
