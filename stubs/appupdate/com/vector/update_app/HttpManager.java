// Stand-in for AppUpdate's HttpManager: the app's network side, which fetches the version
// information and downloads the package.
package com.vector.update_app;

import java.io.File;
import java.io.Serializable;

public interface HttpManager extends Serializable {

    /** Fetches the version information at url. */
    void asyncGet(String url, Callback callBack);

    /** Downloads url into path/fileName. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }

    interface Callback {
        void onResponse(UpdateAppBean updateApp);

        void onError(String error);
    }
}
