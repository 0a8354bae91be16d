/*
 * Plain mutable record of device, network, SIM, app and location attributes, with no logic of its
 * own. Most String fields start as "-1", but osVersion and simCountry start as "-2" and sdkLevel
 * as -2. Fields without an initializer start as null, or 0 for dataType. The Boolean wrappers
 * therefore have a third, null state beside true and false.
 */
package com.mob.tools.utils;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeviceInfo {
    public String osVersion = "-2";
    public String deviceId;
    public String manufacturer = "-1";
    public String brand = "-1";
    public String cpuAbi = "-1";
    public String screenWidth = "-1";
    public String screenHeight = "-1";
    public String density = "-1";
    public String language = "-1";
    public String countryCode = "-1";
    public String carrierName;
    public String networkType = "-1";
    public String operatorCode = "-1";
    public String simState = "-1";
    public String ipAddress = "-1";
    public int dataType;
    public String simCountry = "-2";
    public String macAddress = "-1";
    public String serialNumber = "-1";
    public int batteryLevel = -1;
    public Boolean emulator;
    public Boolean wifiEnabled;
    /**
     * List of string-keyed maps whose contents are left to the code that fills them. It is null
     * until assigned.
     */
    public ArrayList<HashMap<String, Object>> moduleInfoList;
    public Boolean bluetoothEnabled;
    public ArrayList<HashMap<String, String>> networkInfoList;
    public Boolean privacyAllowed;
    public HashMap<String, Object> locationParams;
    public String androidId = "-1";
    public int sdkLevel = -2;
    public String processName = "-1";
    public String packageName = "-1";
    public String versionName = "-1";
    public String versionCode = "-1";
    public String installTime = "-1";
    public String updateTime = "-1";
    public String uid = "-1";
    public String pid = "-1";
    public String imsi = "-1";
    public String imei = "-1";
    public String iccid = "-1";
    public String sdkVersion = "-1";
    public ArrayList<String> permissionList;
    public String appName = "-1";
    public String appId = "-1";
    public String channel = "-1";
    public String appKey;
    public String timezone;
    public HashMap<String, Object> extraParams;
    public String buildTime = "-1";
    public String gpsLatitude = "-1";
    public String gpsLongitude = "-1";
    public String gpsAddress = "-1";
    public String ssid = "-1";
    public String bssid = "-1";
    public String ipv6 = "-1";
    public String hostName = "-1";
    public String region;
    // 是否初始化完毕
    public volatile Boolean initialized;

    public DeviceInfo() {
    }
}
