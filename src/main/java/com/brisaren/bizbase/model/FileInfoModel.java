/*
 * Mutable attachment record for Q&A posts, with a getter and setter for each of its three values.
 */
package com.brisaren.bizbase.model;

import java.io.Serializable;

/**
 * 问答附件（文件名、地址、大小 KB）
 */
public class FileInfoModel implements Serializable {

    private String fileName;
    private String fileUrl;
    /**
     * A double, so a fractional size such as 12.5 is kept without rounding.
     */
    private double fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }
}
