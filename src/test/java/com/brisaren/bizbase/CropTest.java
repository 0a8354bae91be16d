/*
 * Checks the crop screen under Robolectric. The host field records the intent that
 * CropActivity.startCrop launches, and crop() builds the activity from that intent, confirms the
 * crop and reads the size of the file named in the result. started is set only by the host, so
 * each test must call startCrop before it builds the activity. The source is a 300x100 PNG, so a
 * square crop comes back 100x100 and a 16:9 crop comes back 178x100, since the source's 100-pixel
 * height limits both crops.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brisaren.base.host.ActivityHost;
import com.brisaren.bizbase.biz.ucrop.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Cropping a picture square or 16:9 in the crop screen, and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    @org.junit.BeforeClass
    public static void startServer() throws Exception {
        // the application loads its config at start: from the stand-in server
        com.brisaren.testing.TestServer.start();
    }

    /**
     * Holds the intent from the most recent startCrop call, because the host overwrites it each
     * time. crop() and the cancel test build CropActivity from it, so it is null until a test
     * calls startCrop.
     */
    private Intent started;

    /** The caller's side of startCrop: what it starts and for which request. */
    private final ActivityHost host = new ActivityHost() {
        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            // Fails the test if startCrop uses any request code other than 7878, so changing that
            // code also means changing this check.
            assertEquals(7878, requestCode);
            started = intent;
        }
    };

    @org.junit.Before
    public void freshFolders() throws Exception {
        SocialTestSupport.resetFileProvider();
    }

    private static String picture() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank bitmap 300 wide and 100 tall. Its 100-pixel height sets the height of both
            // the square crop and the 16:9 crop.
            Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private int[] crop() throws Exception {
        CropActivity a = Robolectric.buildActivity(CropActivity.class, started).setup().get();
        click(a.findViewById(R.id.iv_crop_sure));
        // The confirm click finishes the screen through queued work, so the code polls until it is
        // finishing before it reads the result code and intent.
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Decodes only the bounds, because the checks need the width and height and not the
        // pixels.
        o.inJustDecodeBounds = true;
        // The result intent carries the path of the cropped file in the crop_pic extra.
        BitmapFactory.decodeFile(shadowOf(a).getResultIntent().getStringExtra("crop_pic"), o);
        return new int[]{o.outWidth, o.outHeight};
    }

    @Test
    public void squareAndLandscapeCrops() throws Exception {
        String path = picture();
        CropActivity.startCrop(host, path);
        int[] square = crop();
        assertEquals(100, square[0]);
        assertEquals(100, square[1]);

        // The extra true argument asks for the 16:9 crop instead of the default square one.
        CropActivity.startCrop(host, path, true);
        int[] wide = crop();
        assertEquals(100, wide[1]);
        // 178 is 100 times 16/9, which is 177.8 rounded: the 16:9 width for the 100-pixel source
        // height.
        assertEquals(178, wide[0]);
    }

    @Test
    public void cancelReturnsNoPicture() throws Exception {
        CropActivity.startCrop(host, picture());
        CropActivity a = Robolectric.buildActivity(CropActivity.class, started).setup().get();
        click(a.findViewById(R.id.iv_crop_cancel));
        // Cancelling still reports RESULT_OK, but with no result intent, so a caller tells a
        // cancel from a crop by the missing intent and not by the result code.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent());
    }
}
