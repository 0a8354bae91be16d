package com.brisaren.bizbase.dialogs;

/**
 * Generic item type which can be displayed by {@link com.brisaren.bizbase.dialogs.GenericWheelPicker}.
 */

public interface LabelItem {
    /**
     * Text shown for this item on a wheel row.
     */
    String getText();
}
