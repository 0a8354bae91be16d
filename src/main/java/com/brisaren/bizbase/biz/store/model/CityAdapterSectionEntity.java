/*
 * Section row for the city adapter: the first constructor makes a header carrying a title string,
 * and the second wraps one CityBean item.
 */
package com.brisaren.bizbase.biz.store.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.brisaren.bizbase.config.model.CityBean;

public class CityAdapterSectionEntity extends SectionEntity<CityBean> {
    public CityAdapterSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CityAdapterSectionEntity(CityBean cityBean) {
        super(cityBean);
    }
}
