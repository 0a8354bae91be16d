/*
 * Gathers everything the preview screen needs to publish a news post, or an answer to a question,
 * and then sends it. readIntent loads the text, labels, flags, photos and mentioned users from the
 * intent. CropCallback supplies the cover through setCoverImages. publish stores the layout
 * settings, then either uploads images or publishes at once. With images, ImageUploadCallback
 * calls publishNews with the urls. Once the server accepts, PublishCallback hides loading and
 * closes the page.
 */
package com.brisaren.news.activity.preview.publish;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.device.NumberUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.position.activity.AddressActivity;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.model.PhotoSelectModel;
import com.brisaren.bizbase.util.oss.OssUploader;
import com.brisaren.news.activity.preview.NewsPreviewActivity;
import com.brisaren.news.activity.preview.contract.NewsPublishPresenter;
import com.brisaren.news.mapi.NewsPublishRequest;
import com.brisaren.qa.mapi.QuestionAnswerCreateRequest;

import java.util.ArrayList;
import java.util.List;

public class NewsPublishPresenterImpl extends BasePresenter<NewsPreviewActivity> implements NewsPublishPresenter {

    /**
     * Photos to upload after the cover. readIntent replaces this list with the intent extra, which
     * may be null.
     */
    private ArrayList<PhotoSelectModel> photos = new ArrayList<>(9);
    /**
     * Holds the cropped cover; CropCallback replaces it with a one-item list.
     */
    private ArrayList<PhotoSelectModel> coverImages = new ArrayList<>(1);
    private ArrayList<String> labelStrings;

    private String title;
    private String content;
    private String contentConfig;
    private boolean original;
    private boolean privacy;
    private boolean allowEvaluate;
    private Integer imageSetting;
    private Integer wordSetting;
    private Integer fontSetting;
    private Integer contentSetting;
    private ArrayList<Long> labels;
    private String author;
    /**
     * readIntent replaces this with the extra, so it may become null; publishNews checks for that.
     */
    private ArrayList<NewsUserModel> atUsers = new ArrayList<>();

    /**
     * When set, the post is sent as an answer to this question instead of as news.
     */
    private String qaInfoId;

    public NewsPublishPresenterImpl(Context context) {
        super(context);
    }

    /**
     * Builds the upload list with covers first and photos after, because publishNews reads the
     * first url as the cover. A cover alone is never uploaded: with no photos this method does
     * nothing.
     */
    private void uploadImages() {
        if (photos != null && photos.size() > 0) {
            List<String> neededUploadedImages = new ArrayList<>(9);
            for (PhotoSelectModel obj : coverImages) {
                neededUploadedImages.add(obj.getLoadPath());
            }
            for (PhotoSelectModel obj : photos) {
                neededUploadedImages.add(obj.getLoadPath());
            }
            OssUploader.startUpload(2, neededUploadedImages, new ImageUploadCallback(this));
        }
    }

    public void readIntent(Intent intent) {
        if (intent != null) {
            photos = (ArrayList<PhotoSelectModel>) intent.getSerializableExtra("news_img_list");
            qaInfoId = intent.getStringExtra("qa_info_id");

            title = intent.getStringExtra("news_title");
            content = intent.getStringExtra("news_content");
            contentConfig = intent.getStringExtra("news_content_config");
            author = intent.getStringExtra("news_author");
            labels = (ArrayList<Long>) intent.getSerializableExtra("news_label");
            labelStrings = (ArrayList<String>) intent.getSerializableExtra("news_label_str");
            // When the extras are absent, original and privacy default to off and allowEvaluate
            // defaults to on.
            original = intent.getBooleanExtra("news_is_original", false);
            privacy = intent.getBooleanExtra("news_is_privacy", false);
            allowEvaluate = intent.getBooleanExtra("news_allow_evaluate", true);
            atUsers = (ArrayList<NewsUserModel>) intent.getSerializableExtra("news_at_users");
        }
    }

