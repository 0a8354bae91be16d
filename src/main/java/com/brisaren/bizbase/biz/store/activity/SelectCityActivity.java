/*
 * Lets the user pick a city and hands it back to the caller in the cityInfo extra with RESULT_OK.
 * The AppBizConfig city list is sorted into letter sections, with an optional hot-city header and
 * a letter side bar; a search mode filters cities by name, and a location row shows the located
 * city. Each resume rechecks GPS and permission. Helper listener classes in this package read and
 * call the package-visible fields and methods here.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.common.commonlib.activity.BaseActivity;
import com.brisaren.base.permission.BooleanCallback;
import com.brisaren.base.permission.PermissionHelper;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.store.model.CityAdapterSectionEntity;
import com.brisaren.bizbase.biz.store.widget.AzSideBarView;
import com.brisaren.bizbase.biz.store.widget.HotCityGridView;
import com.brisaren.bizbase.config.AppBizConfig;
import com.brisaren.bizbase.config.UserConfigLoader;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.store.adapter.CitySectionAdapter;
import com.brisaren.bizbase.store.adapter.SearchCityAdapter;
import com.brisaren.bizbase.store.location.CityLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityActivity extends BaseActivity {

    private HotCityGridView hotCityGrid;
    private RecyclerView cityListView;
    private View searchCityView;
    private View cityListLayout;

    /**
     * Section adapter over sectionEntities. refreshCityList rebuilds that same list object in
     * place and then notifies this adapter.
     */
    CitySectionAdapter cityAdapter;
    /**
     * Stays null until initContext assigns it; filterCities checks for that case.
     */
    ArrayList<CityBean> cityList;

    TextView locationText;
    TextView locationTipText;

    /**
     * Link to system settings. It is shown only while updateLocationStatus finds location off.
     */
    TextView gotoSettingText;

    /**
     * Flat list mixing letter headers and city rows, in display order.
     */
    private List<CityAdapterSectionEntity> sectionEntities = new ArrayList<>();
    /**
     * Side-bar letters, one per section, with the hot marker first when hot cities exist.
     */
    private List<String> letters;
    private AzSideBarView sideBar;

    private TextView cancelSearch;
    EditText searchEdit;
    ImageView clearInput;

    // search result
    private SearchCityAdapter searchResultAdapter;
    RecyclerView searchResultList;
    View searchErrorLayout;

    private View noDataLayout;

    private boolean hasLocationPermission() {
        return PermissionHelper.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Closes the screen with the chosen city in the cityInfo extra and RESULT_OK.
     */
    void returnCityResult(CityBean city) {
        Intent intent = new Intent();
        intent.putExtra("cityInfo", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initView(View view) {
        noDataLayout = view.findViewById(R.id.no_data_layout);
        cityListLayout = view.findViewById(R.id.select_city_list_view);
        searchCityView = view.findViewById(R.id.search_city_view);

        view.findViewById(R.id.close_img).setOnClickListener(this);
        view.findViewById(R.id.search_city_layout).setOnClickListener(this);
        view.findViewById(R.id.cancel_search).setOnClickListener(this);
        view.findViewById(R.id.location_layout).setOnClickListener(this);

        locationText = (TextView)view.findViewById(R.id.location_tv);
        locationTipText = (TextView)view.findViewById(R.id.location_tip_tv);

        gotoSettingText = (TextView)view.findViewById(R.id.goto_system_setting);
        gotoSettingText.setOnClickListener(this);

        cityListView = (RecyclerView)view.findViewById(R.id.city_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        cityListView.setLayoutManager(manager);
        cityAdapter = new CitySectionAdapter(this, new CitySelectListener(this), sectionEntities);
        // The hot-city grid is created here but only becomes the list header when refreshCityList
        // finds hot cities.
        hotCityGrid = new HotCityGridView(this);
        hotCityGrid.setItemClickListener(new CityItemClickListener(this));
        cityListView.setAdapter(cityAdapter);

        // Rows of the type the adapter reports from getCityItemType stay pinned at the top while
        // the list scrolls.
        cityListView.addItemDecoration(new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(cityAdapter.getCityItemType()).create());

        sideBar = (AzSideBarView) findViewById(R.id.all_city_letter_side_bar);
        // The side bar's listener gets the list's own layout manager, so a picked letter can
        // scroll the list.
        sideBar.setOnLetterChangeListener(new SideBarScrollListener(this, manager));

        searchEdit = (EditText)view.findViewById(R.id.search_edit_tv);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // FocusLossListener reacts to the search field losing focus.
        searchEdit.setOnFocusChangeListener(new FocusLossListener(this));

        clearInput = (ImageView)view.findViewById(R.id.clear_input);
        clearInput.setOnClickListener(this);

        cancelSearch = (TextView)view.findViewById(R.id.cancel_search);
        cancelSearch.setOnClickListener(this);

        searchResultList = (RecyclerView)view.findViewById(R.id.search_result_list);
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new SearchCityAdapter(this, new CityItemSelectListener(this));
        searchResultList.setAdapter(searchResultAdapter);
        searchErrorLayout = view.findViewById(R.id.search_city_error_layout);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from system settings refreshes the location row and
        // the settings link.
        updateLocationStatus();
    }


    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.close_img) {
            finish();
        } else if (id == R.id.search_city_layout) {
            cityListLayout.setVisibility(View.GONE);
            searchCityView.setVisibility(View.VISIBLE);
            // 打开键盘
            searchEdit.postDelayed(new ShowKeyboardRunnable(this), 300);
        } else if (id == R.id.cancel_search) {
            cityListLayout.setVisibility(View.VISIBLE);
            searchCityView.setVisibility(View.GONE);
        } else if (id == R.id.goto_system_setting) {
            onGotoSettingClicked();
        } else if (id == R.id.location_layout) {
            CityBean currentCityLocated = CityLocator.getInstance(this).getCurrentCity();
            // The located city is returned only when the tip reads as the current-city label,
            // which locateCurrentCity sets only for a city with a name. While locating, or with
            // location off, a tap does nothing.
            if("当前定位城市".equals(locationTipText.getText().toString())
                    && currentCityLocated != null && !StringUtils.isEmpty(currentCityLocated.getName())) {
                returnCityResult(currentCityLocated);
            }
        } else if (id == R.id.clear_input) {
            // Clearing the text also hides both the result list and the no-match layout.
            searchEdit.setText("");
            searchErrorLayout.setVisibility(View.GONE);
            searchResultList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_city_layout;
    }

    @Override
    public void initContext(Context context) {
        // An empty list starts a config load with CityListLoadListener. A loaded list is shown at
        // once.
        cityList = AppBizConfig.getInstance().getCityList();
        if (cityList.isEmpty()) {
            UserConfigLoader.loadConfig(this, new CityListLoadListener(this), false);
        }
        else
        {
            refreshCityList();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Linear scan for the header row of a letter. It returns that row's index in sectionEntities,
     * or -1 when no section has the letter. For [header A, city, header B], letter B gives 2.
     */
    int findSectionPosition(String letter) {
        for (CityAdapterSectionEntity c : sectionEntities) {
            if (c.isHeader && c.header.equals(letter)) {
                return sectionEntities.indexOf(c);
            }
        }
        return -1;
    }

    /**
     * Rebuilds the sections and side-bar letters from cityList. An empty list shows the no-data
     * layout instead.
     */
    void refreshCityList() {
        if (cityList.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            cityListView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            cityListView.setVisibility(View.VISIBLE);

            ArrayList<CityBean> hotCityList = AppBizConfig.getInstance().getHotCityList();

            // The loop below opens a section each time the first letter changes. Each letter forms
            // one section only if this sort, using CityBean's natural order, places cities with
            // the same first letter next to each other.
            Collections.sort(cityList);
            // Cleared in place, because the adapter was built on this same list object.
            sectionEntities.clear();
            letters = new ArrayList<>();

            // With hot cities, the hot marker becomes the first side-bar letter and the grid is
            // added as the adapter header.
            if (hotCityList != null && hotCityList.size() > 0) {
                letters.add("热");
                hotCityGrid.setCityData(hotCityList);
                cityAdapter.addHeaderView(hotCityGrid);
            }

            // Holds the first letter of the section opened most recently.
            String pre = "";

            for (int i = 0; i < cityList.size(); i++) {
                CityBean cityBean = cityList.get(i);
                if (!StringUtils.isEmpty(cityBean.getName())) {
                    String cityName = cityBean.getName();
                    // Removes a trailing 市 from the city's stored name in place, so both display
                    // and search use the shortened name.
                    if ("市".equals(cityName.substring(cityName.length() - 1))) {
                        cityBean.setName(cityName.substring(0, cityName.length() - 1));
                    }
                }

                // A change of first letter adds a header entity and a side-bar letter before the
                // city row.
                if (!StringUtils.equals(cityBean.getCityFirstLetter(),pre)) {
                    pre = cityBean.getCityFirstLetter();
                    letters.add(cityBean.getCityFirstLetter());
                    sectionEntities.add(new CityAdapterSectionEntity(true, cityBean.getCityFirstLetter()));
                }

                // Each city is marked as last in its group when it ends the list or the next city
                // has a different letter. For example, cities with letters A, A and B give [header
                // A, A1, A2 last, header B, B1 last].
                if (i == (cityList.size() - 1)) {// 最后一个元素
                    cityBean.setIsLastCityItemInGroup(true);
                    sectionEntities.add(new CityAdapterSectionEntity(cityBean));
                } else {
                    CityBean nextCityBean = cityList.get(i + 1);
                    if (!StringUtils.equals(cityBean.getCityFirstLetter(),nextCityBean.getCityFirstLetter())) {
                        cityBean.setIsLastCityItemInGroup(true);
                        sectionEntities.add(new CityAdapterSectionEntity(cityBean));
                    }
                    else
                    {
                        cityBean.setIsLastCityItemInGroup(false);
                        sectionEntities.add(new CityAdapterSectionEntity(cityBean));
                    }
                }
            }
            cityAdapter.notifyDataSetChanged();
            sideBar.setLetters(letters);
        }
    }

    /**
     * Hides the keyboard if the input method service is available; HIDE_NOT_ALWAYS leaves a
     * keyboard the user opened explicitly.
     */
    void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Location counts as enabled only when the GPS provider is on and fine location permission is
     * granted; either one alone gives false.
     */
    boolean isLocationEnabled() {
        LocationManager locationManager
                = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean permissionGottenGPS = PermissionHelper.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
        return isGPSEnabled && permissionGottenGPS;
    }

    /**
     * Opens this app's entry in the system settings as a new task. On newer API levels it uses the
     * application-details action with a package URI.
     */
    void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // 2.2和2.1中
            final String PKG = "com.android.settings";
            final String CLS = "com.android.settings.InstalledAppDetails";
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(PKG, CLS);
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    /**
     * Opens the system screen where location sources are switched on.
     */
    void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        startActivity(intent);
    }

    /**
     * The result reaches the caller's callback through a BooleanCallbackForwarder bound to this
     * activity.
     */
    public void requestLocationPermission(BooleanCallback callback) {
        PermissionHelper permissionHelper = new PermissionHelper();
        permissionHelper.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new BooleanCallbackForwarder(this, callback));
    }

    /**
     * A located city with a name is shown at once with the current-city tip. Otherwise the tip is
     * hidden, a locating message is shown, and a locate request reports to LocationCityListener.
     */
    void locateCurrentCity() {
        CityBean currentCityLocated = CityLocator.getInstance(this).getCurrentCity();
        if(currentCityLocated == null || StringUtils.isEmpty(currentCityLocated.getName())) {
            locationTipText.setVisibility(View.GONE);
            locationText.setText("定位中...");
            CityLocator.getInstance(this).locate(new LocationCityListener(this));
        }
        else
        {
            locationTipText.setText("当前定位城市");
            locationTipText.setVisibility(View.VISIBLE);
            locationText.setText(currentCityLocated.getName());
        }
    }

    /**
     * If permission is missing, it is requested first, and LocationPermissionCallback continues
     * from the result. With permission already granted, location settings are opened directly.
     */
    private void onGotoSettingClicked() {
        if(!hasLocationPermission()) {
            requestLocationPermission(new LocationPermissionCallback(this));
        }
        else {
            openLocationSettings();
        }
    }

    /**
     * With GPS off or permission missing, the row shows the nationwide label with a location-off
     * tip and the settings link. Otherwise the link is hidden and the city is located.
     */
    private void updateLocationStatus() {
        if(!isLocationEnabled()) {
            locationText.setText("全国");
            locationTipText.setText("当前定位已关闭");
            locationTipText.setVisibility(View.VISIBLE);
            gotoSettingText.setVisibility(View.VISIBLE);
        } else {
            gotoSettingText.setVisibility(View.GONE);
            locateCurrentCity();
        }
    }

    /**
     * A blank or whitespace-only keyword returns early and leaves earlier results on screen.
     * Matching is a plain substring test on the untrimmed keyword, so a single character such as 州
     * matches every name that contains it.
     */
    final void filterCities() {
        String searchKeyword = searchEdit.getText().toString();
        if(StringUtils.isEmpty(searchKeyword.trim())) {
            return;
        }

        ArrayList<CityBean> searchCityResult = new ArrayList<>();

        // 城市列表可能尚未加载
        if(cityList != null) {
            for(CityBean city : cityList) {
                if(city.getName().contains(searchKeyword)) {
                    searchCityResult.add(city);
                }
            }
        }

        // With no matches, the no-match layout replaces the result list. Otherwise the adapter
        // gets the new matches and the list is shown.
        if(searchCityResult.size() == 0) {
            searchErrorLayout.setVisibility(View.VISIBLE);
            searchResultList.setVisibility(View.GONE);
        }
        else
        {
            searchErrorLayout.setVisibility(View.GONE);
            searchResultList.setVisibility(View.VISIBLE);
            searchResultAdapter.setCities(searchCityResult);
        }
    }


}
