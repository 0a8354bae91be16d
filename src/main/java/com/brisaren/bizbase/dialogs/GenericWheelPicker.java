/*
 * Single-wheel picker dialog for any items that label themselves through LabelItem, returning the
 * chosen item to an ItemPickListener. Callers chain setItems, selectItem (which also sets the
 * title) and setListener, then call show(). bindView lists each item's getText in list order and
 * moves the wheel to the row of the selected item. Either button dismisses the dialog and drops
 * it, so the next show() builds it again.
 */
package com.brisaren.bizbase.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.base.common.commonlib.dialog.ItemPickerDialog;
import com.brisaren.base.common.commonlib.spinnerwheel.WheelVerticalView;
import com.brisaren.base.common.datepicker.adapter.TextWheelAdapter;
import com.brisaren.bizbase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可通用的滚轮选择器.
 */

public class GenericWheelPicker<T extends LabelItem & Comparable<T>> implements ItemPickerDialog.ViewBinder, View.OnClickListener {


    /**
     * The index stays at -1 until updateSelectedIndex finds a match, and it keeps an earlier value
     * when a later lookup finds none.
     */
    private int selectedIndex = -1;
    private String title;
    private Context context;
    private FragmentManager fragmentManager;
    private ItemPickerDialog dialog;
    private ItemPickListener<T> listener;
    private T selectedItem;
    private ArrayList<T> items;
    private WheelVerticalView wheel;

    public GenericWheelPicker(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Matches with equals and takes the first equal item; it does nothing when no item was
     * selected.
     */
    private void updateSelectedIndex() {
        if (selectedItem != null) {
            for (int i=0; i<items.size(); i++) {
                if (items.get(i).equals(selectedItem)) {
                    selectedIndex = i;
                    return;
                }
            }
        }
    }

    public GenericWheelPicker<T> setListener(ItemPickListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = buildDialog(fragmentManager);
        }
        dialog.showDialog();
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (view.getId() == R.id.cancel) {
            return;
        }
        if (listener != null) {
            // The wheel row maps straight to an index in items because the labels were built in
            // the same order.
            listener.onItemPicked(items.get(wheel.getCurrentItem()));
        }
    }

    private ItemPickerDialog buildDialog(FragmentManager fragmentManager) {
        final ItemPickerDialog.Builder builder = new ItemPickerDialog.Builder(fragmentManager);
        builder.setLayoutId(R.layout.biz_wheel_select_dialog_layout);
        builder.setShowBottom(false);
        builder.setCancelOutside(true);
        builder.setViewBinder(this);
        return builder.build();
    }

    /**
     * Dismisses only when the dialog is attached, but always clears the listener so that no later
     * click reports an item.
     */
    public void dismiss() {
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
            dialog = null;
        }
        listener = null;
    }

    @Override
    public void bindView(BaseDialog baseDialog, View view) {
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        View confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(this);

        TextView title_view = view.findViewById(R.id.title_view);
        if (!TextUtils.isEmpty(title)) {
            title_view.setText(title);
        }

        wheel = view.findViewById(R.id.wheel_item);
        // EllipsisWheelAdapter keeps each label to one line and ellipsizes it at the end.
        TextWheelAdapter adapter = new EllipsisWheelAdapter(this, context);

        // A picker with no items set shows an empty wheel.
        if (items == null) {
            items = new ArrayList<>();
        }

        ArrayList<String> itemTexts = new ArrayList<>(items.size());
        for (T item : items) {
            itemTexts.add(item.getText());
        }
        updateSelectedIndex();

        adapter.setItems(itemTexts);

        wheel.setViewAdapter(adapter);

        // Repeats the lookup done above; items and selectedItem do not change in between, so the
        // index is the same.
        updateSelectedIndex();

        if (selectedIndex == -1) {
            wheel.setCurrentItem(0);
        } else {
            wheel.setCurrentItem(selectedIndex);
        }
        // The wheel shows seven rows at a time.
        wheel.setVisibleItems(7);
    }

    public GenericWheelPicker<T> selectItem(T item, String title) {
        this.selectedItem = item;
        this.title = title;
        return this;
    }

    public GenericWheelPicker<T> setItems(List<T> items) {
        // Copies the list, so later changes to the caller's list do not reach the wheel.
        this.items = new ArrayList<>(items);
        return this;
    }


    public interface ItemPickListener<E> {
        void onItemPicked(E item);
    }
}
