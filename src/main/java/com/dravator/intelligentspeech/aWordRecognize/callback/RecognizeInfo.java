package com.dravator.intelligentspeech.aWordRecognize.callback;

/**
 * One recognition result as the speech service sends it: a header and a payload with the text.
 */
public class RecognizeInfo {
    private HeaderInfo header;
    private Payload payload;

    public HeaderInfo getHeader() {
        return header;
    }

    public Payload getPayload() {
        return payload;
    }

    /** The recognized text so far. */
    public static class Payload {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
