/*
 * Serializable pair of a title and a content string, each with a getter and setter; the content
 * field is named Content with a capital C.
 */
package com.brisaren.store.model;

import java.io.Serializable;

public class StoreProjectInfo implements Serializable {

    private String Content;
    private String title;

    public String getContent() {
        return Content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
