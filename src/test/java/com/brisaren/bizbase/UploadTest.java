/*
 * Uploads files through OssUploader to the storage server started with the API server, then checks
 * the returned URLs, the stored bytes and deletion. upload turns the asynchronous callback into a
 * blocking call that returns the URL list, or null on failure; file writes test data into the
 * app's cache folder. An object key is the URL minus the storage base and the slash after it,
 * which is how tests look entries up in oss.objects. The outage test stops storage and starts a
 * new server on the same port, replacing both the local and the TestServer reference.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.loginAs;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.brisaren.bizbase.util.oss.OssUploader;
import com.brisaren.stub.ApiServer;
import com.brisaren.stub.OssServer;
import com.brisaren.testing.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pictures and files go to the storage stand-in, signed by the API stand-in, and are deleted again. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    static ApiServer server;
    /**
     * Taken from TestServer after start; replaced when the outage test restarts storage.
     */
    static OssServer oss;

    @BeforeClass
    public static void startServers() throws Exception {
        server = TestServer.start();
        oss = TestServer.oss;
    }

    @org.junit.Before
    public void freshFolders() throws Exception {
        // Clears FileProvider's static path cache before each test so a path from another test's
        // data folder is not reused.
        SocialTestSupport.resetFileProvider();
    }

    /** Runs one batch and returns the URLs, or null when the uploader reports failure. */
    private static List<String> upload(int type, String path) throws Exception {
        // The one-element array and the list are changed from the callback, since an anonymous
        // class can only capture effectively final locals; the wait ends on the first report of
        // either kind.
        List<String> urls = new ArrayList<>();
        boolean[] failed = {false};
        OssUploader.startUpload(type, new ArrayList<>(Arrays.asList(path)), new OssUploader.UploadListener() {
            @Override
            public void onFailure() {
                failed[0] = true;
            }

            @Override
            public void onSuccess(List<String> paths) {
                urls.addAll(paths);
            }
        });
        waitUntil(() -> failed[0] || !urls.isEmpty());
        // A reported failure wins even if URLs also arrived.
        return failed[0] ? null : urls;
    }

    private static File file(String name, byte[] data) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), data);
        return f;
    }

    @Test
    public void pictureAndFileAreUploadedAndDeleted() throws Exception {
        loginAs(server, "13900000101");
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Type 2 puts pictures under yylm-object/info and type 7 puts files under
        // yylm-private/file, as the prefixes checked here and below show.
        List<String> urls = upload(2, png.getPath());
        assertEquals(1, urls.size());
        String url = urls.get(0);
        assertTrue(url, url.startsWith(oss.baseUrl() + "/yylm-object/info/"));
        assertTrue(url.endsWith(".png"));
        // Dropping the base and the following slash gives the object key; for base B and URL
        // B/yylm-object/info/a.png the key is yylm-object/info/a.png.
        String key = url.substring(oss.baseUrl().length() + 1);
        assertTrue(oss.objects.get(key).length > 0);

        byte[] pdf = "%PDF-1.4 report".getBytes("UTF-8");
        String fileUrl = upload(7, file("report.pdf", pdf).getPath()).get(0);
        assertTrue(fileUrl, fileUrl.startsWith(oss.baseUrl() + "/yylm-private/file/"));
        // The private file is read back over HTTP from the returned URL, and its bytes must equal
        // what was written.
        try (InputStream in = new URL(fileUrl).openStream()) {
            assertArrayEquals(pdf, in.readAllBytes());
        }

        OssUploader.deleteObject(url);
        OssUploader.deleteObject(fileUrl);
        String fileKey = fileUrl.substring(oss.baseUrl().length() + 1);
        // Deletion finishes asynchronously, so the test polls until both keys are gone from the
        // storage map.
        waitUntil(() -> !oss.objects.containsKey(key) && !oss.objects.containsKey(fileKey));
    }

    @Test
    public void uploadFailsWhenStorageIsDown() throws Exception {
        loginAs(server, "13900000101");
        String base = oss.baseUrl();
        oss.stop();
        try {
            assertNull(upload(7, file("a.pdf", new byte[]{1, 2, 3}).getPath()));
        } finally {
            // The port is the digits after the last colon of the old base, so a base ending :9000
            // restarts on 9000 and the base URL stays the same; reassigning TestServer.oss moves
            // later tests onto the new instance.
            oss = OssServer.start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
            TestServer.oss = oss;
        }
    }

    /** A picture whose file name has no extension is uploaded all the same. */
    @Test
    public void pictureNamedWithoutExtensionIsUploaded() throws Exception {
        loginAs(server, "13900000101");
        // The content is a real PNG, but the name shot has no extension.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> urls = upload(2, shot.getPath());
        assertNotNull("upload failed", urls);
        assertEquals(1, urls.size());
        String url = urls.get(0);
        assertTrue(url, url.startsWith(oss.baseUrl() + "/yylm-object/info/"));
        assertTrue(oss.objects.get(url.substring(oss.baseUrl().length() + 1)).length > 0);
    }
}
