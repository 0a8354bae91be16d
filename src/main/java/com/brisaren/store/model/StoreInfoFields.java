/*
 * Read-only view of a store entry: id, title, subtitle, remark, tag, hours, phone, code and
 * address, each exposed through a getter, with no setters and no logic.
 */
package com.brisaren.store.model;

public class StoreInfoFields {

    /**
     * Id of the entry, which its detail page is opened with.
     */
    private String id;

    public String getId() {
        return id;
    }

    /**
     * 标题
     */
    private String title;
    /**
     * 子标题
     */
    private String subtitle;
    /**
     * 备注
     */
    private String remark;
    /**
     * 标签
     */
    private String tag;
    /**
     * 营业时间
     */
    private String hours;
    /**
     * 联系电话
     */
    private String phone;
    /**
     * Kept as a string with no check.
     */
    private String code;


    /**
     * Returns the address field declared at the end of the class; field order in Java does not
     * affect this.
     */
    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRemark() {
        return remark;
    }

    public String getTag() {
        return tag;
    }

    public String getHours() {
        return hours;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    /**
     * 地址
     */
    private String address;


}
