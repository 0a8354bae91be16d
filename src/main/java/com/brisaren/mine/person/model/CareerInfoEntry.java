/*
 * Serializable holder for one career record: a job name, an end time kept as text, and a list of
 * images. PersonCareerInputView fills one from its inputs.
 */
package com.brisaren.mine.person.model;

import com.brisaren.bizbase.model.ImageInfo;

import java.io.Serializable;
import java.util.List;

public class CareerInfoEntry implements Serializable {

    private String endTime;
    /**
     * May be null; bindCareerInfo checks for null and for an empty list before it reads the first
     * image.
     */
    private List<ImageInfo> imageList;
    private String jobName;

    public String getEndTime() {
        return this.endTime;
    }

    public List<ImageInfo> getImageList() {
        return this.imageList;
    }

    public String getJobName() {
        return this.jobName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImageList(List<ImageInfo> imageList) {
        this.imageList = imageList;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
