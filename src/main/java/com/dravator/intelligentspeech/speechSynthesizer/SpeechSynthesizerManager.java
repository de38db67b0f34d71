/*
 * Drives text-to-speech playback of a queue of text segments through one of two engines, picked in
 * setUp: a NativeNui synthesizer whose audio bytes feed an AudioPlayer, or the SpeechEngine held
 * in xunfeiPlayer. Incoming segments are kept in sourceSegments and cut into chunks of at most
 * maxSegmentLength characters in segments. In each chunk, segmentStart holds its source index (its
 * group) and segmentEnd holds its chunk number within that source. currentIndex points at the
 * chunk being spoken; each engine's finish callback calls onSegmentFinished, which advances it,
 * starts the next chunk and fires group and completion callbacks on the SpeechListener. setUp or
 * setUpWithConfig must run before any playback call on the shared getInstance object.
 */
package com.dravator.intelligentspeech.speechSynthesizer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.google.gson.Gson;
import com.dravator.intelligentspeech.aWordRecognize.utils.RecognizerUtils;
import com.dravator.intelligentspeech.speechSynthesizer.Focus.AudioFocusManager;
import com.dravator.intelligentspeech.speechSynthesizer.service.LockService;
import com.dravator.intelligentspeech.speechSynthesizer.xunfei.SpeechEngine;
import com.dravator.intelligentspeech.speechSynthesizer.xunfei.XunfeiSpeechEngine;
import com.dravator.intelligentspeech.speechSynthesizer.xunfei.XunfeiSupport;
import com.dravator.intelligentspeech.token.AccessToken;
import com.dravator.intelligentspeech.token.TokenCallback;
import com.dravator.intelligentspeech.token.TokenLoader;
import v4.SpeechListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizerManager {
    /**
     * Set true once startTts gets a successful start; cleared by the END and ERROR engine events.
     */
    private volatile boolean ttsRunning; // 合成过程运行标志
    private NativeNui nui;
    private static final String TAG = "SpeechSynthesizerManage";
    private static volatile SpeechSynthesizerManager instance;
    /**
     * True only after tts_initialize has returned 0; while false, initEngine retries the whole
     * initialization.
     */
    private boolean initialized; // 是否初始化
    private String appKey = "";
    /**
     * Token taken from a loaded AccessToken; buildTtsParams sends it only when token is empty.
     */
    private String accessToken = "";
    /**
     * Token given by setCredentials; when non-empty it takes precedence over accessToken.
     */
    private String token = "";
    private Context context;
    private AudioPlayer player;
    private SpeechListener listener;
    private boolean lockEnabled = false;
    /**
     * Set when LockService connects; setters push their values to it only after that.
     */
    private LockService.LockBinder lockBinder;
    /**
     * True once bindService succeeds, so setUp never binds a second time.
     */
    private boolean lockBound = false;
    private Class<?> lockServiceClass;
    private TokenLoader tokenLoader;
    private AudioFocusManager focusHelper;
    //切割后的段落
    private volatile List<SpeechSegment> segments = new ArrayList<>();
    // 传入的段落
    private List<SpeechSegment> sourceSegments = new ArrayList<>();
    // 当前播放的位置
    private int currentIndex = 0;
    // 当前播放的播放的是原始数据的位置
    private int currentGroup = -1;
    // 每个分段的最大长度, 默认为100
    private int maxSegmentLength = 100;
    /**
     * Set true when the first audio bytes arrive in onTtsDataCallback, not when startTts is
     * called; cleared on stop, end, error or a failed start without a listener.
     */
    private volatile boolean speaking = false;
    private int lockNotifyId = 0;
    /**
     * Holds a source segment after enqueueAndPlay, playNext or playPrevious, but the current chunk
     * once onSegmentFinished has advanced.
     */
    private SpeechSegment currentSegment;
    private Gson gson;
    // 是否使用讯飞的TTS代替阿里云TTS
    private boolean useXunfei = false; 
    /**
     * Non-null only when setUp picked this engine; useXunfei is false whenever it is null after
     * setUp.
     */
    private SpeechEngine xunfeiPlayer;
    // 讯飞配置标识
    private String xunfeiConfig = "";

    private SpeechSynthesizerManager() {
    }

    /**
     * Cuts each segment into chunks of maxSegmentLength characters plus a final remainder. Example
     * with maxSegmentLength 100: a 250-character segment at list position 2 gives chunks of 100,
     * 100 and 50 characters, with segmentStart 2 and segmentEnd 0, 1 and 2. Text of exactly 100
     * characters, or empty text, gives one chunk. The local currentGroup counts from 0 for this
     * list only, so callers shift it when the list is not the whole queue.
     */
    private List<SpeechSegment> splitSegments(List<SpeechSegment> segments) {
        List<SpeechSegment> outputSegmentList = new ArrayList<>();
        int currentGroup = 0;
        for (SpeechSegment segment : segments) {
            String text = segment.getContent();
            int currentSegmentIndex = 0;
            while (text.length() > maxSegmentLength) {
                SpeechSegment splitSegment = new SpeechSegment(segment.getTimestamp(),segment.getTitle(), text.substring(0, maxSegmentLength));
                splitSegment.setSegmentEnd(currentSegmentIndex++);
                splitSegment.setSegmentStart(currentGroup);
                outputSegmentList.add(splitSegment);
                text = text.substring(maxSegmentLength);
                // A segment that needed cutting tells the player to use the short wait between
                // chunks.
                if (!useXunfei) {
                    player.setShortWait(true);
                }
            }
            SpeechSegment lastSegment = new SpeechSegment(segment.getTimestamp(),segment.getTitle(), text);
            lastSegment.setSegmentEnd(currentSegmentIndex);
            lastSegment.setSegmentStart(currentGroup);
            outputSegmentList.add(lastSegment);
            ++currentGroup;
        }
        return outputSegmentList;
    }

    private void initEngine() {
        if (!initialized) {
            CommonUtils.copyAssetsData(context);
            TtsEventCallback  ttsCallback = new TtsEventCallback ();
            // Initialization counts as done only when tts_initialize returns 0.
            initialized = nui.tts_initialize(ttsCallback, buildTtsParams(), Constants.LogLevel.LOG_LEVEL_VERBOSE, false) == 0;

            nui.setparamTts("sample_rate", "16000");
            nui.setparamTts("font_name", "sijia");
            nui.setparamTts("speed_level", "0.9");
        }
        // Runs on every call, so each playCurrent ends up starting synthesis of the current chunk.
        startTts();
    }

    /**
     * The other engine speaks the chunk itself; the native path goes through initEngine to
     * startTts.
     */
    private void playCurrent(boolean fromBeginning) {
        Log.d(TAG, "currentPosition" + currentIndex);
        if (useXunfei) {
            // 讯飞播放：直接播放当前索引项
            if (xunfeiPlayer != null) {
                xunfeiPlayer.speak(segments.get(currentIndex));
            }
            return;
        }
        initEngine();
    }

    /**
     * Cancels synthesis and playback and always calls listener.onStop, unlike stopPlayback.
     */
    private void stopCurrent() {
        nui.cancelTts("");
        player.stopPlayback();
        if (isSpeaking()) {
            setSpeaking(false);
        }

        //回调播放结束
        if (null != listener) {
            listener.onStop();
        }
    }

    /**
     * Double-checked locking; instance being volatile keeps the second thread from seeing a
     * half-built object.
     */
    public static SpeechSynthesizerManager getInstance() {
        if (instance == null) {
            synchronized (SpeechSynthesizerManager.class) {
                if (instance == null) {
                    instance = new SpeechSynthesizerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called by the active engine's finish listener after each chunk. On the last chunk it reports
     * completion and stops; otherwise it advances one chunk, and a change of segmentStart between
     * the old and new chunk means a whole source segment has finished. Chunks of the same group
     * keep the short wait; a new group clears it.
     */
    private void onSegmentFinished() {
        if (segments.size() > 0) {
            if (currentIndex == segments.size() - 1) {  // 已经是最后一项
                // 完成回调
                if (listener != null) {
                    listener.onSegmentComplete(currentSegment.getContent(), currentSegment);
                    listener.onAllComplete();
                }
                if (!useXunfei) {
                    player.setShortWait(false);
                }
            } else {
                // 切换到下一首
                currentIndex++;
                if (segments.get(currentIndex).getSegmentStart() != segments.get(currentIndex - 1).getSegmentStart()) {
                    if (listener != null) {
                        listener.onSegmentComplete(currentSegment.getContent(), currentSegment);
                    }
                    if (!useXunfei) {
                        player.setShortWait(false);
                    }
                } else {
                    if (!useXunfei) {
                        player.setShortWait(true);
                    }
                }
                currentSegment = segments.get(currentIndex);
                // Chains the next chunk, so one enqueue plays the whole queue without further
                // calls.
                playCurrent(false);
            }
        }
    }

    private static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage);
        }
        return reference;
    }

    private void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    /**
     * Wraps a single segment as a one-item queue starting at group 0, replacing whatever was
     * queued.
     */
    private void enqueueSegment(SpeechSegment segment) {
        List<SpeechSegment> segmentList = new ArrayList<>();
        segmentList.add(segment);
        enqueueAndPlay(segmentList, 0);
    }

    /**
     * Replaces the whole queue, then starts at the first chunk of source index startIndex. If
     * startIndex is past the end, currentSegment keeps its reset value of null and indexOfGroup
     * returns -1.
     */
    private void enqueueAndPlay(List<SpeechSegment> segmentList, int startIndex) {
        // 如果是已有的队列, 则需要先拷贝生成一个(因为需要重置队列,直接操作会有问题)
        if (segmentList == sourceSegments && !sourceSegments.isEmpty()) {
            List<SpeechSegment> replicateSegments = new ArrayList<>();
            replicateSegments.addAll(segmentList);
            segmentList = replicateSegments;
        }

        resetQueue();
        sourceSegments.addAll(segmentList);
        segments.addAll(splitSegments(segmentList));
        if (segmentList.size() > startIndex) {
            currentSegment = segmentList.get(startIndex);
        }
        currentIndex = indexOfGroup(startIndex);
        Log.d(TAG, "currentPosition" + currentIndex);
        if (useXunfei) {
            // 使用讯飞TTS朗读
            if (xunfeiPlayer != null) {
                xunfeiPlayer.speak(segments.get(currentIndex));
            }
            return;
        }
        // Stops any chunk still playing, with an onStop callback, before the new queue starts.
        stopCurrent();
        initEngine();
    }

    /**
     * Sends the chunk at currentIndex to the native engine. On a non-zero return the start is
     * cancelled and either the listener gets onStartFailed or speaking is cleared. On success it
     * secures audio focus, reports a group change and marks the player state.
     */
    private void startTts() {
        stopCurrent();
        // 开始播放
        int ret = nui.startTts("1", "", segments.get(currentIndex).getContent());
        if (ret != 0) {
            if (listener != null) {
                listener.onStartFailed();
                nui.cancelTts("");
            } else {
                nui.cancelTts("");
                if (isSpeaking()) {
                    setSpeaking(false);
                }
            }
        } else {
            // 播放成功，获取音频焦点
            if (focusHelper == null) {
                focusHelper = new AudioFocusManager();
                focusHelper.requestFocus(focusListener, context);
            } else {
                if (!focusHelper.isFocused()) {
                    if (getPlayerState() == 256 || getPlayerState() == 4096) {
                        focusHelper.requestFocus(focusListener, context);
                    }
                }
            }

            // 设置正在播放组的Group Title(组变化时)
            if (null != listener && sourceSegments.size() > 0) {
                // currentGroup starts at -1 after resetQueue, so the first chunk of a queue always
                // triggers onGroupStart.
                final int currentSegmentGroup = segments.get(currentIndex).getSegmentStart();
                if (currentGroup != currentSegmentGroup) {
                    currentGroup = currentSegmentGroup;
                    listener.onGroupStart(sourceSegments.get(currentSegmentGroup));
                }
            }

            ttsRunning = true;
            player.setPlayState(65536);
        }
    }

    /**
     * Empties both lists and resets the cursor; currentGroup goes to -1 so the next start reports
     * its group.
     */
    private void resetQueue() {
        currentIndex = 0;
        currentGroup = -1;
        segments.clear();
        sourceSegments.clear();
        currentSegment = null;
    }

    /**
     * Builds the JSON parameter string for tts_initialize; the Gson instance is created on first
     * use and reused.
     */
    private String buildTtsParams() {
        Map<String, String> params = new HashMap<>(6);
        params.put("app_key", appKey);
        params.put("token", TextUtils.isEmpty(token) ? accessToken : token);
        params.put("device_id", RecognizerUtils.getDeviceId());
        params.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
        params.put("workspace", CommonUtils.getModelPath(context));
        params.put("mode_type", "2");
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(params);
    }

    /**
     * Linear search for the first chunk of a group; returns -1 when no chunk has that
     * segmentStart, for example on an empty queue.
     */
    private int indexOfGroup(int group) {
        for (int i = 0; i < segments.size(); i++) {
            SpeechSegment segment = segments.get(i);
            if (segment.getSegmentStart() == group) {
                return i;
            }
        }
        return -1;
    }

    public TokenLoader getTokenLoader() {
        return tokenLoader;
    }

    /**
     * Binds LockService on the first successful call only; later calls, including those from
     * ensureInitialized after release, reuse that binding.
     */
    public void setUp(Context context) {
        this.context = context;

        if (!lockBound) {
            Intent lockIntent = new Intent(context, LockService.class);
            lockBound = context.bindService(lockIntent, lockConnection, Context.BIND_AUTO_CREATE);
        }

        // 优先尝试使用讯飞
        if (useXunfei && XunfeiSupport.isAvailable(this.context)) {
            xunfeiPlayer = new XunfeiSpeechEngine();
            xunfeiPlayer.login(context, xunfeiConfig);
            // Both engines report chunk completion into onSegmentFinished, which drives the queue
            // forward.
            xunfeiPlayer.setOnFinishListener(() -> SpeechSynthesizerManager.this.onSegmentFinished());
        } else {
            useXunfei = false;
            player = new AudioPlayer();
            player.setFinishListener(() -> SpeechSynthesizerManager.this.onSegmentFinished());
            nui = new NativeNui(Constants.ModeType.MODE_TTS);
        }
    }

    // 传入是否使用讯飞与讯飞配置标识
    public void setUpWithConfig(Context context, boolean preferXunfei, String configId) {
        this.useXunfei = preferXunfei;
        this.xunfeiConfig = configId;
        setUp(context);
    }

    public boolean isLockEnabled() {
        return lockEnabled;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    /**
     * Jumps to the first chunk of the next source segment. Example: with three sources and the
     * current chunk in group 2, group 3 is not below 3, so nothing happens.
     */
    public void playNext() {
        if (segments.isEmpty()) {
            return;
        }
        int currentGroup = segments.get(currentIndex).getSegmentStart();
        ++currentGroup;
        if (segments.size() > 0 && currentGroup < sourceSegments.size()) {
            if (currentGroup >= 0) {
                currentSegment = sourceSegments.get(currentGroup);
            }
            int index = indexOfGroup(currentGroup);
            if (index != -1) {
                currentIndex = index;
                // 重新开始播放当前索引项
                playCurrent(false);
            }
        }
    }

    public void pause() {
        if (useXunfei) {
            if (xunfeiPlayer != null && xunfeiPlayer.isSpeaking()) {
                xunfeiPlayer.pause();
            }
            return;
        }
        // Pauses synthesis and playback together so buffered audio and generation stay in step.
        nui.pauseTts();
        player.pause();
    }

    /**
     * Jumps to the first chunk of the previous source segment; in group 0 the target -1 fails the
     * check and nothing happens.
     */
    public void playPrevious() {
        if (segments.isEmpty()) {
            return;
        }
        int currentGroup = segments.get(currentIndex).getSegmentStart();
        --currentGroup;
        if (segments.size() > 0 && currentGroup >= 0) {
            if (currentGroup >= 0 && (sourceSegments != null)) {
                currentSegment = sourceSegments.get(currentGroup);
            }
            int index = indexOfGroup(currentGroup);
            if (index != -1) {
                currentIndex = index;
                // 重新开始播放当前索引项
                playCurrent(false);
            }
        }
    }

    /**
     * On the native path player and nui are nulled, which makes ensureInitialized run setUp again;
     * lockBound stays true, so the service is not bound again.
     */
    public void release() {
        if (useXunfei) {
            if (xunfeiPlayer != null) {
                xunfeiPlayer.stop();
                xunfeiPlayer.release();
            }
            return;
        }
        player.release();
        player = null;
        // 销毁合成引擎
        nui.tts_release();
        nui = null;

        if (isSpeaking()) {
            setSpeaking(false);
        }
    }

    public void abandonFocus() {
        if (focusHelper != null) {
            focusHelper.abandonFocus();
        }
    }

    /**
     * Returns whatever AudioFocusManager.requestFocus returns; the helper is created on demand.
     */
    public int requestFocus() {
        if (focusHelper == null) {
            focusHelper = new AudioFocusManager();
        }
        return focusHelper.requestFocus(focusListener, context);
    }

    /**
     * Rebuilds the engines after release using the stored context; throws IllegalArgumentException
     * if setUp never set one.
     */
    public void ensureInitialized() {
        if (player == null) {
            setUp(checkNotNull(context, "activity maybe null !!"));
        }
    }

    public void resume() {
        if (useXunfei) {
            if (xunfeiPlayer != null) {
                xunfeiPlayer.resume();
            }
            return;
        }
        // 优先重新获取音频焦点
        if (focusHelper != null) {
            if (!focusHelper.isFocused()) {
                focusHelper.requestFocus(focusListener, context);
            }
        }

        // 恢复合成
        nui.resumeTts();
        // 恢复播放
        player.resume();
    }

    /**
     * Both values must be non-empty for enqueueSegmentAndPlay and speakFrom to skip token loading.
     */
    public void setCredentials(String appKey, String token) {
        this.appKey = appKey;
        this.token = token;
    }

    /**
     * Zero or negative lengths are ignored; the new length applies only to segments split after
     * this call.
     */
    public void setMaxSegmentLength(int length) {
        if (length > 0) {
            maxSegmentLength = length;
        }
    }

    /**
     * Each lock setter stores its value and forwards it only if the binder is connected;
     * onServiceConnected pushes the stored values, so calling before or after binding gives the
     * same result.
     */
    public void setLockServiceClass(Class<?> lockServiceClass) {
        this.lockServiceClass = lockServiceClass;
        if (lockBinder != null) {
            lockBinder.setLaunchClass(lockServiceClass);
        }
    }

    public void setLockEnabled(boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
        if (lockBinder != null) {
            lockBinder.setLockEnabled(lockEnabled);
        }
    }

    public void setLockNotifyId(int lockNotifyId) {
        this.lockNotifyId = lockNotifyId;
        if (lockBinder != null) {
            lockBinder.setNotifyId(lockNotifyId);
        }
    }

    public void setTokenLoader(TokenLoader tokenLoader) {
        this.tokenLoader = tokenLoader;
    }

    public void enqueueSegmentAndPlay(SpeechSegment segment) {
        if (useXunfei) {
            // 讯飞无需鉴权token，直接入队播放
            enqueueSegment(segment);
            return;
        }
        // Playback starts at once only when both token and appKey are set; otherwise the token is
        // loaded first and playback starts in the callback. If the loader calls onFailed, the
        // listener gets onStartFailed; if it returns null, nothing is played and no listener
        // callback fires. A missing loader throws.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(appKey)) {
            TokenLoader loader = getTokenLoader();
            if (loader != null) {
                loader.loadToken(new TokenCallback() {
                    @Override
                    public void onTokenLoaded(AccessToken token) {
                        // A null token ends the request silently. With no appKey set, both appKey
                        // and token come from the loaded value; otherwise only the token does. The
                        // token field stays empty, so later calls load a token again unless
                        // setCredentials fills it.
                        if (token != null) {
                            if (TextUtils.isEmpty(appKey)) {
                                appKey = token.getAppKey();
                                accessToken = token.getToken();
                            } else {
                                accessToken = token.getToken();
                            }
                            enqueueSegment(segment);
                        }
                    }
                    @Override
                    public void onFailed() {
                        if (listener != null) {
                            listener.onStartFailed();
                        }
                    }
                });
            } else {
                throw new IllegalArgumentException("tokenLoader is null !");
            }
        } else {
            enqueueSegment(segment);
        }
    }

    /**
     * Same token flow as enqueueSegmentAndPlay, but plays a whole list from source index
     * startIndex.
     */
    public void speakFrom(List<SpeechSegment> segments, int startIndex) {
        if (useXunfei) {
            enqueueAndPlay(segments, startIndex);
            return;
        }
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(appKey)) {
            TokenLoader loader = getTokenLoader();
            if (loader != null) {
                loader.loadToken(new TokenCallback() {
                    @Override
                    public void onTokenLoaded(AccessToken token) {
                        if (token != null) {
                            if (TextUtils.isEmpty(appKey)) {
                                appKey = token.getAppKey();
                                accessToken = token.getToken();
                            } else {
                                accessToken = token.getToken();
                            }
                            enqueueAndPlay(segments, startIndex);
                        }
                    }
                    @Override
                    public void onFailed() {
                        if (listener != null) {
                            listener.onStartFailed();
                        }
                    }
                });
            } else {
                throw new IllegalArgumentException("tokenLoader is null !");
            }
        } else {
            enqueueAndPlay(segments, startIndex);
        }
    }

    public void stop() {
        if (useXunfei) {
            if (xunfeiPlayer != null) {
                xunfeiPlayer.stop();
            }
            return;
        }
        nui.cancelTts("");
        player.stopPlayback();
        if (isSpeaking()) {
            setSpeaking(false);
        }

        // 通知用户已经停止播放
        if (null != listener) {
            listener.onStop();
        }
    }

    /**
     * Like stop, but without the onStop callback.
     */
    public void stopPlayback() {
        if (useXunfei) {
            if (xunfeiPlayer != null) {
                xunfeiPlayer.stop();
            }
            return;
        }
        nui.cancelTts("");
        player.stopPlayback();
        if (isSpeaking()) {
            setSpeaking(false);
        }
    }

    /**
     * Adds segments after the queue without touching currentIndex or currentGroup. Their chunks
     * are numbered from 0 by splitSegments, so each group is shifted by the old source count.
     * Example: with 3 sources, appended groups 0 and 1 become 3 and 4.
     */
    public void appendSegments(List<SpeechSegment> segments) {
        if (this.segments != null && sourceSegments != null) {
            // 注意: append不能影响正在播放和当前索引值
            int groupOffset = sourceSegments.size();
            sourceSegments.addAll(segments);
            List<SpeechSegment> appended = splitSegments(segments);
            for (SpeechSegment segment : appended) {
                segment.setSegmentStart(segment.getSegmentStart() + groupOffset);
            }
            this.segments.addAll(appended);
        }
    }

    /**
     * When the alternative engine is in use, setUp must have created it first, since the listener
     * is passed to xunfeiPlayer.init.
     */
    public void setListener(SpeechListener listener) {
        if (useXunfei) {
            xunfeiPlayer.init(context, listener);
        }
        this.listener = listener;
    }

    /**
     * Inserts sources before groupIndex, which must be a valid index in both lists, then re-splits
     * the whole queue. When the insert lands at or before the playing group, both cursors move
     * past the new items. Example: playing group 2 at chunk 5, inserting one 250-character source
     * at group 1 with length 100 gives currentGroup 3 and currentIndex 8.
     */
    public void insertSegments(int groupIndex, List<SpeechSegment> segments) {
        if (segments != null && this.segments != null && sourceSegments != null) {
            if (groupIndex <= this.segments.size() - 1 && groupIndex <= sourceSegments.size() - 1 && groupIndex >= 0) {
                sourceSegments.addAll(groupIndex, segments);
                this.segments.clear();
                this.segments.addAll(splitSegments(sourceSegments));
                // 处理current的情况(索引值需要改变)
                if (groupIndex <= currentGroup) {
                    currentGroup += segments.size();
                    currentIndex += splitSegments(segments).size();
                }
            }
        }
    }

    /**
     * Reads the group from the current chunk rather than the currentGroup field; returns 0 on an
     * empty queue or out-of-range index.
     */
    public int getCurrentGroup() {
        if (segments.size() > 0 && currentIndex < segments.size()) {
            final SpeechSegment currentSegment = segments.get(currentIndex);
            return currentSegment.getSegmentStart();
        }
        return 0;
    }

    public SpeechSegment getCurrentSegment() {
        return currentSegment;
    }

    /**
     * Returns the live list, so changes made by the caller alter the queue.
     */
    public List<SpeechSegment> getSourceSegments() {
        return sourceSegments;
    }

    /**
     * Returns 0 once release has nulled the native player.
     */
    public int getPlayerState() {
        if (useXunfei) {
            return xunfeiPlayer.getState();
        }
        return player != null ? player.getPlayState() : 0;
    }

    public SpeechEngine getXunfeiPlayer() {
        return xunfeiPlayer;
    }

    /**
     * On connect, pushes the stored lock settings to the binder; disconnect leaves lockBinder as
     * it was.
     */
    private ServiceConnection lockConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null && service instanceof LockService.LockBinder) {
            lockBinder = (LockService.LockBinder) service;
            lockBinder.setLockEnabled(isLockEnabled());
            lockBinder.setNotifyId(lockNotifyId);
            if (lockServiceClass != null) {
                lockBinder.setLaunchClass(lockServiceClass);
            }
        }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * 监听音频焦点变化
     */
    AudioFocusManager.FocusCallback focusListener = new AudioFocusManager.FocusCallback() {
        @Override
        public void onFocusGain() {
            if (player != null && player.getPlayState() == 256) {
                resume(); // 播放
            }
            if (listener != null) {
                listener.onFocusChange(true);
            }
        }

        @Override
        public void onFocusLoss() {
            if (player != null && player.getPlayState() == 16) {
                pause(); // 暂停播放
            }
            if (listener != null) {
                listener.onFocusChange(false);
            }
        }

    };

    /**
     * Receives native engine events and audio. END and ERROR clear both running flags; ERROR also
     * hands the code and task id to the listener.
     */
    private class TtsEventCallback  implements INativeTtsCallback {
        @Override
        public void onTtsEventCallback(TtsEvent ttsEvent, String task_id, int ret_code) {
            switch (ttsEvent) {
                case TTS_EVENT_START:
                    break;
                case TTS_EVENT_END:
                    if (listener != null) {
                        listener.onSynthesisEnd();
                    }
                    ttsRunning = false;
                    if (isSpeaking()) {
                        setSpeaking(false);
                    }
                    break;
                case TTS_EVENT_PAUSE:
                    break;
                case TTS_EVENT_RESUME:
                    break;
                case TTS_EVENT_ERROR:
                    if (listener != null) {
                        listener.onError(ret_code, task_id);
                    }
                    ttsRunning = false;
                    if (isSpeaking()) {
                        setSpeaking(false);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTtsDataCallback(String info, int infoLen, byte[] data) {
            // The first audio bytes of a chunk mark playback as speaking; every buffer goes into
            // the player's queue in arrival order.
            if (!isSpeaking()) {
                setSpeaking(true);
            }
            player.enqueue(data);
        }

        @Override
        public void onTtsVolCallback(int vol) {

        }
    }
}
