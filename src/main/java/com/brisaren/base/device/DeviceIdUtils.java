/*
 * Produces a device identifier and caches it in a static field for the life of the process. When
 * the platform's ANDROID_ID is usable, the identifier is a name-based UUID of it, so the same
 * ANDROID_ID always gives the same value. Otherwise, a random UUID is stored in System settings
 * under a fixed key and read back from there on later calls.
 */
package com.brisaren.base.device;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdUtils {
    /**
     * Null until the first success; getDeviceId is synchronized, so concurrent first calls compute
     * the value only once.
     */
    private static String cachedDeviceId;

    public static synchronized String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        String androidId = getAndroidId(context);
        String mostSigBits = "";
        if (TextUtils.isEmpty(androidId) && TextUtils.isEmpty(mostSigBits)) {
            // Fallback path: reuse an id already stored in System settings, or create a random
            // UUID and store it on first use.
            cachedDeviceId = Settings.System.getString(context.getContentResolver(), "cn.ucar.platform.device_id");
            if (TextUtils.isEmpty(cachedDeviceId)) {
                cachedDeviceId = UUID.randomUUID().toString();
                Settings.System.putString(context.getContentResolver(), "cn.ucar.platform.device_id", cachedDeviceId);
            }
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(androidId)) {
                    sb.append(androidId);
                }
                if (!TextUtils.isEmpty(mostSigBits)) {
                    sb.append(mostSigBits);
                }
                // Deterministic name-based UUID of the concatenated parts. If the encoding is
                // rejected, the cache stays null, null is returned and the next call tries again.
                cachedDeviceId = UUID.nameUUIDFromBytes(sb.toString().getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return cachedDeviceId;
    }

    @Nullable
    private static String getAndroidId(Context context) {
        String s = null;
        String id = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // Empty ids and one specific fixed value are treated as missing, which sends getDeviceId
        // to the fallback path.
        if (!(TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id))) {
            s = id;
        }
        return s;
    }
}
