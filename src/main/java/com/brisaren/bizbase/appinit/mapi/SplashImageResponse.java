package com.brisaren.bizbase.appinit.mapi;

import java.io.Serializable;

/**
 * The startup advertisement: the image shown on the splash screen.
 */
public class SplashImageResponse implements Serializable {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
