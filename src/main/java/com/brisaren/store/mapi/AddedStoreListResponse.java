/*
 * Response holding a list of AddedStoreInfo. The list starts empty, so getList returns an empty
 * list rather than null unless setList is given null.
 */
package com.brisaren.store.mapi;

import com.brisaren.store.model.AddedStoreInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddedStoreListResponse implements Serializable {

    private List<AddedStoreInfo> list = new ArrayList<>();

    public List<AddedStoreInfo> getList() {
        return list;
    }

    public void setList(List<AddedStoreInfo> list) {
        this.list = list;
    }
}
