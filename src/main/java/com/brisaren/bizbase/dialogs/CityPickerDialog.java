/*
 * Shows a two-wheel province and city picker in an ItemPickerDialog and hands the chosen CityBean
 * to a CityPickListener. Callers set the province-to-cities map, an optional preselected city and
 * a listener, then call show(). The dialog is built on first show, and bindView fills both wheels,
 * using locateSelected to turn the selected city's id into wheel positions. The cities field holds
 * the list the city wheel is showing, and it is replaced whenever the province wheel changes.
 * Either button dismisses the dialog and drops it, so the next show() builds a new one.
 */
package com.brisaren.bizbase.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.base.common.commonlib.dialog.ItemPickerDialog;
import com.brisaren.base.common.commonlib.spinnerwheel.WheelVerticalView;
import com.brisaren.base.common.datepicker.adapter.TextWheelAdapter;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.config.model.CityBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省、市选择器.
 */

public class CityPickerDialog implements ItemPickerDialog.ViewBinder, View.OnClickListener {

    /**
     * A value of -1 means no preselection was located, and bindView then starts that wheel at row
     * 0.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    /**
     * Nothing in this class assigns the title, so it stays empty and the layout's own title text
     * is left as it is.
     */
    private String title = "";
    private Context context;
    private FragmentManager fragmentManager;
    private ItemPickerDialog dialog;
    private CityPickListener listener;
    private CityBean selectedCity;
    private ArrayList<String> provinceNames;
    private List<CityBean> cities;
    /**
     * Insertion order of this map becomes the row order of the province wheel.
     */
    private LinkedHashMap<String, List<CityBean>> citiesByProvince;
    private WheelVerticalView cityWheel;

    public CityPickerDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Scans each province's list for a city whose id equals the selected city's id, skipping null
     * lists, and stops at the first hit whose province name is found. For example, with {A:[1,2],
     * B:[3]} and a selected id of 3, this sets provinceIndex 1 and cityIndex 0.
     */
    private void locateSelected() {
        for (Map.Entry<String, List<CityBean>> entry : citiesByProvince.entrySet()) {
            if (entry.getValue() == null) continue;
            for (int i=0; i<entry.getValue().size(); i++) {
                if (entry.getValue().get(i).getId().equals(selectedCity.getId())) {
                    if (matchProvince(entry, i))
                        return;
                }
            }
        }

    }

    /**
     * Turns a province key into its row in provinceNames and stores both indexes; it returns false
     * and changes nothing if the key is not listed.
     */
    private boolean matchProvince(Map.Entry<String, List<CityBean>> entry, int cityIndex) {
        for (int i=0; i<provinceNames.size(); i++) {
            if (provinceNames.get(i).equals(entry.getKey())) {
                this.provinceIndex = i;
                this.cityIndex = cityIndex;
                return true;
            }
        }

        return false;
    }

    public void setCitiesByProvince(LinkedHashMap<String, List<CityBean>> citiesByProvince) {
        this.citiesByProvince = citiesByProvince;
    }

    public void setSelectedCity(CityBean selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setListener(CityPickListener listener) {
        this.listener = listener;
    }

    /**
     * Both buttons dismiss the dialog; only a button other than cancel reports a city, taken from
     * cities at the city wheel's current row.
     */
    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (view.getId() == R.id.cancel) {
            return;
        }
        if (listener != null) {
            listener.onCityPicked(cities.get(cityWheel.getCurrentItem()));
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = buildDialog(fragmentManager);
        }
        dialog.showDialog();
    }


    private ItemPickerDialog buildDialog(FragmentManager fragmentManager) {
        final ItemPickerDialog.Builder builder = new ItemPickerDialog.Builder(fragmentManager);
        builder.setLayoutId(R.layout.biz_two_wheel_select_dialog_layout);
        builder.setShowBottom(true);
        builder.setCancelOutside(true);
        builder.setViewBinder(this);
        return builder.build();
    }


    @Override
    public void bindView(BaseDialog baseDialog, View view) {
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        View confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(this);

        WheelVerticalView provinceWheel = view.findViewById(R.id.wheel_item_1);
        cityWheel = view.findViewById(R.id.wheel_item_2);
        if (!TextUtils.isEmpty(title)) {
            TextView textView = view.findViewById(R.id.title_view);
            textView.setText(title);
        }

        TextWheelAdapter adapter1 = new TextWheelAdapter(context);
        TextWheelAdapter adapter2 =new TextWheelAdapter(context);

        if (provinceNames == null) {
            provinceNames = new ArrayList<>();
        }
        if (cities == null) {
            cities = new ArrayList<>();
        }
        // With no map, bindView stops here and the wheels get no adapters.
        if (citiesByProvince == null) return;

        for (String key : citiesByProvince.keySet()) {
            // A null key stops name loading at that point, so later provinces are left off the
            // wheel.
            if (key == null) return;
            provinceNames.add(key);
        }
        if (selectedCity != null) {
            locateSelected();
        }

        adapter1.setItems(provinceNames);
        // The city wheel is first filled from the first province's list; the change listener below
        // is what swaps in another province's cities.
        cities = citiesByProvince.get(provinceNames.get(0));
        ArrayList<String> names = new ArrayList<>(cities.size());
        for (CityBean city : cities) {
            names.add(city.getName());
        }
        adapter2.setItems(names);
        // Reload the city wheel whenever another province is chosen
        provinceWheel.addChangingListener((wheel1, oldValue, newValue) -> {
            TextWheelAdapter adapterInside = new TextWheelAdapter(context);
            // Replacing cities keeps onClick's index lookup in step with the province on screen;
            // the city wheel then returns to its first row.
            cities = citiesByProvince.get(provinceNames.get(newValue));
            ArrayList<String> namesInside = new ArrayList<>(cities.size());
            for (CityBean city : cities) {
                namesInside.add(city.getName());
            }
            adapterInside.setItems(namesInside);
            cityWheel.setViewAdapter(adapterInside);
            cityWheel.setCurrentItem(0);
        });

        provinceWheel.setViewAdapter(adapter1);
        cityWheel.setViewAdapter(adapter2);

        // Once the adapters are attached, each wheel moves to its located row, or to the first row
        // if nothing was located.
        if (provinceIndex == -1) {
            provinceWheel.setCurrentItem(0);
        } else {
            provinceWheel.setCurrentItem(provinceIndex);
        }

        if (cityIndex == -1) {
            cityWheel.setCurrentItem(0);
        } else {
            cityWheel.setCurrentItem(cityIndex);
        }
        // Each wheel shows three rows at a time.
        provinceWheel.setVisibleItems(3);
        cityWheel.setVisibleItems(3);
    }

    public interface CityPickListener {
        void onCityPicked(CityBean city);
    }


}
