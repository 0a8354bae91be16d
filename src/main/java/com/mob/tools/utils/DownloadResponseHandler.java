/*
 * Handles the HTTP response of an image download. On status 200 it decodes the body into a Bitmap,
 * re-encodes it into a file under directory and stores the file's absolute path under "bitmap" in
 * resultMap. Any other status makes it throw a Throwable whose message is JSON holding "error" and
 * "status".
 */
package com.mob.tools.utils;

import android.graphics.Bitmap;

import com.mob.tools.network.HttpConnection;
import com.mob.tools.network.HttpResponseCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;

final class DownloadResponseHandler implements HttpResponseCallback {

	final String url;
	final String directory;
	final HashMap resultMap;

	DownloadResponseHandler(String url, String directory, HashMap resultMap) {
		this.url = url;
		this.directory = directory;
		this.resultMap = resultMap;
	}

	@Override
	public void onResponse(HttpConnection resp) throws Throwable {
		int code = resp.getResponseCode();
		if (code == 200) {
			String fName = BitmapDecoder.getFileName(resp, url);
			File target = new File(directory, fName);
			// Canonical paths are compared, so a name such as "../x.png" that resolves outside
			// directory is rejected before anything is written.
			if (!isInside(new File(directory, "."), target)) {
				throw new Throwable("Invalid file name: " + fName);
			}
			if (!target.getParentFile().exists()) {
				target.getParentFile().mkdirs();
			}
			// An existing file is deleted first, so a failed decode never leaves an old file under
			// the same name.
			if (target.exists()) {
				target.delete();
			}

			Bitmap bm = null;
			try {
				// The decoder reads through SkipFullyInputStream, so any skip it requests is
				// carried out as fully as the stream allows.
				bm = BitmapDecoder.decodeStream(new SkipFullyInputStream(this, resp.getInputStream()), 1);
			} catch (Throwable t) {
				if (target.exists()) {
					target.delete();
				}
				throw t;
			}

			// If decoding returns null or a recycled bitmap, no file is written and resultMap gets
			// no "bitmap" entry, yet the method still returns normally.
			if (bm != null && !bm.isRecycled()) {
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(target);
					// Names ending in .gif or .png, in any case, are saved as PNG at quality 100.
					// All other names are saved as JPEG at quality 80.
					if (fName.toLowerCase().endsWith(".gif")
							|| fName.toLowerCase().endsWith(".png")) {
						bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
					} else {
						bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
					}
					resultMap.put("bitmap", target.getAbsolutePath());
				} finally {
					if (fos != null) {
						try {
							fos.flush();
							fos.close();
						} catch (Throwable t) {
                        }
					}
				}
			}
		} else {
            // 不成功的状态码，则只能尽可能读取到错误消息
			StringBuilder sb = new StringBuilder();
			InputStreamReader isr = new InputStreamReader(resp.getErrorStream(),
					Charset.forName("utf-8"));
			BufferedReader br = null;
			try {
				br = new BufferedReader(isr);
				String line = br.readLine();
				while (line != null) {
					if (sb.length() > 0) {
						sb.append('\n');
					}
					sb.append(line);
					line = br.readLine();
				}
				HashMap<String, Object> error = new HashMap<String, Object>();
				error.put("error", sb.toString());
				error.put("status", Integer.valueOf(code));
				JsonEncoder enc = new JsonEncoder();
				throw new Throwable(enc.toJson(error));
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (Throwable t) {
					}
				}
			}
		}
	}

	private static boolean isInside(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		// The trailing separator stops a sibling such as "/a/imgs2" from matching a base of
		// "/a/imgs".
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

}
