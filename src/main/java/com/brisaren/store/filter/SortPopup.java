/*
 * Drop-down list of sort types loaded from the server. initView sends the request during
 * construction, and StoreSortTypeCallback later replaces items and fills the adapter. A tap
 * normally dismisses the popup and hands the item to the listener. For the item with id 2 while
 * location is unavailable, the tap instead opens a dialog that leads to a permission request or to
 * the system location settings. showWithSelection toggles the popup and marks the item that
 * matches the given id.
 */
package com.brisaren.store.filter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.permission.BooleanCallback;
import com.brisaren.base.permission.PermissionHelper;
import com.brisaren.bizbase.store.location.CityLocator;
import com.brisaren.store.R;
import com.brisaren.store.adapter.SelectCommonAdapter;
import com.brisaren.store.callback.SelectConditionCallback;
import com.brisaren.store.mapi.StoreSortTypeRequest;
import com.brisaren.store.model.SelectConditionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序弹窗
 */
public class SortPopup extends PopupWindow {
    /**
     * Package-visible so LocationPermissionCallback can check location through CityLocator.
     */
    Context context;
    private SelectConditionCallback listener;

    public SortPopup(Context context, SelectConditionCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.store_widget_sort_list_popupwindow_layout, null);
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
        RecyclerView recyclerView = view.findViewById(R.id.sort_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectCommonAdapter();
        // The lambda's adapter parameter shadows the field. The item is read from items, which
        // StoreSortTypeCallback hands to the adapter, so positions line up.
        adapter.setOnItemClickListener((SelectCommonAdapter.OnItemClickListener) (adapter, view1, position) -> {
            if (listener != null) {
                SelectConditionInfo info = items.get(position);
                // For id 2 the tap goes through only if location is available. Otherwise the
                // dialog appears, the popup stays open and no selection is sent, so the user must
                // tap again later.
                if ((2 == info.getId()) && (!CityLocator.getInstance(context).isLocationAvailable())) {
                    CustomDialog.Builder customBuilder
                            = new CustomDialog.Builder(context);
                    customBuilder.setTitle(context.getResources()
                            .getString(R.string.location_tip_dialog_title));
                    customBuilder.setNegativeButton(context.getResources().getString(R.string.later_opt),
                            (dialog, which) -> dialog.dismiss());
                    customBuilder.setPositiveButton(context.getResources().getString(R.string.permission_now_setting),
                            (dialog, which) -> {
                                dialog.dismiss();
                                // If permission is already granted, settings open at once.
                                // Otherwise permission is requested, and
                                // LocationPermissionCallback opens settings after a grant if
                                // location is still unavailable.
                                if (hasLocationPermission()) {
                                    openLocationSettings();
                                } else {
                                    requestLocationPermission(new LocationPermissionCallback(SortPopup.this));
                                }
                            });
                    customBuilder.create().show();
                } else {
                    dismiss();
                    listener.onConditionSelected(info);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The sort types are requested as the popup is built, and context must implement
        // MessageHost for this cast.
        RequestExecutor.execute(new StoreSortTypeRequest((MessageHost) context), new StoreSortTypeCallback(this));
    }

    /**
     * Package-visible and final so LocationPermissionCallback can call it; it starts the system
     * location source settings screen from context.
     */
    final void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }



    /**
     * Starts as an empty list until StoreSortTypeCallback replaces it. A showWithSelection before
     * the response marks nothing, and the response then selects its first item whatever id was
     * passed.
     */
    List<SelectConditionInfo> items = new ArrayList<>();
    SelectCommonAdapter adapter;

    public boolean hasLocationPermission() {
        // Checks ACCESS_FINE_LOCATION only, the same permission that requestLocationPermission
        // asks for.
        return PermissionHelper.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void requestLocationPermission(BooleanCallback callback) {
        new PermissionHelper().requestPermission(context, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionResultForwarder(this, callback));
    }

    public void showWithSelection(View anchor, int selectedId) {
        if (!isShowing()) {
            this.showAsDropDown(anchor, 0, 0);
            if (items != null) {
                // 列表非空，显示时遍历列表修改选中状态
                for (SelectConditionInfo info : items) {
                    // Example: for sort types with ids 3, 5 and 8 and selectedId 5, only the
                    // second is marked; a selectedId that matches none leaves all unmarked.
                    if (selectedId == info.getId()) {
                        info.setSelected(true);
                    } else {
                        info.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            dismiss();
        }
    }
}
