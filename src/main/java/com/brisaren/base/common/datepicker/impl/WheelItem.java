package com.brisaren.base.common.datepicker.impl;

/**
 * One wheel row: the label shown and the value it stands for.
 */
public class WheelItem<T> {
    private final String label;
    private final T value;

    public WheelItem(String label, T value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label;
    }
}
