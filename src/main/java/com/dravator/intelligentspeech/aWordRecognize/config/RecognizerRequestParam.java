/*
 * Mutable settings for one recognizer session. NuiRecognizer.Builder fills it once in build(), and
 * NuiRecognizer reads it in two places: the app key and token go into the engine's init JSON, and
 * the four flags plus the customization and vocabulary IDs go into its config JSON. The object is
 * shared rather than copied, so a token loaded later in start() is written straight back into it.
 */
package com.dravator.intelligentspeech.aWordRecognize.config;

import com.dravator.intelligentspeech.token.TokenLoader;

public class RecognizerRequestParam {
    /**
     * Overwritten by the loaded token's app key, but only when that key is non-empty.
     */
    private String appKey;
    private String customizationId;
    private long maxEndSilence;
    private long maxStartSilence;
    /**
     * When empty, start() fetches a token through tokenLoader and stores it here with setToken
     * before initializing the engine.
     */
    private String token;
    /**
     * Needed only when token is empty; start() throws IllegalArgumentException if both are
     * missing.
     */
    private TokenLoader tokenLoader;
    private String vocabularyId;
    /**
     * These four flags are sent unchanged under the nls_config key of the engine's config JSON.
     */
    private boolean enableIntermediateResult;
    private boolean enableInverseTextNormalization;
    private boolean enablePunctuationPrediction;
    private boolean enableVoiceDetection;

    public String getAppKey() {
        return appKey;
    }

    public String getCustomizationId() {
        return customizationId;
    }

    public long getMaxEndSilence() {
        return maxEndSilence;
    }

    public long getMaxStartSilence() {
        return maxStartSilence;
    }

    public String getToken() {
        return token;
    }

    public TokenLoader getTokenLoader() {
        return tokenLoader;
    }

    public String getVocabularyId() {
        return vocabularyId;
    }

    public boolean isEnableIntermediateResult() {
        return enableIntermediateResult;
    }

    public boolean isEnableInverseTextNormalization() {
        return enableInverseTextNormalization;
    }

    public boolean isEnablePunctuationPrediction() {
        return enablePunctuationPrediction;
    }

    public boolean isEnableVoiceDetection() {
        return enableVoiceDetection;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCustomizationId(String customizationId) {
        this.customizationId = customizationId;
    }

    public void setEnableIntermediateResult(boolean enableIntermediateResult) {
        this.enableIntermediateResult = enableIntermediateResult;
    }

    public void setEnableInverseTextNormalization(boolean enableInverseTextNormalization) {
        this.enableInverseTextNormalization = enableInverseTextNormalization;
    }

    public void setEnablePunctuationPrediction(boolean enablePunctuationPrediction) {
        this.enablePunctuationPrediction = enablePunctuationPrediction;
    }

    public void setEnableVoiceDetection(boolean enableVoiceDetection) {
        this.enableVoiceDetection = enableVoiceDetection;
    }

    public void setMaxEndSilence(long maxEndSilence) {
        this.maxEndSilence = maxEndSilence;
    }

    public void setMaxStartSilence(long maxStartSilence) {
        this.maxStartSilence = maxStartSilence;
    }


    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenLoader(TokenLoader tokenLoader) {
        this.tokenLoader = tokenLoader;
    }

    public void setVocabularyId(String vocabularyId) {
        this.vocabularyId = vocabularyId;
    }
}
