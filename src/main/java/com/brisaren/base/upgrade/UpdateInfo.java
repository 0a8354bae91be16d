package com.brisaren.base.upgrade;

import java.io.Serializable;

/**
 * A new version offered by the server: version, notes, download address, whether it is forced,
 * and the app name and icons its download notification shows.
 */
public class UpdateInfo implements Serializable {
    public String appName;
    private String newver;
    private String msg;
    private String address;
    private boolean force;
    private boolean upgrade;
    private int iconId;
    private int smallIconId;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getNewver() {
        return newver;
    }

    public void setNewver(String newver) {
        this.newver = newver;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** Whether the upgrade is forced. */
    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getSmallIconId() {
        return smallIconId;
    }

    public void setSmallIconId(int smallIconId) {
        this.smallIconId = smallIconId;
    }
}
