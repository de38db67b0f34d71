package upload;

/**
 * Progress of one upload in whole percent.
 */
public interface ImageLoadCallback {
    void onProgress(int progress);
}
