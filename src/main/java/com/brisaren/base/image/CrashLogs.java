/*
 * Saves each crash's stack trace as its own file in a cache folder, lists the saved files, and
 * reads one back as text. Each file name starts with the time of saving, so a name sort gives the
 * saving order.
 */
package com.brisaren.base.image;

import android.content.Context;

import com.brisaren.base.device.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Crash logs: one file per crash, "crash/<millis>_tag_up.txt" in the app's cache, holding the
 * stack trace.
 */
public class CrashLogs {
    private static final String DIR = "crash";

    public static void saveThrowable(Context context, Throwable throwable) {
        File dir = FileUtils.getCacheDir(context, DIR);
        // Without a cache folder or a throwable there is nothing to write.
        if (dir == null || throwable == null) {
            return;
        }
        File file = new File(dir, System.currentTimeMillis() + "_tag_up.txt");
        // try-with-resources closes the writer, and so flushes the trace to the file, even when
        // printing throws.
        try (PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            // nothing to keep then
        }
    }

    /** The paths of the saved logs, oldest first. */
    public static ArrayList<String> listCrashFiles(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        File dir = FileUtils.getCacheDir(context, DIR);
        // The name filter leaves out any other file in the folder.
        File[] files = dir == null ? null : dir.listFiles((d, name) -> name.endsWith("_tag_up.txt"));
        if (files != null) {
            // The millisecond prefixes have the same number of digits, so 1700000000000_tag_up.txt
            // sorts before 1700000000500_tag_up.txt, oldest first.
            Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    public static String stackTraceOf(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer holds the file's length as read now, enough for a complete log.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                // read may return fewer bytes than asked for, so the loop keeps filling from the
                // offset.
                int n = in.read(bytes, read, bytes.length - read);
                // End of stream before the buffer is full ends the loop early.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are decoded, so a short read gives no trailing zero
            // bytes.
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
