/*
 * Compound view that inflates a hot-city layout into itself and lays its RecyclerView out as a
 * four-column grid. It forwards city data and item clicks to a HotCityAdapter. All three
 * constructors run initView, so the adapter exists before either setter is called.
 */
package com.brisaren.bizbase.biz.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.bizbase.R;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.store.adapter.HotCityAdapter;
import com.brisaren.bizbase.store.adapter.ItemClickViewHolder;

import java.util.ArrayList;

public class HotCityGridView extends LinearLayout {
    private HotCityAdapter adapter;
    private Context context;

    public HotCityGridView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true adds the layout under this LinearLayout, and the
        // RecyclerView is then found inside it.
        RecyclerView rv = (RecyclerView) LayoutInflater.from(this.context).inflate(R.layout.select_hot_city_layout, this, true).findViewById(R.id.hot_city_list);
        // Four cities per row, so eight cities fill two rows.
        rv.setLayoutManager(new GridLayoutManager(this.context, 4));
        this.adapter = new HotCityAdapter(this.context);
        rv.setAdapter(this.adapter);
    }

    public void setItemClickListener(ItemClickViewHolder.ItemClickListener listener) {
        // The listener is handed to the adapter; this view keeps no reference to it.
        this.adapter.setOnCityClickListener(listener);
    }

    public HotCityGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setCityData(ArrayList<CityBean> cityList) {
        // The list is passed to the adapter as given, without a copy or a null check here.
        this.adapter.setCities(cityList);
    }

    public HotCityGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
