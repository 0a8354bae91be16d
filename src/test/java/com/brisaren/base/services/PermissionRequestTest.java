/*
 * Requests two runtime permissions through CallbackRegistry, which starts PermissionActivity. The
 * test builds that screen from the started intent and feeds it grant results. It then checks the
 * answer passed to the callback and any message sent to the registered handler. Granting both
 * gives one true answer and no message; denying one gives one false answer and one message.
 */
package com.brisaren.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.brisaren.base.common.utils.common.permission.impl.PermissionActivity;
import com.brisaren.base.core.permission.CallbackRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A runtime permission request through CallbackRegistry, PermissionHelper and PermissionActivity. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    /**
     * These lists are fresh for each test, because JUnit creates a new instance per test method.
     * They collect the boolean answers and the handler's messages.
     */
    private final List<Boolean> answers = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    /** Asks for the permissions, lets the system answer with grants, returns the screen's intent. */
    private Intent ask(String[] permissions, int... grants) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered before the request is made.
        CallbackRegistry.register((context, code, message) -> messages.add(message));
        CallbackRegistry.requestPermissions(host, permissions, answers::add);
        // Robolectric records started activities instead of launching them, so the screen is built
        // by hand from this intent.
        Intent intent = shadowOf(host.getApplication()).getNextStartedActivity();
        assertNotNull("the permission screen is started", intent);
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        // The screen must have asked the system for the same permissions; only the first one is
        // checked.
        assertEquals(permissions[0], shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Answers with the request code the screen used, so the result matches its own request.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, permissions, grants);
        // The screen finishes itself once the result is handled.
        assertTrue(screen.isFinishing());
        return intent;
    }

    @Test
    public void grantedRequestAnswersTrue() {
        // Both granted: one true answer and no message.
        ask(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
        assertTrue(messages.isEmpty());
    }

    @Test
    public void refusalOfOneAnswersFalseWithTheTip() {
        // Only the second permission is denied, and that one refusal is enough for a false answer.
        ask(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertEquals(1, answers.size());
        assertFalse(answers.get(0));
        assertEquals(1, messages.size());
        // Checks only that the tip contains 权限, not its full text.
        assertTrue(messages.get(0).contains("权限"));
    }
}
