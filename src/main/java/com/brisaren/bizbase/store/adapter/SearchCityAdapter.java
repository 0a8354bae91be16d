/*
 * Shows city search results. The listener passed to the constructor is given to each holder when
 * it is created, and on bind each holder gets its city and whether to show a divider. The row's
 * layout view is the click target, and a tap reports the bound city. setCities replaces the list
 * and redraws all rows.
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
 * 城市搜索adapter
 */
public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.SearchCityViewHolder> {

    private Context context;
    private ItemClickViewHolder.ItemClickListener listener;
    private ArrayList<CityBean> cities = new ArrayList<>();

    public SearchCityAdapter(Context context, ItemClickViewHolder.ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setCities(ArrayList<CityBean> cities) {
        // Stored as given, not copied. A null list gives zero rows through getItemCount.
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @NonNull
    @Override
    public SearchCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.search_city_result_item_layout, parent, false);
        SearchCityViewHolder holder = new SearchCityViewHolder(itemView);
        holder.setOnItemClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchCityViewHolder holder, int position) {
        // Every row except the last gets a divider: with three cities, positions 0 and 1 show it
        // and position 2 hides it.
        holder.bind(cities.get(position), position != cities.size() - 1);
    }

    public class SearchCityViewHolder extends ItemClickViewHolder {

        private TextView nameView;
        private View divider;

        public SearchCityViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.city_name_tv);
            divider = itemView.findViewById(R.id.divider);
            // The clickable view is looked up by id inside the inflated row, so the layout must
            // contain that id.
            itemView.findViewById(R.id.search_city_result_item_layout).setOnClickListener(this);
        }

        public void bind(CityBean city, boolean haveDivider) {
            setData(city);
            nameView.setText(city.getName());
            // Both branches set the visibility, so a recycled row does not keep an earlier divider
            // state.
            if (haveDivider) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
    }
}
