package com.brisaren.store.model;

import com.brisaren.base.device.StringUtils;

/**
 * Has no setters, so all three names come only from reflection and are null until then.
 */
public class DisplayNameInfo {

    private String alias;
    private String fullName;
    private String shortName;

    public String getShortName() {
        return shortName;
    }

    /**
     * Falls back to the short name when no alias is set.
     */
    public String getDisplayName(){
        // If shortName is also unset, this returns null.
        return StringUtils.isEmpty(alias)?shortName:alias;
    }

    public String getFullName() {
        return fullName;
    }
}
