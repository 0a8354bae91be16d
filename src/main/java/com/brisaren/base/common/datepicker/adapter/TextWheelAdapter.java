/*
 * Wheel adapter that holds a list of any objects and shows each as a centred TextView with the
 * object's toString, or an empty string for null. Replacing the list invalidates every registered
 * observer; for AbstractWheel that drops its built views and its measured item height.
 */
package com.brisaren.base.common.datepicker.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisaren.base.common.commonlib.spinnerwheel.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter showing each item's text (its toString) in a centred TextView.
 */
public class TextWheelAdapter implements WheelViewAdapter {

    protected final Context context;
    /**
     * A raw List<?> lets subclasses supply WheelItem or other objects. The list passed in is kept
     * as given, not copied.
     */
    private List<?> items = new ArrayList<>();
    private final List<DataSetObserver> observers = new ArrayList<>();

    public TextWheelAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        setItemList(items);
    }

    protected void setItemList(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        // Calls onInvalidated rather than onChanged, so observers treat the data as new. Iterating
        // over a copy lets an observer unregister during the loop.
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onInvalidated();
        }
    }

    public CharSequence getItemText(int index) {
        // An index outside the list throws IndexOutOfBoundsException.
        Object item = items.get(index);
        return item == null ? "" : item.toString();
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // convertView is reused only when it is a TextView; otherwise a new styled label is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : createTextView();
        view.setText(getItemText(index));
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // An empty row is a blank styled TextView, so its padding keeps it as tall as a real row.
        return convertView instanceof TextView ? convertView : createTextView();
    }

    private TextView createTextView() {
        TextView view = new TextView(context);
        // 10dp top and bottom padding. Together with the 16sp text, this sets the height the wheel
        // measures from item 0.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#2a2a2a"));
        // Runs after the default styling, so a subclass's settings take precedence.
        configureTextView(view);
        return view;
    }

    /**
     * Subclasses may style each label.
     */
    protected void configureTextView(TextView view) {
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
