// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (the real SDK and its services can't be had).
// authorize() and share() report the outcome ShareSDK.outcome names to the listener, at once.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        HashMap<String, Object> result = new HashMap<>();
        if (ShareSDK.outcome == ShareSDK.OUTCOME_COMPLETE) {
            db.set(ShareSDK.authUserId + "-" + getName(), ShareSDK.authUserName, ShareSDK.authUserIcon);
            result.put("userId", db.getUserId());
        }
        report(listener, ACTION_AUTHORIZING, result);
    }

    /** Shares params on this platform and reports to listener (the platform's own listener if null). */
    public void share(ShareParams params, PlatformActionListener callback) {
        ShareSDK.lastShare = params;
        HashMap<String, Object> result = new HashMap<>(params.values);
        report(callback != null ? callback : listener, ACTION_SHARE, result);
    }

    private void report(PlatformActionListener l, int action, HashMap<String, Object> result) {
        if (l == null) {
            return;
        }
        switch (ShareSDK.outcome) {
            case ShareSDK.OUTCOME_ERROR:
                l.onError(this, action, new IllegalStateException(getName() + " not available"));
                break;
            case ShareSDK.OUTCOME_CANCEL:
                l.onCancel(this, action);
                break;
            default:
                l.onComplete(this, action, result);
        }
    }

    /** What is shared, by field name (title, text, url, imageUrl, imagePath, imageData). */
    public static class ShareParams {
        public final HashMap<String, Object> values = new HashMap<>();

        public Object get(String key) {
            return values.get(key);
        }

        public void set(String key, Object value) {
            values.put(key, value);
        }
    }
}
