/*
 * Download callback: onProgress reports progress as an int, and onError signals failure.
 */
package com.drasabex.app.news.spgtx.util;

public interface DownloadListener {
    void onError();

    void onProgress(int progress);
}
