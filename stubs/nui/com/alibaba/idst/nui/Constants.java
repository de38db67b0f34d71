// Stand-in for Alibaba NUI's Constants: the SDK's enums and return codes.
package com.alibaba.idst.nui;

public class Constants {
    public static final int NuiResultCodeSuccess = 0;

    public enum NuiEvent {
        EVENT_VAD_START, EVENT_VAD_TIMEOUT, EVENT_VAD_END, EVENT_WUW, EVENT_WUW_TRUSTED,
        EVENT_WUW_CONFIRMED, EVENT_WUW_REJECTED, EVENT_WUW_END, EVENT_ASR_PARTIAL_RESULT,
        EVENT_ASR_RESULT, EVENT_ASR_ERROR, EVENT_DIALOG_ACTION, EVENT_DIALOG_EX,
        EVENT_SENTENCE_START, EVENT_SENTENCE_END, EVENT_SENTENCE_SEMANTICS, EVENT_TRANSCRIBER_COMPLETE
    }

    public enum AudioState {
        STATE_OPEN, STATE_PAUSE, STATE_CLOSE
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR, LOG_LEVEL_NONE
    }

    public enum VadMode {
        TYPE_P2T, TYPE_VAD, TYPE_KWS, TYPE_CMD
    }

    public enum NuiVprEvent {
        VPR_EVENT_REGISTER_START, VPR_EVENT_REGISTER_END, VPR_EVENT_IDENTIFY_START, VPR_EVENT_IDENTIFY_END
    }

    public enum ModeType {
        MODE_DIALOG, MODE_TTS, MODE_FULL_DUPLEX
    }
}
