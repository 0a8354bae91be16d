/*
 * Shows popular cities as a RecyclerView list of name labels. Each holder gets the current click
 * listener when it is created and its city when it is bound, so a tap on the name reports that
 * city through ItemClickListener. setCities swaps in the whole list and redraws every row.
 */
package com.brisaren.bizbase.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.bizbase.R;
import com.brisaren.bizbase.config.model.CityBean;

import java.util.ArrayList;

/**
 * 热门城市adapter
 */
public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder> {

    private Context context;
    private ItemClickViewHolder.ItemClickListener listener;
    private ArrayList<CityBean> cities = new ArrayList<>();

    /**
     * Only holders created after this call get the new listener, because it is handed over in
     * onCreateViewHolder. Set it before the list is first shown.
     */
    public void setOnCityClickListener(ItemClickViewHolder.ItemClickListener listener) {
        this.listener = listener;
    }

    public HotCityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list passed to setCities counts as zero rows.
        return cities == null ? 0 : cities.size();
    }

    public void setCities(ArrayList<CityBean> cities) {
        // The caller's list is stored as given, not copied.
        this.cities = cities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.select_hot_city_item_layout, parent, false);
        HotCityViewHolder holder = new HotCityViewHolder(itemView);
        holder.setOnItemClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HotCityViewHolder holder, int position) {
        holder.bind(cities.get(position));
    }

    public class HotCityViewHolder extends ItemClickViewHolder {

        private TextView nameView;

        public HotCityViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.hot_city_name);
            // Only the name label is clickable. The holder itself is the listener and passes on
            // its data.
            nameView.setOnClickListener(this);
        }

        public void bind(CityBean city) {
            // setData runs on every bind, so a recycled holder reports the city it now shows.
            setData(city);
            nameView.setText(city.getName());
        }
    }
}
