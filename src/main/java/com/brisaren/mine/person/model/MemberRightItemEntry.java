/*
 * Serializable description of one membership right: a numeric code, content and description text,
 * and an icon URL. The class also declares nine int constants for kinds of rights.
 */
package com.brisaren.mine.person.model;

import java.io.Serializable;

public class MemberRightItemEntry implements Serializable {

    /**
     * The codes run 1 through 9 with no gaps but are declared in name order, not numeric order.
     * None of the accessors checks rightCode against them.
     */
    public static final int ATTENTION_MAX_LIMIT = 3;
    public static final int CLEAR_LOGO = 4;
    public static final int COMMENT_RIGHT = 2;
    public static final int CONTENT_SORT = 1;
    public static final int GROWTH_DOUBLE = 7;
    public static final int MORE_RIGHT = 9;
    public static final int PRIORITY_RECOMMEND = 6;
    public static final int UPLOAD_FILE = 8;
    public static final int VIP_DRAW_COLOR = 5;
    /**
     * Any int is accepted, so a value outside 1 to 9 is stored as given.
     */
    private int rightCode;
    private String rightContent;
    private String rightDesc;
    private String rightIconUrl;

    public int getRightCode() {
        return this.rightCode;
    }

    public String getRightContent() {
        return this.rightContent;
    }

    public String getRightDesc() {
        return this.rightDesc;
    }

    public String getRightIconUrl() {
        return this.rightIconUrl;
    }

    public void setRightCode(int rightCode) {
        this.rightCode = rightCode;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public void setRightDesc(String rightDesc) {
        this.rightDesc = rightDesc;
    }

    public void setRightIconUrl(String rightIconUrl) {
        this.rightIconUrl = rightIconUrl;
    }
}
