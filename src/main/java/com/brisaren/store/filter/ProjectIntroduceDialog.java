/*
 * Shows a closable dialog that lists StoreProjectInfo entries in a vertical RecyclerView. The
 * constructor keeps the caller's list and activity. initViews later wires the close button and
 * fills the list from them. onViewClick dismisses the dialog when it is handed the close button.
 */
package com.brisaren.store.filter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.store.R;
import com.brisaren.store.adapter.ProjectIntroAdapter;
import com.brisaren.store.model.StoreProjectInfo;

import java.util.ArrayList;
import java.util.List;

public class ProjectIntroduceDialog extends BaseDialog {

    private Activity activity;
    /**
     * Starts as an empty list, but the constructor overwrites it with the caller's reference.
     */
    private List<StoreProjectInfo> projectList = new ArrayList<>();

    public ProjectIntroduceDialog(List<StoreProjectInfo> projectList, Activity activity) {
        this.projectList = projectList;
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_widget_project_introduce_dialog_layout;
    }

    @Override
    public int getThemeRes() {
        return R.style.BaseDialogTheme;
    }

    @Override
    public void initViews(View rootView) {
        rootView.findViewById(R.id.close_btn).setOnClickListener(this);
        RecyclerView listView = rootView.findViewById(R.id.project_introduce_list_view);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        // ProjectIntroAdapter is held only as a BaseQuickAdapter here, and setNewData gives it the
        // list kept by the constructor.
        BaseQuickAdapter<StoreProjectInfo, BaseViewHolder> adapter = new ProjectIntroAdapter();
        adapter.setNewData(projectList);
        listView.setAdapter(adapter);
    }

    @Override
    public void onViewClick(View v) {
        // Only the close button is acted on; this method ignores clicks from any other view.
        if (v.getId() == R.id.close_btn) {
            dismiss();
        }
    }
}
