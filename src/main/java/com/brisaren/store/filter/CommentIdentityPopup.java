/*
 * Drop-down filter for comment author identity with a fixed list of three choices: all (id 0,
 * selected at first), businessman (id 1) and expert (id 2). CommentIdentitySelectListener reports
 * a tapped item to the listener. showWithSelection toggles the popup and, when opening it, marks
 * the item whose id matches.
 */
package com.brisaren.store.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.store.R;
import com.brisaren.store.adapter.SelectCommonAdapter;
import com.brisaren.store.callback.SelectConditionCallback;
import com.brisaren.store.model.SelectConditionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论-评论者身份选择弹窗
 */
public class CommentIdentityPopup extends PopupWindow {
    private Context context;
    /**
     * Package-visible so CommentIdentitySelectListener can read it; when it is null, taps do
     * nothing.
     */
    SelectConditionCallback listener;

    public CommentIdentityPopup(Context context, SelectConditionCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.store_widget_comment_identity_list_popupwindow_layout, null);
        // items is initialized before this constructor body runs, so initView can add to it even
        // though the field is declared further down.
        initView(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popupwindow_gray_normal_shape));
        update();
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void initView(View view) {
        view.findViewById(R.id.cover_layer).setOnClickListener(v -> dismiss());
        SelectConditionInfo all = new SelectConditionInfo(0, context.getString(R.string.store_select_all_comment_identity), true);
        SelectConditionInfo businessman = new SelectConditionInfo(1, context.getString(R.string.store_select_businessman_comment_identity));
        SelectConditionInfo expert = new SelectConditionInfo(2, context.getString(R.string.store_select_expert_comment_identity));
        items.add(all);
        items.add(businessman);
        items.add(expert);
        RecyclerView recyclerView = view.findViewById(R.id.comment_identity_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectCommonAdapter();
        // The listener reads items by position, so this order (all, businessman, expert) defines
        // what positions 0 to 2 mean.
        adapter.setNewData(items);
        adapter.setOnItemClickListener(new CommentIdentitySelectListener(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Filled only in initView and never replaced afterwards.
     */
    List<SelectConditionInfo> items = new ArrayList<>();
    private SelectCommonAdapter adapter;

    public void showWithSelection(View parent, int selectedId) {
        if (!isShowing()) {
            this.showAsDropDown(parent, 0, 0);
            for (SelectConditionInfo info : items) {
                // Example: selectedId 2 marks expert and clears all and businessman; an id outside
                // 0 to 2 leaves none marked.
                if (info.getId() == selectedId) {
                    info.setSelected(true);
                } else {
                    info.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // Calling again while the popup is open closes it.
            dismiss();
        }
    }
}
