/*
 * Supplies the item list for a wheel of type CUSTOM; the list is read when that wheel is created.
 */
package com.brisaren.base.common.datepicker;

import com.brisaren.base.common.datepicker.impl.WheelItem;

import java.util.ArrayList;

public interface CustomItemsProvider {
    ArrayList<WheelItem> getItems();
}
