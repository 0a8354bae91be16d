/*
 * Immutable share-channel entry: the constructor fixes all three values and the getters only read
 * them.
 */
package com.brisaren.bizbase.biz.share.model;

import androidx.annotation.DrawableRes;

/**
 * 分享渠道：渠道名（平台名或内部标记）、图标、显示名称
 */
public class ChannelEntity {

    private final String channel;
    @DrawableRes
    private final int icon;
    private final String name;

    public ChannelEntity(String channel, @DrawableRes int icon, String name) {
        this.channel = channel;
        this.icon = icon;
        this.name = name;
    }

    public String getchannel() {
        return channel;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
