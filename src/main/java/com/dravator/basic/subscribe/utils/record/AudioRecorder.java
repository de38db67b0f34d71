package com.dravator.basic.subscribe.utils.record;

import android.media.MediaRecorder;

import com.dravator.basic.common.utils.AppContextUtils;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into one file for a voice answer: setFilePath, prepare, startRecord,
 * stopRecord, release.
 */
public class AudioRecorder {

    private static AudioRecorder instance;

    private MediaRecorder mediaRecorder;
    private String filePath;

    /**
     * The shared recorder; renew builds a fresh one in place of the last.
     */
    public static synchronized AudioRecorder getInstance(boolean renew) {
        if (instance == null || renew) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    /**
     * A path in the app's cache folder "record" for the file name and extension.
     */
    public String buildFilePath(String fileName, String extension) {
        File dir = new File(AppContextUtils.getContext().getCacheDir(), "record");
        dir.mkdirs();
        return new File(dir, fileName + extension).getAbsolutePath();
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void prepare() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(filePath);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startRecord() {
        mediaRecorder.start();
    }

    public void stopRecord() {
        mediaRecorder.stop();
    }

    public void release() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
