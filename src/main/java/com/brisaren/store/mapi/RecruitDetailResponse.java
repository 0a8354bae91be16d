/*
 * Response describing one recruitment posting. It holds the job title, duty and requirements, pay,
 * working time and years, and education. The work location is given as city and area names with
 * their ids, plus a street address. Every field is filled only through setters, and all values
 * except the two ids are plain text.
 */
package com.brisaren.store.mapi;

import java.io.Serializable;

public class RecruitDetailResponse implements Serializable {

    /**
     * 学历描述
     */
    private String educationDesc;

    /**
     * 岗位
     */
    private String job;

    /**
     * 详细地址
     */
    private String jobAddress;

    /**
     * 工作区域id
     */
    private Long jobAreaId;

    /**
     * 工作区域名称
     */
    private String jobAreaName;

    /**
     * 工作城市id
     */
    private Long jobCityId;

    /**
     * 工作城市名称
     */
    private String jobCityName;

    /**
     * 职位描述
     */
    private String jobDuty;

    /**
     * 岗位要求
     */
    private String jobRequired;

    /**
     * 工作时间描述
     */
    private String jobTime;

    /**
     * 工作年限描述
     */
    private String jobYears;

    /**
     * 薪资待遇
     */
    private String pay;

    /**
     * 招聘编号
     */
    private String recruitNo;

    public String getEducationDesc() {
        return educationDesc;
    }

    public String getJob() {
        return job;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    /**
     * A boxed Long that is null when absent, so assigning it to a long without a check throws
     * NullPointerException.
     */
    public Long getJobAreaId() {
        return jobAreaId;
    }

    public String getJobAreaName() {
        return jobAreaName;
    }

    /**
     * Same null rule as the area id. The city name and id are separate fields, and nothing here
     * keeps them in step.
     */
    public Long getJobCityId() {
        return jobCityId;
    }

    public String getJobCityName() {
        return jobCityName;
    }

    public String getJobDuty() {
        return jobDuty;
    }

    public String getJobRequired() {
        return jobRequired;
    }

    /**
     * jobTime and jobYears are text descriptions, so comparing or sorting them needs parsing by
     * the caller.
     */
    public String getJobTime() {
        return jobTime;
    }

    public String getJobYears() {
        return jobYears;
    }

    /**
     * Pay is a String, so any range or unit is kept as text rather than parsed.
     */
    public String getPay() {
        return pay;
    }

    /**
     * A String number separate from the recruitId used by RecruitDetailRequest; nothing here links
     * the two.
     */
    public String getRecruitNo() {
        return recruitNo;
    }

    public void setEducationDesc(String educationDesc) {
        this.educationDesc = educationDesc;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    public void setJobAreaId(Long jobAreaId) {
        this.jobAreaId = jobAreaId;
    }

    public void setJobAreaName(String jobAreaName) {
        this.jobAreaName = jobAreaName;
    }

    public void setJobCityId(Long jobCityId) {
        this.jobCityId = jobCityId;
    }

    public void setJobCityName(String jobCityName) {
        this.jobCityName = jobCityName;
    }

    public void setJobDuty(String jobDuty) {
        this.jobDuty = jobDuty;
    }

    public void setJobRequired(String jobRequired) {
        this.jobRequired = jobRequired;
    }

    public void setJobTime(String jobTime) {
        this.jobTime = jobTime;
    }

    public void setJobYears(String jobYears) {
        this.jobYears = jobYears;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setRecruitNo(String recruitNo) {
        this.recruitNo = recruitNo;
    }
}
