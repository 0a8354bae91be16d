package com.brisaren.smoke;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import com.brisaren.stub.ApiServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void runs() throws Exception {
        assertEquals(35, Build.VERSION.SDK_INT);
        ApiServer s = ApiServer.start(0);
        s.stop();
    }
}