    /**
     * Shows loading before anything else. ImageUploadCallback hides it when an upload ends, and
     * PublishCallback hides it once the request succeeds.
     */
    public void publish(int imageSetting, int fontSetting, int wordSetting, int contentSetting) {
        if (getView() != null) {
            getView().showLoading(true);
        }

        this.imageSetting = imageSetting;
        this.fontSetting = fontSetting;
        this.wordSetting = wordSetting;
        this.contentSetting = contentSetting;
        // The settings must be stored before this branch, because publishNews reads them from the
        // fields.
        if (photos != null && photos.size() > 0) {
            uploadImages();
        } else {
            publishNews(null);
        }
    }

    /**
     * Called with null when there are no photos, and with the uploaded urls otherwise; only the
     * second case adds an image list.
     */
    void publishNews(List<String> uploadedImages) {
        NewsPublishRequest request;
        // An answer request takes the question id and skips location. A news request copies the
        // city, addresses, point of interest and coordinates from AddressActivity's shared
        // selectedAddress.
        if (!TextUtils.isEmpty(qaInfoId)) {
            request = new QuestionAnswerCreateRequest(getView());
            ((QuestionAnswerCreateRequest) request).setQuestionId(qaInfoId);
        } else {
            request = new NewsPublishRequest(getView());
            request.setCityName(AddressActivity.selectedAddress.city);
            request.setAddress(AddressActivity.selectedAddress.longAddress);
            request.setPoiId(NumberUtils.parseLong(AddressActivity.selectedAddress.poiId));
            request.setPoiName(AddressActivity.selectedAddress.shortAddress);
            request.setLongitude(AddressActivity.selectedAddress.lon);
            request.setLatitude(AddressActivity.selectedAddress.lat);
        }
        // The three flags go to the server as 1 for true and 0 for false.
        if (allowEvaluate) {
            request.setAllowEvaluate(1);
        } else {
            request.setAllowEvaluate(0);
        }
        if (privacy) {
            request.setPrivacy(1);
        } else {
            request.setPrivacy(0);
        }
        if (original) {
            request.setOriginal(1);
        } else {
            request.setOriginal(0);
        }
        request.setImageSetting(imageSetting);
        request.setFont(fontSetting);
        request.setWordSetting(wordSetting);
        request.setContentSetting(contentSetting);
        request.setContent(content);
        request.setContentConfig(contentConfig);
        request.setTitle(title);
        request.setAuthor(author);
        request.setLabel(labels);
        request.setLabelStr(labelStrings);

        if (uploadedImages != null) {
            List<NewsPublishRequest.ImageVo> imageVoList = new ArrayList<>();
            if (coverImages.size() > 0) {
                // cover images are uploaded first, so the first two urls form one image entry
                if (uploadedImages.size() >= 2) {
                    NewsPublishRequest.ImageVo imageVo = new NewsPublishRequest.ImageVo();
                    imageVo.setImageUrl(uploadedImages.get(0));
                    imageVo.setOrgImageUrl(uploadedImages.get(1));
                    imageVoList.add(imageVo);
                } else {
                    for (String url : uploadedImages) {
                        NewsPublishRequest.ImageVo imageVo = new NewsPublishRequest.ImageVo();
                        imageVo.setImageUrl(url);
                        imageVoList.add(imageVo);
                    }
                }
            } else {
                for (String url : uploadedImages) {
                    NewsPublishRequest.ImageVo imageVo = new NewsPublishRequest.ImageVo();
                    imageVo.setImageUrl(url);
                    imageVoList.add(imageVo);
                }
            }
            request.setImageList(imageVoList);
        }

        // Mentioned users are sent only as member ids, and only when there is at least one.
        if (atUsers != null && atUsers.size() > 0) {
            List<String> memberIds = new ArrayList<>();
            for (NewsUserModel obj : atUsers) {
                memberIds.add(obj.getMemberId());
            }
            request.setAtUsers(memberIds);
        }

        // The urls go along so that PublishCallback knows whether the upload state needs clearing.
        RequestExecutor.execute(request, new PublishCallback(this, uploadedImages));
    }

    /**
     * Replaces the cover list rather than adding to it; CropCallback passes a one-item list.
     */
    public void setCoverImages(ArrayList<PhotoSelectModel> selectedImages) {
        this.coverImages = selectedImages;
    }
}
