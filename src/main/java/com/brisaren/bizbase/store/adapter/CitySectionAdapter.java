/*
 * Lists cities grouped under letter headers. The base section adapter sends header entries to
 * convertHead and city entries to convert, and each casts to CityAdapterSectionEntity before
 * calling the typed helper. City rows set their name, attach a click listener that reports the
 * city through CitySelectListener, and choose a divider style from whether the city closes its
 * group.
 */
package com.brisaren.bizbase.store.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.store.model.CityAdapterSectionEntity;
import com.brisaren.bizbase.config.model.CityBean;

import java.util.List;

public class CitySectionAdapter extends BaseSectionQuickAdapter {

    CitySelectListener listener;

    /**
     * 城市列表点击回调
     */
    public interface CitySelectListener{
        void onCitySelected(CityBean cityBean);
    }

    public CitySectionAdapter(Context context, CitySelectListener listener, List<CityAdapterSectionEntity> data) {
        super(R.layout.select_city_list_item_layout,
                R.layout.select_city_list_letter_layout,
                data);
        // The base adapter's context field is set directly from the argument.
        this.mContext = context;
        this.listener = listener;
    }

    protected void convertHeader(BaseViewHolder helper, CityAdapterSectionEntity item) {
        helper.setText(R.id.letter_tv, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item reaching here must be a CityAdapterSectionEntity, or the cast throws
        // ClassCastException.
        convertCityItem(helper, (CityAdapterSectionEntity)item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        convertHeader(helper, (CityAdapterSectionEntity)item);
    }

    protected void convertCityItem(BaseViewHolder helper, CityAdapterSectionEntity item) {
        // A new listener is made on each bind, so a reused row reports the entity it shows now.
        helper.itemView.findViewById(R.id.city_name_tv).setOnClickListener(new CityClickListener(this, item));
        helper.itemView.setTag(item);
        // item.t must not be null here, because it is read for the divider and the name right
        // below.
        CityBean data = item.t;

        // The last city of a group shows the thick divider and hides the thin one, and other
        // cities do the reverse. Both branches set both views, so a reused row keeps no stale
        // divider.
        if (data.getIsLastCityItemInGroup()) {
            helper.itemView.findViewById(R.id.thin_divider).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.fat_divider).setVisibility(View.VISIBLE);
        } else {
            helper.itemView.findViewById(R.id.thin_divider).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.fat_divider).setVisibility(View.GONE);
        }

        helper.setText(R.id.city_name_tv, data.getName());
    }

    public int getCityItemType() {
        return 1092;
    }
}
