/*
 * Describes one picked image: its source Uri, a local file path, the remote URL and a caption,
 * plus a flag for showing a selected state. getLoadPath decides what to load, preferring the local
 * path over the remote URL.
 */
package com.brisaren.bizbase.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

public class PhotoSelectModel implements Serializable {

    private Uri uri;//原始地址
    private String localPath;//小图片地址
    /**
     * Defaults to "" rather than null, so getUrl returns non-null until a caller sets null.
     */
    private String url = "";//远程返回的地址
    private String message;//图片描述
    private boolean select;//是否被要求显示选中状态

    /**
     * Returns localPath when it is non-empty, otherwise url. For example, a null localPath with
     * url "x" gives "x". If both are unset, the default "" of url is returned.
     */
    public String getLoadPath() {
        String path = null;
        if (TextUtils.isEmpty(path)) {
            path = getLocalPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = getUrl();
        }
        return path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
