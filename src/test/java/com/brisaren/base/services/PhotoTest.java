/*
 * Drives the photo screens under Robolectric. The Gallery provider, registered under the "media"
 * authority, answers every query with the paths in the static gallery array, so each test sets
 * that array before building the provider. The pick and preview tests call PhotoPicker's static
 * helpers on a bare host activity, take the started intent from the host's shadow, and build the
 * target activity from that intent. They then read the result code and extras that the target
 * activity sets. The camera test only checks the intent that PhotoHelper builds and the file it
 * creates.
 */
package com.brisaren.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.brisaren.base.R;
import com.brisaren.base.common.photofactory.photo.PhotoPicker;
import com.brisaren.base.common.photofactory.photo.PhotoPickerActivity;
import com.brisaren.base.common.photofactory.photo.PhotoPreviewActivity;
import com.brisaren.base.common.photofactory.photo.utils.PhotoHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Photos: a pick from the gallery, a picture taken with the camera, a preview with delete. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * Each test gets a fresh directory that is deleted afterwards, so a.jpg and b.jpg exist on
     * disk only while the pick test runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Static because Robolectric builds the provider instance, not the test. It must be assigned
     * before any query, because the for-each loop in query cannot walk a null array.
     */
    static String[] gallery;

    /** The device's media store, holding the test's pictures. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has a single column, MediaStore's DATA. The projection, selection and
            // sort arguments are ignored, so every query returns all gallery paths in array order,
            // including paths with no file behind them.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : gallery) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        /**
         * The tests do not use the remaining provider operations; they answer null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickReturnsTheChosenPictureWithinTheRemainingCount() throws Exception {
        File first = folder.newFile("a.jpg");
        File second = folder.newFile("b.jpg");
        // The third path points into the temp folder, but no file is created for it, so the picker
        // gets three rows and one of them is missing on disk.
        gallery = new String[]{first.getPath(), second.getPath(), new File(folder.getRoot(), "gone.jpg").getPath()};
        // Registers Gallery under "media", the authority of MediaStore content URIs, so the
        // picker's image query reaches it.
        Robolectric.buildContentProvider(Gallery.class).create("media");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Nine allowed, eight already chosen: one more can be picked.
        PhotoPicker.openGallery(host, 9, 8, 4096);
        // openGallery starts the picker for a result, so nothing is launched. The intent is read
        // back from the host's shadow and carries the limit arguments into the real picker.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();

        GridView grid = picker.findViewById(R.id.photo_picker_grid);
        assertEquals("the missing file is left out", 2, grid.getAdapter().getCount());
        // Position 1 (b.jpg) is taken first and fills the one free slot. The click on position 0
        // would exceed the limit of 9, so the picker shows a toast naming 9 instead of adding it.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 0, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("9"));
        picker.findViewById(R.id.photo_picker_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<String> chosen = shadowOf(picker).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS");
        // Only b.jpg comes back, which shows that the rejected click added nothing. The list is
        // compared through its toString form.
        assertEquals("[" + second.getPath() + "]", String.valueOf(chosen));
    }

    @Test
    public void cameraIntentWritesToTheFileTheScreenReadsBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoHelper helper = new PhotoHelper(host);
        Intent intent = helper.createCameraIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.getAction());
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a content URI under the app's file provider authority, not a raw file
        // path. Its last segment is the name of the file PhotoHelper made, which is also the path
        // getCapturedPath returns.
        assertEquals("com.brisaren.bc.fileprovider", output.getAuthority());
        File photo = new File(helper.getPhotoPath());
        // The target file already exists on disk once the intent is created, before any picture is
        // taken.
        assertTrue(photo.exists());
        assertEquals(photo.getName(), output.getLastPathSegment());
        assertEquals(helper.getPhotoPath(), helper.getCapturedPath());
    }

    @Test
    public void previewDeleteAnswersTheShownPicture() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> paths = new ArrayList<>();
        paths.add("/sdcard/a.jpg");
        paths.add("/sdcard/b.jpg");
        paths.add("http://127.0.0.1/c.jpg");
        // Opens the preview at index 1 of three paths, one of them a remote URL. The "2/3" counter
        // shows that the index is zero-based but displayed one-based.
        PhotoPicker.preview(host, paths, 1, true, 7);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.photo_preview_index)).getText().toString());
        preview.findViewById(R.id.photo_preview_delete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // Delete finishes with RESULT_OK and names the picture shown, b.jpg at index 1, in the
        // deleted_photo extra.
        assertEquals("/sdcard/b.jpg", shadowOf(preview).getResultIntent().getStringExtra("deleted_photo"));
    }
}
