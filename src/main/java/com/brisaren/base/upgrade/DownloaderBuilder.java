package com.brisaren.base.upgrade;

/**
 * Builds a Downloader (one HTTP client shared by its downloads).
 */
public class DownloaderBuilder {

    public Downloader build() {
        return new Downloader();
    }
}
