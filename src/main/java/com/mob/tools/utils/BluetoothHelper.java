/*
 * Reports whether the device's Bluetooth adapter is switched on, through a process-wide singleton
 * built from the application context. isBluetoothEnabled first checks the Bluetooth permission
 * through ServiceManager and then asks getBluetoothAdapter for the adapter. Any Throwable along
 * the way is logged at debug level and the result stays false.
 */
package com.mob.tools.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.mob.tools.Logger;

/**
 * 蓝牙状态检测
 *
 */
public class BluetoothHelper {
    private Context context;
    /**
     * Double-checked lazy singleton. volatile lets other threads see a fully constructed instance.
     * Only the context from the first getInstance call is ever used; later contexts are ignored.
     */
    private static volatile BluetoothHelper instance;
    private boolean checkedAdapter = false;
    private boolean adapterRequested = false;
    private boolean adapterChecked = false;

    private BluetoothHelper(Context context) {
        // Keeps the application context rather than the caller's, so a passed Activity is not held
        // by the singleton.
        this.context = context.getApplicationContext();
    }

    public static BluetoothHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                if (instance == null) {
                    instance =new BluetoothHelper(context);
                }
            }
        }
        return instance;
    }

 /**
  * @description：获取系统的蓝牙适配器
  */
    private BluetoothAdapter getBluetoothAdapter(){
        BluetoothAdapter bluetoothAdapter = null;

        try {
            // From API 18 the adapter comes from the BluetoothManager system service, and older
            // versions use the default adapter. If the lookup throws, the method logs it and
            // returns null.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                BluetoothManager bluetoothManager = (BluetoothManager) ServiceManager.getInstance(context)
                        .getSystemService(Context.BLUETOOTH_SERVICE);
                bluetoothAdapter = bluetoothManager.getAdapter();
            } else {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
        } catch (Throwable t) {
            Logger.getInstance().debug(t, "" + t.getMessage(),new Object[0]);
        }

        return bluetoothAdapter;
    }


    /**
     * @description：判断蓝牙是否打开
     *
     * */
    @SuppressLint("MissingPermission")
    public boolean isBluetoothEnabled(){
        boolean bluetoothAvailable = false;
        try {
            if (ServiceManager.getInstance(context).checkPermission("android.permission.BLUETOOTH")) {
                BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
                // A null adapter, which the lookup can return, counts as disabled rather than
                // failing.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    bluetoothAvailable = true;
                }
            }
        } catch (Throwable t) {
            Logger.getInstance().debug(t, "" + t.getMessage(),new Object[0]);
        }

        return bluetoothAvailable;
    }
}
