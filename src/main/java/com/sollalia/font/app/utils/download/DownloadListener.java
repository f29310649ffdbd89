package com.sollalia.font.app.utils.download;

/**
 * Callbacks of DownloadUtils, all on the main thread: onStart first, then onProgress (0-100), then
 * either onFinish with the saved file or onFailure with a message.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(String filePath, String fileName);

    void onFailure(String message);
}
