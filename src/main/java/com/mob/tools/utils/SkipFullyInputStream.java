/*
 * FilterInputStream whose skip calls the source's skip repeatedly, because one call may skip fewer
 * bytes than asked. It stops when the total reaches the requested count or a call returns 0.
 */
package com.mob.tools.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class SkipFullyInputStream extends FilterInputStream {

	final DownloadResponseHandler downloader;

	SkipFullyInputStream(DownloadResponseHandler downloader, InputStream source) {
		super(source);
		this.downloader = downloader;
	}

	@Override
	public long skip(long byteCount) throws IOException {
		long total = 0;
		long skipped;
		while (total < byteCount) {
			skipped = super.skip(byteCount - total);
			if (skipped == 0) {
                // 结束时以0表示
				break;
			}
			total += skipped;
		}

		return total;
	}

}
