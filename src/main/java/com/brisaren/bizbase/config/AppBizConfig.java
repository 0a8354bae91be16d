/*
 * Keeps the app's business configuration (news labels, provinces with their cities, report
 * reasons) in one static UserConfigResponse that every AppBizConfig object shares. getInstance
 * lazily restores it from the JSON kept in SpUtils under APP_BIZ_CONFIG, and save replaces it in
 * memory and rewrites that JSON. The list getters read the shared response and return null while
 * none is loaded, and the city lists are rebuilt from the provinces on each call.
 */
package com.brisaren.bizbase.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bizbase.config.mapi.UserConfigResponse;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.config.model.NewsLabel;
import com.brisaren.bizbase.config.model.ProvinceBean;
import com.brisaren.bizbase.config.model.ReportReason;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于获取APP 的业务配置文件的类
 */
public class AppBizConfig implements Serializable {

    private static final String KEY_APP_BIZ_CONFIG = "APP_BIZ_CONFIG";

    /**
     * Null until init parses stored JSON or save is called.
     */
    private static UserConfigResponse configResponse;

    private static AppBizConfig sAppBizConfig = new AppBizConfig();


    public static AppBizConfig getInstance() {
        // After a first successful load init returns at once; a failed or missing load is tried
        // again on the next call.
        init();
        return sAppBizConfig;
    }


    /**
     * Builds a fresh list on each call by joining the provinces' city lists in order, so provinces
     * with 3 and 2 cities give 5. It is empty, not null, when no config is loaded.
     */
    public ArrayList<CityBean> getCityList() {
        ArrayList<CityBean> result = new ArrayList<>();
        List<ProvinceBean> provinceList = getProvinceList();
        if (provinceList != null) {
            for (ProvinceBean province : provinceList) {
                result.addAll(province.getCityList());
            }
        }
        return result;
    }

    public ArrayList<CityBean> getHotCityList() {
        ArrayList<CityBean> result = new ArrayList<>();
        List<CityBean> cityList = getCityList();

        if (cityList != null) {
            for (CityBean cityBean : cityList) {
                if (cityBean.getHotCity()) {
                    result.add(cityBean);
                }
            }
        }

        return result;
    }

    public List<NewsLabel> getNewsLabelList() {
        return configResponse != null ? configResponse.getLabelList() : null;
    }

    public List<ProvinceBean> getProvinceList() {
        return configResponse != null ? configResponse.getProvinceList() : null;
    }

    public List<ReportReason> getReportReasonList() {
        return configResponse != null ? configResponse.getReportReasonList() : null;
    }

    private static void init() {
        if (configResponse != null) {
            return;
        }

        String configMidStr = SpUtils.getString(KEY_APP_BIZ_CONFIG, null);
        if (!TextUtils.isEmpty(configMidStr)) {
            try {
                configResponse = new Gson().fromJson(configMidStr, UserConfigResponse.class);
            }
            catch (Exception e) {
                LogUtils.logInfo(e.toString());
            }
        }
    }


    public void save(UserConfigResponse response) {
        configResponse = response;

        SpUtils.putString(KEY_APP_BIZ_CONFIG, new Gson().toJson(response));
    }
}
