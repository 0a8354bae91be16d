/*
 * Lets the user pick an area within a city and returns it to the caller. startSelectArea passes
 * the city id and uses request 10009. The area list is requested from CityAreaListRequest, and
 * AreaListCallback fills areas and the adapter. A tap is handled by AreaSelectClickListener, which
 * returns the chosen area.
 */
package com.brisaren.store.activity.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.store.R;
import com.brisaren.store.adapter.SelectAreaAdapter;
import com.brisaren.store.mapi.CityAreaListRequest;
import com.brisaren.store.model.SelectConditionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 选择地区
 */
public class SelectAreaActivity extends RBaseHeaderActivity {
    /**
     * Read from the CITY_ID extra in initData and sent with the area request.
     */
    private String cityId;

    /**
     * Starts empty so that a tap before the response, or after a failed response, finds a list.
     * AreaListCallback replaces it with the loaded areas.
     */
    List<SelectConditionInfo> areas;
    /**
     * Created in initContent; AreaListCallback sets its data when the response arrives.
     */
    SelectAreaAdapter areaAdapter;

    {
        areas = new ArrayList<>();
    }

    @Override
    public int initTransitionAnim() {
        return R.layout.store_activity_area_list_layout;
    }

    @Override
    public void initContext(Context context) {
        // The request carries cityId, so that id is set only if initData has already run.
        loadAreas();
    }

    private void loadAreas() {
        CityAreaListRequest request = new CityAreaListRequest(this);
        request.setCityId(cityId);
        RequestExecutor.execute(request, new AreaListCallback(this));
    }

    @Override
    public void initContent() {
        setTitle(R.string.area);
        RecyclerView listView = (RecyclerView) findViewById(R.id.area_list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        areaAdapter = new SelectAreaAdapter();
        areaAdapter.setOnItemClickListener(new AreaSelectClickListener(this));
        listView.setAdapter(areaAdapter);
    }

    /**
     * Request code 10009 is the one AddStoreInputInfoActivity checks for the area result.
     */
    public static final void startSelectArea(Activity activity, String cityId) {
        Intent intent = new Intent(activity, SelectAreaActivity.class);
        intent.putExtra("CITY_ID", cityId);
        activity.startActivityForResult(intent, 10009);
    }

    @Override
    public void initData() {
        // Without an intent, cityId stays null and is sent as such.
        if (getIntent() != null) {
            cityId = getIntent().getStringExtra("CITY_ID");
        }
    }
}
