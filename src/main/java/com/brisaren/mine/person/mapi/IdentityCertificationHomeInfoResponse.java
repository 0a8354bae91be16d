/*
 * Holds the state shown on the certification home page as three parallel pairs: company, personal
 * and real-name. Each pair is an integer status and a refusal-reason string. This class does not
 * define the status codes, so their meaning must come from the server contract.
 */
package com.brisaren.mine.person.mapi;

import java.io.Serializable;

/**
 * description:实名认证首页返回
 */
public class IdentityCertificationHomeInfoResponse implements Serializable {

    /**
     * The status fields are primitive ints and read 0 when the response omits them. The reason
     * strings stay null in that case.
     */
    private int companyAuthStatus;
    /**
     * Each refusal reason is plain text paired with the status field just above it.
     */
    private String companyRefuseReason;
    private int personAuthStatus;
    private String personRefuseReason;
    private int realNameAuthStatus;
    private String realNameRefuseReason;

    public int getCompanyAuthStatus() {
        return companyAuthStatus;
    }

    public String getCompanyRefuseReason() {
        return companyRefuseReason;
    }

    public int getPersonAuthStatus() {
        return personAuthStatus;
    }

    public String getPersonRefuseReason() {
        return personRefuseReason;
    }

    public int getRealNameAuthStatus() {
        return realNameAuthStatus;
    }

    public String getRealNameRefuseReason() {
        return realNameRefuseReason;
    }

    public void setCompanyAuthStatus(int companyAuthStatus) {
        this.companyAuthStatus = companyAuthStatus;
    }

    public void setCompanyRefuseReason(String companyRefuseReason) {
        this.companyRefuseReason = companyRefuseReason;
    }

    public void setPersonAuthStatus(int personAuthStatus) {
        this.personAuthStatus = personAuthStatus;
    }

    public void setPersonRefuseReason(String personRefuseReason) {
        this.personRefuseReason = personRefuseReason;
    }

    public void setRealNameAuthStatus(int realNameAuthStatus) {
        this.realNameAuthStatus = realNameAuthStatus;
    }

    public void setRealNameRefuseReason(String realNameRefuseReason) {
        this.realNameRefuseReason = realNameRefuseReason;
    }
}
