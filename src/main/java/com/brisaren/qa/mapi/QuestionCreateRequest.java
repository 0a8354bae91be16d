/*
 * Request body for creating a question: a title, content, info type, mentioned users, and attached
 * files and images. It is sent to the question create action. Each field has a plain getter and
 * setter, and each image is described by a nested ImageList entry.
 */
package com.brisaren.qa.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;
import com.brisaren.bizbase.model.FileInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * @描述：      用户发起提问
 */
public class QuestionCreateRequest
        extends MapiHttpRequest {

    private List<String> atUsers;
    private String content;
    /**
     * Only this list starts as an empty list, so getFileList stays non-null until setFileList
     * passes null. atUsers and imageList start null.
     */
    private List<FileInfoModel> fileList = new ArrayList<>();
    private List<ImageList> imageList;
    /**
     * Stays 0 when never set.
     */
    private int infoType;
    private String title;

    public QuestionCreateRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public List<String> getAtUsers() {
        return atUsers;
    }

    public String getContent() {
        return content;
    }

    public List<FileInfoModel> getFileList() {
        return fileList;
    }

    public List<ImageList> getImageList() {
        return imageList;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getTitle() {
        return title;
    }

    public void setAtUsers(List<String> atUsers) {
        this.atUsers = atUsers;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileList(List<FileInfoModel> fileList) {
        // Stores the caller's list reference rather than copying its entries, so later changes to
        // that list show up in the request.
        this.fileList = fileList;
    }

    public void setImageList(List<ImageList> imageList) {
        this.imageList = imageList;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String getUrlAction() {
        return "v1/question/create";
    }

    /**
     * One attached image, stored as an imageUrl and an orgImageUrl; both start null until set.
     */
    public static class ImageList
            implements Serializable {

        private String imageUrl;
        private String orgImageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getOrgImageUrl() {
            return orgImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setOrgImageUrl(String orgImageUrl) {
            this.orgImageUrl = orgImageUrl;
        }


    }
}
