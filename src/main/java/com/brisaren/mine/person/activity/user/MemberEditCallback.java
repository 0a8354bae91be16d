/*
 * Handles the reply to a member edit request. When the request carried a new avatar (upload true)
 * and an avatar URL is set, a business success loads that URL into the round avatar view and
 * stores it in the user session. After the request ends, onFinish may remove the uploaded object
 * from storage.
 */
package com.brisaren.mine.person.activity.user;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.util.oss.OssUploader;

import java.io.Serializable;

class MemberEditCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    /**
     * True when updateMemberInfo(true) sent the request, in which case the request carried only
     * the avatar URL.
     */
    final boolean upload;
    final MyUserInfoActivity activity;

    MemberEditCallback(MyUserInfoActivity activity, boolean upload) {
        this.activity = activity;
        this.upload = upload;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<? extends Serializable> response) {
        // The avatar is loaded as a bitmap with circle crop and no animation, the same shape
        // MemberInfoCallback uses when the profile first loads.
        if(!TextUtils.isEmpty(activity.avatarUrl) && upload){
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .dontAnimate();
            RequestBuilder<Bitmap> requestBuilder = Glide.with(activity.iconView).asBitmap();
            requestBuilder.apply(options);
            requestBuilder.load(activity.avatarUrl);
            requestBuilder.into(activity.iconView);
            UserSession.setIcon(activity.avatarUrl);
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // the avatar was uploaded but not saved, so remove the uploaded object again
        if(!StringUtils.isEmpty(activity.avatarUrl) && upload){
            OssUploader.deleteObject(activity.avatarUrl);
        }
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }
}
