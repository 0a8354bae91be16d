package com.brisaren.base.widget.edit.model;

import java.io.Serializable;

/**
 * One mention in a saved text's config (JSON list): where it starts, how long it is, and the
 * member code it links to.
 */
public class ConfigStr implements Serializable {
    private int location;
    private int length;
    private String code;

    public ConfigStr() {
    }

    public ConfigStr(int location, int length, String code) {
        this.location = location;
        this.length = length;
        this.code = code;
    }

    public int getLocation() {
        return location;
    }

    public int getLength() {
        return length;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ConfigStr{location=" + location + ", length=" + length + ", code=" + code + "}";
    }
}
