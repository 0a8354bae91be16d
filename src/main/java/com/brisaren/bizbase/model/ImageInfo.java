/*
 * Serializable holder pairing an image string with an int image type; both accessors store and
 * return values unchanged, without checks.
 */
package com.brisaren.bizbase.model;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private String image;

    private int imageType;

    public String getImage() {
        return image;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }
}
