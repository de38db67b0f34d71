// Stand-in for ZlwAudioRecorder's RecordManager: records the microphone with AudioRecord into the
// record folder and hands the file to the result listener when stopped. The platform has no MP3
// encoder, so an MP3 request is written as WAV (.wav).
package com.zlw.main.recorderlib;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {
    private static final String TAG = "RecordManager";
    @SuppressLint("StaticFieldLeak")
    private static volatile RecordManager instance;

    private final RecordConfig currentConfig = new RecordConfig();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application context;
    private boolean showLog;
    private RecordResultListener resultListener;
    private volatile boolean recording;
    private Thread recordThread;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
        this.context = application;
        this.showLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat recordFormat) {
        currentConfig.setFormat(recordFormat);
    }

    public void changeRecordDir(String recordDir) {
        currentConfig.setRecordDir(recordDir);
    }

    public RecordConfig getRecordConfig() {
        return currentConfig;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        if (recording) {
            return;
        }
        String dir = currentConfig.getRecordDir() != null ? currentConfig.getRecordDir()
                : context != null ? context.getCacheDir().getPath() : null;
        if (dir == null) {
            return;
        }
        boolean pcm = currentConfig.getFormat() == RecordConfig.RecordFormat.PCM;
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE).format(new Date())
                + (pcm ? ".pcm" : ".wav");
        final File file = new File(dir, name);
        final int sampleRate = currentConfig.getSampleRate();
        final int bufferSize = Math.max(2048, AudioRecord.getMinBufferSize(sampleRate,
                currentConfig.getChannelConfig(), currentConfig.getEncodingConfig()));
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    currentConfig.getChannelConfig(), currentConfig.getEncodingConfig(), bufferSize);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                log("AudioRecord not initialized");
                return;
            }
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            log("AudioRecord failed: " + e);
            return;
        }
        recording = true;
        // This stub records on a plain thread, whereas the library runs the recording from its own
        // Android service.
        recordThread = new Thread(() -> {
            long dataLength = 0;
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!pcm) {
                    out.write(new byte[44]);
                }
                byte[] buffer = new byte[bufferSize];
                while (recording) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                        dataLength += read;
                    } else if (read < 0) {
                        break;
                    }
                }
            } catch (IOException e) {
                log("write failed: " + e);
            } finally {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                    // already stopped
                }
                audioRecord.release();
            }
            if (!pcm) {
                writeWavHeader(file, dataLength, sampleRate);
            }
            final RecordResultListener listener = resultListener;
            if (listener != null) {
                mainHandler.post(() -> listener.onResult(file));
            }
        }, "RecordManager");
        recordThread.start();
    }

    public void stop() {
        recording = false;
    }

    private void writeWavHeader(File file, long dataLength, int sampleRate) {
        int channels = 1;
        int byteRate = sampleRate * channels * 2;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] h = new byte[44];
            h[0] = 'R'; h[1] = 'I'; h[2] = 'F'; h[3] = 'F';
            putInt(h, 4, (int) (dataLength + 36));
            h[8] = 'W'; h[9] = 'A'; h[10] = 'V'; h[11] = 'E';
            h[12] = 'f'; h[13] = 'm'; h[14] = 't'; h[15] = ' ';
            putInt(h, 16, 16);
            h[20] = 1;
            h[22] = (byte) channels;
            putInt(h, 24, sampleRate);
            putInt(h, 28, byteRate);
            h[32] = (byte) (channels * 2);
            h[34] = 16;
            h[36] = 'd'; h[37] = 'a'; h[38] = 't'; h[39] = 'a';
            putInt(h, 40, (int) dataLength);
            raf.seek(0);
            raf.write(h);
        } catch (IOException e) {
            log("header failed: " + e);
        }
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    private void log(String message) {
        if (showLog) {
            Log.d(TAG, message);
        }
    }
}
