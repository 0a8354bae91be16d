/*
 * Runs one tab of the store list. bindViews wires the city, area and sort bar. initData registers
 * event handlers and binds a data source and state view to a lazily built StoreListLoader. It then
 * loads at once or, on the store-list tab, restores the cached city and checks GPS and permission
 * before locating. Popup and dialog listener classes write package-private fields such as areaId
 * and sortType and call the loader. City choices are saved through the CityLocator singleton and
 * decide whether automatic location runs again.
 */
package com.brisaren.store.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.permission.BooleanCallback;
import com.brisaren.base.permission.PermissionHelper;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.utils.EventHub;
import com.brisaren.bizbase.biz.event.CityLocateEvent;
import com.brisaren.bizbase.biz.event.StoreListRefreshEvent;
import com.brisaren.bizbase.biz.event.StoreTabRefreshEvent;
import com.brisaren.bizbase.biz.store.activity.SelectCityActivity;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.store.adapter.StoreListAdapter;
import com.brisaren.bizbase.store.location.CityLocator;
import com.brisaren.store.constant.StoreConstant;
import com.brisaren.store.detail.StoreListLoader;
import com.brisaren.store.event.StoreAttentionEvent;
import com.brisaren.store.filter.AreaPopup;
import com.brisaren.store.filter.SortPopup;

/**
 * 门店列表页面
 */
public class StoreListFragment extends BaseDialogFragment {

    // 城市选择器
    TextView cityNameTv;
    private ImageView cityArrowIv;

    // 地区选择
    private View subTitleLayout;
    /**
     * Package-private, as are the sort views and areaArrowIv, because the selection and popup
     * dismiss listeners set their text and icons directly.
     */
    TextView areaNameTv;
    ImageView areaArrowIv;

    // 排序
    TextView sortNameTv;
    ImageView sortArrowIv;

    // 门店列表相关
    LRecyclerView storeListView;
    private ListDelegate<StoreInfo, BaseViewHolder> adapter;
    StoreListAdapter helper;

    // 数据加载器
    private StoreListLoader listLoader;
    // popup
    private AreaPopup areaPopup;
    private SortPopup sortPopup;


    // 已经变更的区域Id
    int areaId;

    /**
     * Starts at 1. SortSelectListener overwrites it, and onViewClick hands it to the sort popup to
     * mark the current choice. areaId works the same way, with 0 paired with the all-areas label.
     */
    int sortType = 1;

    // 处理过定位得到的城市后，不再自动定位
    private boolean cityManuallySelected;

    // 当前Tab
    private int tabType;

    /**
     * The tab type travels in the arguments under STORE_LIST_TYPE; initArguments copies it into
     * tabType.
     */
    public static StoreListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("STORE_LIST_TYPE", type);
        StoreListFragment fragment = new StoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the loader on first use and fixes the current tabType into it. The first call must
     * therefore follow initArguments, or the loader gets tab 0.
     */
    public StoreListLoader getListLoader() {
        if (listLoader == null) {
            listLoader = new StoreListLoader(getHostContext(), tabType);
        }
        return listLoader;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvents, which subscribes all four handlers with this fragment as the
        // subscriber.
        EventHub.getInstance().unsubscribe(this);
    }

    /**
     * Called from initData. Both refresh events scroll to the top and reload only while the
     * fragment is visible; the tab refresh also requires isAdded.
     */
    private void registerEvents(){
        EventHub.getInstance().subscribe(this, StoreListRefreshEvent.class, object -> {
            if (isFragmentVisible() ){
                storeListView.scrollToPosition(0);
                getListLoader().refresh();
            }
        });

        EventHub.getInstance().subscribe(this, StoreTabRefreshEvent.class, object -> {
            if(isAdded()){
                if ( isFragmentVisible() ){
                    storeListView.scrollToPosition(0);
                    getListLoader().refresh();
                }
            }
        });

        // A city-locate event only re-checks whether automatic location should run.
        EventHub.getInstance().subscribe(this, CityLocateEvent.class, object -> {
            if (isAdded()) {
                locateCityIfNeeded();
            }
        });

        /**
         * 关注发生了变化
         */
        EventHub.getInstance().subscribe(this,StoreAttentionEvent.class,object->{
            // AttentionResponseCallback posts this event after toggling a store's attention; only
            // the my-attention tab reloads.
            if(isAdded()){
                if( tabType == StoreConstant.StoreHomeTabEnum.MY_ATTENTION_TAB.getTabCode() )
                    getListLoader().refresh();
            }
        });
    }

