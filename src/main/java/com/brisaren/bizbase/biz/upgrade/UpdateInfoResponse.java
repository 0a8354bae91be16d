/*
 * Serializable holder for the upgrade-check reply: whether a package exists, plus its version,
 * message, address and upgrade type. Strings default to empty and hasUpgrade defaults to false, so
 * a reply without these fields reads as no upgrade.
 */
package com.brisaren.bizbase.biz.upgrade;

import java.io.Serializable;

public class UpdateInfoResponse implements Serializable {

    private String address = "";
    /**
     * 更新内容
     */
    private String msg = "";

    /**
     * 版本version
     */
    private String version = "";

    /**
     * 是否有升级包
     */
    private boolean hasUpgrade = false;

    /**
     * 更新类型
     */
    public int upgradeType;

    public String getAddress() {
        return address;
    }

    public boolean getHasUpgrade() {
        return hasUpgrade;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Defaults to 0. ForcedUpgradeCallback passes on only responses whose type is 1, while
     * UpgradeCheckCallback ignores this value.
     */
    public int getUpgradeType() {
        return upgradeType;
    }

    public String getVersion() {
        return version;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHasUpgrade(boolean hasUpgrade) {
        this.hasUpgrade = hasUpgrade;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
