package upload;

/**
 * An uploader of one file at a time: the task gives it listeners, then the info to upload.
 */
public interface Uploader<T extends UploadInfo> {
    void setCallback(UploadCallback callback);

    void setProgressListener(ImageLoadCallback listener);

    void upload(T info);

    void pause();
}
