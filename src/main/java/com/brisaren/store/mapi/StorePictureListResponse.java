/*
 * Holds one page of the mall image list: ImageVo entries plus a Long weight value, serializable.
 */
package com.brisaren.store.mapi;

import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StorePictureListResponse implements Serializable {

    /**
     * Empty by default, so callers see an empty list until setImageList stores another one, which
     * may be null.
     */
    private List<NewsListModel.ImageVo> imageList = new ArrayList<>();
    private Long weightValue;

    public List<NewsListModel.ImageVo> getImageList() {
        return imageList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setImageList(List<NewsListModel.ImageVo> imageList) {
        this.imageList = imageList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

}
