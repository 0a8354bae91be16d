/*
 * Wraps a list of recommended members, as NewsUserModel entries, in a Serializable holder; the
 * list stays null until setRecommendList is called.
 */
package com.brisaren.news.mapi;

import com.brisaren.bizbase.model.NewsUserModel;

import java.io.Serializable;
import java.util.List;

public class MemberRecommendResponse implements Serializable {

    private List<NewsUserModel> recommendList;

    public List<NewsUserModel> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<NewsUserModel> recommendList) {
        this.recommendList = recommendList;
    }
}
