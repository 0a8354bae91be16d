/*
 * Carries the detail of a question as flat fields: the author's identity (member id, nickname,
 * avatar, signature), the title, body content and image URLs, counts, and flags for the viewer's
 * follow, favourite and like state. Every method is a plain getter or setter for one field, with
 * no checks or conversion. The class is Serializable, so an instance can go through Java
 * serialization.
 */
package com.brisaren.qa.mapi;

import java.io.Serializable;
import java.util.List;

public class QuestionDetailResponse implements Serializable {

    //是否关注了题主
    private boolean attention;

    //头像
    private String avatar;

    //是否收藏
    private boolean collection;

    //所有用户的被收藏数
    private int collectionCount;

    //内容(在问题下面的详细内容)
    private String content;

    /**
     * Kept as the raw string; nothing here parses or validates its format.
     */
    private String createTime;

    /**
     * Primitive counts and flags default to 0 or false, so an unset value cannot be told apart
     * from a real zero or false.
     */
    private int evaluateCount;

    /**
     * May be null when unset. getImageUrls returns the stored list itself, so callers who change
     * it change this object's list.
     */
    private List<String> imageUrls;

    private String infoId;

    /**
     * A plain int with no mapping to named kinds in this class.
     */
    private int infoType;

    private boolean likes;

    private String memberId;

    private String nickName;

    private String signature;

    private String title;

    public boolean getAttention() {
        return attention;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean getCollection() {
        return collection;
    }

    /**
     * Only returns the stored number; no method here keeps it in step with the collection flag
     * when that flag changes.
     */
    public int getCollectionCount() {
        return collectionCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getInfoId() {
        return infoId;
    }

    public int getInfoType() {
        return infoType;
    }

    public boolean getLikes() {
        return likes;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSignature() {
        return signature;
    }

    public String getTitle() {
        return title;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setLikes(boolean likes) {
        this.likes = likes;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
