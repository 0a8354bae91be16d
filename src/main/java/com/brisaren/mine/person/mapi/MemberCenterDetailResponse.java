/*
 * Holds the member-center page data: four lists of price options, payment types, member-right
 * items and questions, plus a content string and a vip value. Each list has its own entry type
 * from the model package.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.mine.person.model.MemberPriceItemEntry;
import com.brisaren.mine.person.model.MemberRightItemEntry;
import com.brisaren.mine.person.model.PayTypeItemEntry;
import com.brisaren.mine.person.model.QuestionItemEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description:会员中心详情返回
 */
public class MemberCenterDetailResponse implements Serializable {

    /**
     * All four lists start empty, so callers can iterate them directly. Passing null to a setter
     * replaces that empty default with null.
     */
    private List<MemberPriceItemEntry> priceList = new ArrayList<>();
    private List<PayTypeItemEntry> payTypeList = new ArrayList<>();
    private List<MemberRightItemEntry> rightItemList = new ArrayList<>();
    private List<QuestionItemEntry> questionList = new ArrayList<>();

    /**
     * Free text that comes with the lists; it is null until set.
     */
    private String content;
    /**
     * A primitive int that reads 0 when the response omits it. This class does not fix the meaning
     * of the other values.
     */
    private int vip;

    public String getContent() {
        return content;
    }

    public List<PayTypeItemEntry> getPayTypeList() {
        return payTypeList;
    }

    public List<MemberPriceItemEntry> getPriceList() {
        return priceList;
    }

    public List<QuestionItemEntry> getQuestionList() {
        return questionList;
    }

    public List<MemberRightItemEntry> getRightItemList() {
        return rightItemList;
    }

    public int getVip() {
        return vip;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setPayTypeList(List<PayTypeItemEntry> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public void setPriceList(List<MemberPriceItemEntry> priceList) {
        this.priceList = priceList;
    }

    public void setQuestionList(List<QuestionItemEntry> questionList) {
        this.questionList = questionList;
    }

    public void setRightItemList(List<MemberRightItemEntry> rightItemList) {
        this.rightItemList = rightItemList;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
