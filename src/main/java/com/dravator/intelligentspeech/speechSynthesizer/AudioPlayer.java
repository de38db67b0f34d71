/*
 * Streams 16 kHz mono 16-bit PCM through an AudioTrack. enqueue adds chunks to a queue, and a
 * worker thread started by the constructor polls that queue and writes each chunk to the track.
 * When the state is STATE_PLAYING and no chunk arrives for a while, the worker sets STATE_STOPPED
 * and calls the FinishListener. pause, stopPlayback and release lock the player, as the write
 * block does, so none of them runs in the middle of a write. After release the worker loop ends
 * and the track is freed.
 */
package com.dravator.intelligentspeech.speechSynthesizer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;

public class AudioPlayer {
    private static String TAG = "AudioPlayerGk:::";
    private volatile byte[] pendingChunk;
    private final int sampleRate = 16000;
    private volatile int playState = PlayState.STATE_IDLE;
    private volatile boolean useShortWait = false;
    private volatile LinkedBlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<byte[]>();
    private FinishListener finishListener;
    /**
     * The track buffer is ten times the minimum size for this format.
     */
    private int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
        AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 10 * minBufferSize,
        AudioTrack.MODE_STREAM);
    private volatile int idleCounter = 0;
    /**
     * Each empty poll while playing adds one and then sleeps 40 ms. Stop comes when the counter
     * exceeds the limit: on the 31st empty poll here, about 1.2 s, or on the 11th, about 0.4 s, in
     * short-wait mode.
     */
    private int normalIdleLimit = 30;//*40ms means nodata timeout
    private int shortIdleLimit = 10;//*40ms
    private volatile boolean running = true;
    private Thread playerThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (running) {
                // While paused or stopped nothing is polled, so enqueued chunks stay in the queue
                // until the state changes.
                if (getPlayState() == PlayState.STATE_PAUSED || getPlayState() == PlayState.STATE_STOPPED) {
                    continue;
                }
                pendingChunk = pollChunk();
                if (pendingChunk == null) {
                    if (playState == PlayState.STATE_PLAYING) {
                        idleCounter = idleCounter + 1;
                        int counterLimit = isShortWait() ? shortIdleLimit : normalIdleLimit;
                        if (idleCounter > counterLimit) {
                            setPlayState(PlayState.STATE_STOPPED);
                            idleCounter = 0;
                            if (finishListener != null) finishListener.onFinish();
                        }
                    }
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    idleCounter = 0;
                    synchronized (AudioPlayer.this) {
                        // Covers a pause that lands after the poll; wait releases the lock so
                        // other synchronized calls can run.
                        while (running && getPlayState() == PlayState.STATE_PAUSED) {
                            try {
                                AudioPlayer.this.wait(40);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // A chunk polled before a stop or release is dropped here.
                        if (!running || getPlayState() == PlayState.STATE_STOPPED) {
                            continue;
                        }
                        // Only STATE_PREPARING is promoted on the first chunk; from then on the
                        // idle timeout counts.
                        if (getPlayState() == PlayState.STATE_PREPARING) {
                            setPlayState(PlayState.STATE_PLAYING);
                        }
                        if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                            audioTrack.play();
                        }
                        audioTrack.write(pendingChunk, 0, pendingChunk.length);
                    }
                }
            }
        }
    });

    AudioPlayer() {
        playerThread.start();
    }

    public byte[] pollChunk() {
        return audioQueue.poll();
    }

    public int getPlayState() {
        return playState;
    }

    public boolean isShortWait() {
        return useShortWait;
    }

    public synchronized void pause() {
        setPlayState(PlayState.STATE_PAUSED);
        audioTrack.pause();
    }

    public synchronized void release() {
        running = false;
        audioQueue.clear();
        audioTrack.flush();
        audioTrack.pause();
        audioTrack.stop();
        audioTrack.release();
    }

    public void resume() {
        if (playState == PlayState.STATE_PAUSED) {
            setPlayState(PlayState.STATE_PLAYING);
            audioTrack.play();
        }
    }

    public synchronized void enqueue(byte[] pendingChunk) {
        audioQueue.offer(pendingChunk);
    }

    public void setShortWait(boolean shortWait) {
        this.useShortWait = shortWait;
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public synchronized void setPlayState(int state) {
        playState = state;
    }

    /**
     * Drops queued and buffered audio but keeps the worker alive; chunks enqueued afterwards wait
     * until the state leaves STATE_STOPPED.
     */
    public synchronized void stopPlayback() {
        setPlayState(PlayState.STATE_STOPPED);
        audioQueue.clear();
        audioTrack.flush();
        audioTrack.pause();
        audioTrack.stop();
    }

    public interface FinishListener {
        /**
         * 当播放结束时候触发
         */
        void onFinish();
    }
}
