package upload;

/**
 * What an upload task carries: its id, the local file and, after success, the net url.
 */
public abstract class UploadInfo {
    public abstract String taskId();

    public abstract String localPath();

    public abstract String netUrl();
}
