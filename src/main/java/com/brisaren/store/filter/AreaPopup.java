/*
 * Drop-down list of a city's areas, fetched from the server. Building the popup requests areas for
 * the cached city. CityAreaCallback later fills areas and the adapter, and AreaSelectListener
 * hands a tapped area to the listener. Each showWithSelection call either closes an open popup or
 * opens it; on opening, it reloads areas or marks the selected one, depending on the city and the
 * loaded list.
 */
package com.brisaren.store.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.store.location.CityLocator;
import com.brisaren.store.R;
import com.brisaren.store.adapter.SelectCommonAdapter;
import com.brisaren.store.callback.SelectConditionCallback;
import com.brisaren.store.mapi.CityAreaListRequest;
import com.brisaren.store.model.SelectConditionInfo;

import java.util.ArrayList;
import java.util.List;

public class AreaPopup extends PopupWindow {
    Context context;
    private String cityId;
    SelectConditionCallback listener;
    public AreaPopup(Context context, SelectConditionCallback listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        // initView runs before setContentView and creates the adapter that showWithSelection and
        // CityAreaCallback rely on.
        View view = LayoutInflater.from(context).inflate(R.layout.store_widget_area_list_popupwindow_layout, null);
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
        RecyclerView recyclerView = view.findViewById(R.id.area_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectCommonAdapter();
        adapter.setOnItemClickListener(new AreaSelectListener(this));
        recyclerView.setAdapter(adapter);
        // With no cached city, areas are requested for city id "1".
        CityBean cityBean = CityLocator.getInstance(context).getCachedCity();
        if (cityBean == null) {
            loadAreas("1");
        } else {
            loadAreas(cityBean.getId());
        }
    }

    /**
     * CityAreaCallback replaces this list wholesale. Until the first response it is this empty
     * list, so showWithSelection treats the popup as not yet loaded and requests again.
     */
    List<SelectConditionInfo> areas = new ArrayList<>();
    SelectCommonAdapter adapter;

    private void loadAreas(String cityId) {
        CityAreaListRequest cityAreaListRequest = new CityAreaListRequest((MessageHost) context);
        cityAreaListRequest.setCityId(cityId);
        // cityId is recorded when the request is sent, not when it succeeds, and showWithSelection
        // compares against it.
        this.cityId = cityId;
        RequestExecutor.execute(cityAreaListRequest,
                new CityAreaCallback(this));
    }

    public void showWithSelection(View parent, String cityId, int selectedId) {
        if (!isShowing()) {
            this.showAsDropDown(parent, 0, 0);
            // A different city or an empty list triggers a reload, and the new list selects "all"
            // whatever selectedId is.
            if (!StringUtils.equals(cityId, this.cityId) || areas == null || areas.isEmpty()) {
                loadAreas(cityId);
            } else if (areas != null) {
                // 城市没变、列表非空，显示时遍历列表修改选中状态
                for (SelectConditionInfo info : areas) {
                    // Example: with area ids 0, 7 and 9 and selectedId 7, only the area with id 7
                    // is marked; a selectedId that matches no area leaves none marked.
                    if (selectedId == info.getId()) {
                        info.setSelected(true);
                    } else {
                        info.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // A call while the popup is showing closes it, so the method works as a toggle.
            dismiss();
        }
    }
}
