/*
 * Serializable holder of eight text fields describing one bid project: its name and number,
 * bidding time and address, conditions for applying and other conditions, how files are obtained,
 * and other matters. There is no logic; each field is null until its setter runs.
 */
package com.brisaren.store.mapi;

import java.io.Serializable;

public class TenderDetailResponse implements Serializable {

    private String applyCondition;
    private String bidAddress;
    /**
     * Kept as a string, so no date parsing or format check happens in this class.
     */
    private String bidTime;
    private String obtainFile;
    private String otherCondition;
    private String otherThings;
    private String projectName;
    /**
     * Also plain text, so leading zeros or letters in the number are kept exactly as given.
     */
    private String projectNo;

    public String getApplyCondition() {
        return applyCondition;
    }

    public String getBidAddress() {
        return bidAddress;
    }

    public String getBidTime() {
        return bidTime;
    }

    public String getObtainFile() {
        return obtainFile;
    }

    public String getOtherCondition() {
        return otherCondition;
    }

    public String getOtherThings() {
        return otherThings;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setApplyCondition(String applyCondition) {
        this.applyCondition = applyCondition;
    }

    public void setBidAddress(String bidAddress) {
        this.bidAddress = bidAddress;
    }

    public void setBidTime(String bidTime) {
        this.bidTime = bidTime;
    }

    public void setObtainFile(String obtainFile) {
        this.obtainFile = obtainFile;
    }

    public void setOtherCondition(String otherCondition) {
        this.otherCondition = otherCondition;
    }

    public void setOtherThings(String otherThings) {
        this.otherThings = otherThings;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

}
