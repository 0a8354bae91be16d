/*
 * Checks the photo source sheet and the EXIF rotation handling in PhotoUploadHelper. The sheet
 * test first grants the helper's required permissions and the camera feature. The camera entry
 * must then start image capture with request code 1, and the gallery entry must start an activity
 * with request code 4096. sheet() finds the sheet's view whether it is shown as a DialogFragment
 * or as a plain Dialog. The rotation test writes a 60x20 JPEG tagged as rotated 90 degrees and
 * expects compressImage to return a 20x60 file. The file provider folders are reset before each
 * test.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.bizbase.SocialTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brisaren.base.common.photofactory.photo.utils.CameraHelper;
import com.brisaren.bizbase.helper.PhotoUploadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The photo source sheet (gallery or camera after the permissions) and the EXIF rotation fix. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    @org.junit.BeforeClass
    public static void startServer() throws Exception {
        // the application loads its config at start: from the stand-in server
        com.brisaren.testing.TestServer.start();
    }


    @org.junit.Before
    public void freshFolders() throws Exception {
        SocialTestSupport.resetFileProvider();
    }

    @Test
    public void sheetOpensCameraOrGallery() throws Exception {
        // The permissions and the camera feature are set up in advance, so the camera entry goes
        // straight to image capture instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PhotoUploadHelper.requiredPermissions);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhotoUploadHelper.showImagePickerDialog(a, 9, 9, new CameraHelper(a));
        click(findText(sheet(a), "拍照", false));
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1, camera.requestCode);

        // The sheet is shown again for the gallery choice, with a new CameraHelper.
        PhotoUploadHelper.showImagePickerDialog(a, 9, 9, new CameraHelper(a));
        click(findText(sheet(a), "从相册选择", false));
        assertEquals(4096, shadowOf(a).getNextStartedActivityForResult().requestCode);
    }

    private static android.view.View sheet(FragmentActivity a) {
        // Runs the pending main-looper work so that a fragment-based sheet is committed and has a
        // view before the fragments are searched.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        // Used when no DialogFragment has a view: the sheet is then taken as the newest plain
        // Dialog, and the test fails if there is none.
        Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d.getWindow().getDecorView();
    }

    @Test
    public void sidewaysPhotoIsTurnedUpright() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "IMG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        // ORIENTATION_ROTATE_90 marks the stored 60x20 pixels as needing a quarter turn, so the
        // upright image is 20 wide and 60 tall.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        String fixed = PhotoUploadHelper.compressImage(photo.getPath());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fixed, o);
        // Decoding only the bounds shows that compressImage wrote the turned pixels: 20x60, not
        // the stored 60x20.
        assertEquals(20, o.outWidth);
        assertEquals(60, o.outHeight);
    }
}
