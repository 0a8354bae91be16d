/*
 * Bottom dialog that lists caller-supplied items in a RecyclerView and reports the one tapped. The
 * caller sets the items and listener before the dialog shows. initViews builds the list, adapter
 * and cancel button, then onContentReady hands the items to the adapter. Taps go through
 * ItemClickForwarder, which reads the items and listener straight from this dialog, dismisses it
 * and reports the selection.
 */
package com.brisaren.base.widget.bottomdialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.base.common.widget.ListDivider;

import java.util.List;

public class BottomDialog<T extends BottomDialogItem> extends BaseDialog {

    /**
     * Package-visible because ItemClickForwarder indexes it by adapter position, so it must be the
     * same list the adapter shows.
     */
    List<T> items;
    private RecyclerView recyclerView;
    private BottomDialogAdapter<T> adapter;
    OnItemSelectedListener<T> listener;
    private TextView cancelButton;

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener){
        this.listener =  listener;
    }
    @Override
    public int getLayoutId() {
        return R.layout.biz_choose_common_items_dialog_layout;
    }

    @Override
    protected void onContentReady() {
        getArguments();
        // Null or empty items leave the adapter untouched; the adapter must already exist, so
        // initViews has to have run first.
        if(items!=null&&items.size()>0){
            adapter.setNewData(items);
        }
    }

    @Override
    public boolean isNotFocusable() {
        return true;
    }

    @Override
    public void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rl_items);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Rows are separated by a divider whose size and color come from resources.
        ListDivider.Builder dividerBuilder = new ListDivider.Builder(getContext());
        dividerBuilder.setSizeRes(R.dimen.dd_dimen_1px);
        dividerBuilder.setColorRes(R.color.color_e5e5e5);
        ListDivider itemDecoration = dividerBuilder.build();
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new BottomDialogAdapter<T>(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickForwarder(BottomDialog.this));
        cancelButton = (TextView) rootView.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);

        // Cancel only closes the dialog; the item listener gets no callback.
        cancelButton.setOnClickListener(v -> dismiss());

    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public interface OnItemSelectedListener<T extends BottomDialogItem>{
        void onItemSelected(T item, int position);
    }
}
