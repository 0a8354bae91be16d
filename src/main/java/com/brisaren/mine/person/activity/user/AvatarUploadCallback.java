/*
 * Receives the result of the avatar upload that starts after cropping. It hides the loading state
 * and, on success, sends the first uploaded path to the server as the new avatar.
 */
package com.brisaren.mine.person.activity.user;

import com.brisaren.bizbase.util.oss.OssUploader;

import java.util.List;

class AvatarUploadCallback implements OssUploader.UploadListener {
    final MyUserInfoActivity activity;

    AvatarUploadCallback(MyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> paths) {
        activity.showLoading(false);
        // Only the first path is used. A null or empty list leaves avatarUrl unchanged and sends
        // no edit request.
        if(paths!=null&&paths.size() > 0) {
            activity.avatarUrl = paths.get(0);
            activity.updateMemberInfo(true);
            OssUploader.clearState();
        }
    }

    @Override
    public void onFailure() {
        activity.showLoading(false);
        OssUploader.clearState();
    }
}
