package com.brisaren.qa.mapi;

import java.io.Serializable;

/**
 * Reply of v1/question/create: the id of the new question.
 */
public class QuestionCreateResponse implements Serializable {
    private String infoId;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }
}
