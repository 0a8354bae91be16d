/*
 * Uploads one compressed file, the one for the head of the shared path list, to an OSS bucket,
 * choosing folder and bucket by business type. The object key is
 * "<folder>/<yyyy-MM-dd>/<userId>_<millis><ext>". The put runs with a progress listener and an
 * UploadCallback, and this consumer blocks until it ends. The callback removes the head path and
 * calls OssUploader.uploadNext. If the compressed file is null or missing, this class itself drops
 * the head path and moves on.
 */
package com.brisaren.bizbase.util.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.brisaren.bizbase.user.UserSession;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 上传操作
 */
class FileUploadConsumer implements Consumer<File> {

    /**
     * The same list object that OssUploader.uploadNext received. Index 0 is the path currently
     * being handled and is removed here or in UploadCallback before the next step.
     */
    final List paths;
    final int businessType;

    FileUploadConsumer(List paths, int businessType) {
        this.paths = paths;
        this.businessType = businessType;
    }

    @Override
    public void accept(File imgFile) throws Exception {
        if (imgFile != null && imgFile.exists()) {
            String objectKey = "";
            String type = "";
            if (imgFile.isFile() && imgFile.getName().lastIndexOf(".") >= 0) {
                // Extension keeps the dot, e.g. "a.jpg" gives ".jpg"; a name without a dot has
                // none.
                type = imgFile.getName().substring(imgFile.getName().lastIndexOf("."));
            }
            // Gives the date folder segment of the key, such as "avatar/<date>/".
            String currentDate = OssUploader.formatDate(Calendar.getInstance().getTimeInMillis());
            // Resets the static OssUploader.bucket to public on every file. A private-bucket
            // branch below may then override it, so a previous private upload does not leak into
            // this one.
            OssUploader.setBucket(OssConfig.getPublicBucket());//存储空间名称
            // Types 1 (avatar), 2 (info), 3 (question) and 6 (claim) stay in the public bucket,
            // and 4, 5 and 7 switch to the private bucket. Other values leave objectKey as "". For
            // example, type 3, user "u1", millis 1000 and file "p.png" give
            // "question/<date>/u1_1000.png".
            if (businessType == 1) {
                objectKey = "avatar/" + currentDate + "/" + UserSession.getUserId() + "_" + System.currentTimeMillis() + type;//头像文件夹
            } else if (businessType == 3) {
                objectKey = "question/" + currentDate + "/" + UserSession.getUserId() + "_" + System.currentTimeMillis() + type;//问答文件夹
            } else if (businessType == 2) {
                objectKey = "info/" + currentDate + "/" + UserSession.getUserId() + "_" + System.currentTimeMillis() + type;
            } else if (businessType == 4) {
                objectKey = "auth/" + currentDate + "/" + UserSession.getUserId() + "_" + System.currentTimeMillis() + type;
                // The private types here (4, 5, 7) must match the set UploadCallback uses to pick
                // the URL prefix it reports, or the reported URL would name the wrong bucket.
                OssUploader.setBucket(OssConfig.getPrivateBucket());
            } else if (businessType == 5) {
                objectKey = "claim/" + currentDate + "/" + UserSession.getUserId() + "_" + System.currentTimeMillis() + type;
                OssUploader.setBucket(OssConfig.getPrivateBucket());
            } else if (businessType == 6) {
                objectKey = "claim/" + currentDate + "/" + UserSession.getUserId() + "_" + System.currentTimeMillis() + type;
            } else if (businessType == 7) {
                objectKey = "file/" + currentDate + "/" + UserSession.getUserId() + "_" + System.currentTimeMillis() + type;//上传文件到oss私有空间
                OssUploader.setBucket(OssConfig.getPrivateBucket());
            }
            // Reads OssUploader.bucket just set above, so the bucket choice and this request must
            // stay in this order.
            PutObjectRequest put = new PutObjectRequest(OssUploader.bucket, objectKey, imgFile.getPath());
            // 设置上传进度回调
            put.setProgressCallback(new UploadProgressListener(this));
            // 异步上传时可以设置回调
            OssClientHolder.getInstance().getClient().asyncPutObject(put, new UploadCallback(this, objectKey, imgFile)).waitUntilFinished();
        } else {
            // A file that is absent is skipped without adding anything to pendingPaths, so the
            // success list can be shorter than the input list.
            this.paths.remove(0);
            OssUploader.uploadNext(this.businessType, this.paths);
        }
    }
}
