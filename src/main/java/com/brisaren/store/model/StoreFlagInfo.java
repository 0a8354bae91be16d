/*
 * Describes one store flag by code, name, colour, hint, icon and note, plus an enabled switch.
 */
package com.brisaren.store.model;

public class StoreFlagInfo {

    private String code;
    private String name;
    private String color;
    private String hint;
    private String icon;
    /**
     * Defaults to false until setEnabled changes it.
     */
    private boolean enabled;
    private String note;

    /**
     * The only setter; every other field is exposed through a getter alone.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getColor() {
        return color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getNote() {
        return note;
    }

    public String getHint() {
        return hint;
    }

    public String getCode() {
        return code;
    }
}
