package com.brisaren.bizbase;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.brisaren.stub.ApiServer;

/** Finding texts and dialogs on the screens of the social parts; rows of the stand-in server. */
final class SocialTestSupport {
    private SocialTestSupport() {
    }

    /**
     * FileProvider keeps its paths (this test's data folder) in a static cache across tests; a new
     * test has a new folder.
     */
    static void resetFileProvider() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The first view under root showing exactly this text (or containing it, when part is true). */
    static TextView findText(View root, String text, boolean part) {
        if (root instanceof TextView && root.isShown()) {
            String t = ((TextView) root).getText().toString();
            if (part ? t.contains(text) : t.equals(text)) {
                return (TextView) root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView v = findText(g.getChildAt(i), text, part);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static boolean shows(FragmentActivity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return findText(root, text, true) != null;
    }

    /** The shown dialog fragment of this type. */
    static <T extends Fragment> T dialog(FragmentActivity a, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static JsonObject row(ApiServer server, String table, String field, String value) {
        return server.db.find(table, r -> r.has(field) && value.equals(r.get(field).getAsString()));
    }

    /** The list row (the RecyclerView's child) that shows this text, as a tap on it reaches the list. */
    static View row(View root, String text) {
        View v = findText(root, text, true);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
