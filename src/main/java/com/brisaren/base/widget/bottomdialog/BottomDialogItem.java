/*
 * Serializable row model for the bottom dialog: a display name and a flag that switches the row to
 * red text.
 */
package com.brisaren.base.widget.bottomdialog;

import java.io.Serializable;

public class BottomDialogItem implements Serializable{
    private String name;

    private boolean isRed;

    public String getName() {
        return name;
    }

    public boolean getRed() {
        return isRed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRed(boolean red) {
        isRed = red;
    }
}
