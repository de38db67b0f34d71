// Stand-in for iFlytek MSC's SpeechError: an error code with its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int mErrorCode;
    private final String mDescription;

    public SpeechError(int errorCode, String description) {
        super(description);
        mErrorCode = errorCode;
        mDescription = description;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return mDescription;
    }

    public String getPlainDescription(boolean includeCode) {
        return includeCode ? mDescription + ".(错误码:" + mErrorCode + ")" : mDescription;
    }
}