    /**
     * If GPS is off or permission is missing, a dialog asks first. Cancel goes to
     * RefreshDialogListener, which reloads with the current filters. Settings goes to
     * LocationPermissionDialogListener. Only when both are on does location start at once.
     */
    public void ensureLocationThenLocate() {
        if (!isGpsAndPermissionOn()) {
            // Bare R in this file means the imported base module resources; store resources are
            // written fully qualified.
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.gps_hint_title));
            builder.setNegativeButton(R.string.cancel, new RefreshDialogListener(this));
            builder.setPositiveButton(R.string.action_setting, new LocationPermissionDialogListener(this));
            builder.create().show();
            return;
        }

        requestCityLocation();
    }


    /**
     * True only when both hold; for example, GPS on with permission denied returns false and sends
     * ensureLocationThenLocate to its dialog.
     */
    final boolean isGpsAndPermissionOn() {
        LocationManager alm = (LocationManager) getHostContext().getSystemService(Context.LOCATION_SERVICE);
        return alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) && PermissionHelper.isGranted(getHostContext(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The located city is handed to CityPickCallback together with this fragment.
     */
    final void requestCityLocation() {
        CityLocator locator = CityLocator.getInstance(getHostContext());
        locator.locate(new CityPickCallback(this));
    }


    /**
     * Opens this app's system details page; GpsSettingsClickListener calls it after the location
     * permission is refused.
     */
    final void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Froyo is the level just below Gingerbread, so every SDK level takes one branch: newer
        // levels use the details action with a package URI, older ones the legacy settings
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getHostContext().getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getHostContext().getPackageName());
        }
        startActivity(intent);
    }

    /**
     * Used by LocationPermissionCallback when permission is granted but GPS is off, and by
     * LocationPermissionDialogListener when permission is already held.
     */
    final void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    public boolean hasLocationPermission() {
        return PermissionHelper.isGranted(getHostContext(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * LocationPermissionDialogListener passes a LocationPermissionCallback here;
     * ForwardingPermissionCallback relays the result to it unchanged.
     */
    public void requestLocation(BooleanCallback callback) {
        PermissionHelper ph = new PermissionHelper();
        ph.requestPermission(getHostContext(), Manifest.permission.ACCESS_FINE_LOCATION, new ForwardingPermissionCallback(this, callback));
    }

    /**
     * 处理定位得到的城市
     */
    void handleCitySelected(CityBean cityBean) {
        // A null city or empty name returns before cityManuallySelected is set, so
        // locateCityIfNeeded can still try again later.
        if (null == cityBean || StringUtils.isEmpty(cityBean.getName())) {
            return;
        }

        //处理过定位城市后，以后就不自动定位了
        cityManuallySelected = true;
        CityBean cacheCity = CityLocator.getInstance(getHostContext()).getCachedCity();
        // With a cached city nothing is saved here. The dialog appears only when the cache is not
        // user-picked and its name differs. For example, cached A (not user-picked) with located B
        // prompts, but a user-picked A stays silent.
        if (null != cacheCity) {
            // 缓存城市不是用户选择的且与定位城市不同时，提示是否切换
            if (!cacheCity.getUserSelected() && !StringUtils.equals(cacheCity.getName(), cityBean.getName())) {
                showConfirmWithButtons("您当前位置已变更为 " + cityBean.getName() + " 是否切换?", "取消", "切换", new CitySelectDialogListener(this, cacheCity), new CityConfirmDialogListener(this, cityBean));
            }
        } else {
            // With no cache, the located city is shown, saved and applied without asking; unlike
            // applyAreaId, the area is left as it is.
            cityNameTv.setText(cityBean.getName());
            CityLocator.getInstance(getHostContext()).saveCity(cityBean);
            // 城市变化，更新城市ID
            getListLoader().changeCity(cityBean.getId());
        }
    }


    /**
     * 城市更新，应用新的城市
     */
    void applyAreaId(String cityId) {
        // 城市变化，更新城市ID，地区置为全部
        getListLoader().changeCity(cityId);
        // Resets the area because the previous areaId belonged to the old city; the next area
        // popup opens with 0 selected.
        areaNameTv.setText(getString(com.brisaren.store.R.string.store_all_area));
        areaId = 0;
    }

    //----------------------------------------------- Override Method -------------------------------------------------------------------------

    /**
     * 城市选择改变回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1000 is the request code onViewClick uses to start SelectCityActivity; the picked
            // city arrives under the cityInfo extra.
            if (requestCode == 1000) {//城市定位 回调
                CityBean cityBean = (CityBean) data.getSerializableExtra("cityInfo");
                CityBean cacheCity = CityLocator.getInstance(getHostContext()).getCachedCity();
                // Picking the city already cached under the same name does nothing, so the area
                // filter is kept.
                if (null == cacheCity || !StringUtils.equals(cacheCity.getName(), cityBean.getName())) {
                    cityNameTv.setText(cityBean.getName());
                    // Once the city is marked user-picked, hasUserSelectedCity is true, which
                    // stops automatic location and the switch prompt in handleCitySelected.
                    cityBean.setUserSelected(true);
                    // 更新缓存
                    CityLocator.getInstance(getHostContext()).saveCity(cityBean);
                    // 城市更新，应用新的城市
                    applyAreaId(cityBean.getId());
                }
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == com.brisaren.store.R.id.city_name_layout) {
            // “位置”文字，进入城市选择
            startActivityForResult(new Intent(getHostContext(), SelectCityActivity.class), 1000);
        } else if (id == com.brisaren.store.R.id.select_area_layout) {
            // “地区”文字，显示地区列表
            areaArrowIv.setImageResource(com.brisaren.store.R.drawable.biz_up_arrow_little_icon);

            // The popup is built once; it reports picks to CitySelectListener and restores the
            // arrow on close.
            if (areaPopup == null) {
                areaPopup = new AreaPopup(getActivity(), new CitySelectListener(this));
                areaPopup.setOnDismissListener(new AreaPopupDismissListener(this));
            }
            CityBean cacheCity = CityLocator.getInstance(getActivity()).getCachedCity();
            // Falls back to city id 1 when nothing is cached; areaId is passed so the popup marks
            // the current area.
            String cityId = "1";
            if (cacheCity != null) {
                cityId = cacheCity.getId();
            }
            // 显示位置
            areaPopup.showWithSelection(subTitleLayout, cityId, areaId);
        } else if (id == com.brisaren.store.R.id.sort_layout) {
            // “智能排序”文字，显示筛选列表
            sortArrowIv.setImageResource(com.brisaren.store.R.drawable.biz_up_arrow_little_icon);

            if (sortPopup == null) {
                sortPopup = new SortPopup(getActivity(), new SortSelectListener(this));
                sortPopup.setOnDismissListener(new SortPopupDismissListener(this));
            }
            // 显示位置
            sortPopup.showWithSelection(subTitleLayout, sortType);
        }
    }

    @Override
    public void initArguments(Bundle b) {
        // Reads the key newInstance writes; bindViews, initData and getListLoader rely on tabType
        // being set first.
        tabType = b.getInt("STORE_LIST_TYPE");
    }

    @Override
    public int getLayoutId() {
        return com.brisaren.store.R.layout.store_fragment_store_list_layout;
    }

    @Override
    public void bindViews(View view) {
        subTitleLayout = view.findViewById(com.brisaren.store.R.id.sub_title_layout);

        // Only the store-list tab shows this bar, which also anchors both popups.
        if (tabType == StoreConstant.StoreHomeTabEnum.STORE_LIST_TAB.getTabCode()) {
            subTitleLayout.setVisibility(View.VISIBLE);
        } else {
            subTitleLayout.setVisibility(View.GONE);
        }

        // “位置”文字
        view.findViewById(com.brisaren.store.R.id.city_name_layout).setOnClickListener(this);
        cityNameTv = view.findViewById(com.brisaren.store.R.id.city_name_tv);
        cityArrowIv = view.findViewById(com.brisaren.store.R.id.city_arrow_iv);

        // “地区”文字
        view.findViewById(com.brisaren.store.R.id.select_area_layout).setOnClickListener(this);
        areaNameTv = view.findViewById(com.brisaren.store.R.id.area_name_tv);
        areaNameTv.setText(getString(com.brisaren.store.R.string.store_all_area));
        areaArrowIv = view.findViewById(com.brisaren.store.R.id.area_arrow_iv);

        // “智能排序”文字
        view.findViewById(com.brisaren.store.R.id.sort_layout).setOnClickListener(this);
        sortNameTv = view.findViewById(com.brisaren.store.R.id.sort_name_tv);
        sortArrowIv = view.findViewById(com.brisaren.store.R.id.sort_arrow_iv);
        sortNameTv.setText(getString(com.brisaren.store.R.string.store_smart_sort));

        storeListView = view.findViewById(com.brisaren.store.R.id.store_list_view);
    }

    @Override
    public void initData(Context context) {

        // Subscriptions are made on each initData call and removed only in onDestroy.
        registerEvents();

        // The data source is bound to the recycler view first, then the loader binds to it and to
        // the state view.
        adapter = new StoreListDataSource(this);
        adapter.bindRecyclerView(storeListView);

        listLoader = getListLoader();
        listLoader.bindView(adapter);

        listLoader.bindStateView(new StoreHeaderProvider(this, context));

        // 只有门店列表才需要定位
        if (tabType == StoreConstant.StoreHomeTabEnum.STORE_LIST_TAB.getTabCode()) {
            // The cached city is applied before locating, so the loader may already hold a city id
            // if location is declined.
            restoreCityFromCache();
            ensureLocationThenLocate();
        } else {
            listLoader.refresh();
        }
    }

    /**
     * 从缓存中恢复地址数据
     */
    private void restoreCityFromCache() {
        CityBean bean = CityLocator.getInstance(getHostContext()).getCachedCity();
        // With no cache, or with a nameless cache that is not user-picked, the default label is
        // shown and the loader's city is left unchanged; any other cached city is shown and
        // applied.
        if (bean == null || (!bean.getUserSelected() && StringUtils.isEmpty(bean.getName()))) {
            cityNameTv.setText("北京");
        } else {
            cityNameTv.setText(bean.getName());
            getListLoader().changeCity(bean.getId());
        }
    }

    /**
     * 满足条件时自动定位城市
     */
    private void locateCityIfNeeded() {
        // All four conditions must hold. Unlike ensureLocationThenLocate, this method never
        // prompts, and it stops for good once handleCitySelected has set cityManuallySelected.
        if (tabType == StoreConstant.StoreHomeTabEnum.STORE_LIST_TAB.getTabCode() && !hasUserSelectedCity() && !cityManuallySelected && isGpsAndPermissionOn()) {
            requestCityLocation();
        }
    }

    private boolean hasUserSelectedCity() {
        CityBean bean = CityLocator.getInstance(getHostContext()).getCachedCity();
        return bean != null && bean.getUserSelected() && !StringUtils.isEmpty(bean.getName());
    }
}
