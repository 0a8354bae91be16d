/*
 * Receives the result of the OSS upload started by the enterprise certification screen, and both
 * outcomes hide the loading indicator. A non-empty URL list is logged, passed to
 * submitCertification, and then the uploader's static state is cleared. A null or empty list only
 * hides loading.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.log.LogUtils;
import com.brisaren.bizbase.util.oss.OssUploader;

import java.util.List;

class EnterpriseUploadCallback implements OssUploader.UploadListener{

  final EnterpriseCertificationActivity activity;

  EnterpriseUploadCallback(EnterpriseCertificationActivity activity){
    this.activity = activity;
  }

  @Override
  public void onSuccess(List<String> urlList) {
    activity.showLoading(false);
    if (null != urlList && urlList.size() > 0) {
      for (String url : urlList) {
        LogUtils.logMessage("上传成功path----->" + url);
      }
      activity.submitCertification(urlList);
      OssUploader.clearState();
    }
  }

  @Override
  public void onFailure() {
    activity.showLoading(false);
    OssUploader.clearState();
  }
}
