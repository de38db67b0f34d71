/*
 * Builds the fallback speech recognizer. It is a NuiRecognizer that loads its token through a
 * TokenProvider. The provider's callback installs one fixed AccessToken. The recognizer emits
 * intermediate results with punctuation and inverse text normalization, and voice detection is
 * off.
 */
package com.dravator.intelligentspeech.aWordRecognize.view;

import android.app.Activity;

import com.dravator.intelligentspeech.aWordRecognize.recognizer.NuiRecognizer;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.Recognizer;
import com.dravator.intelligentspeech.token.AccessToken;
import com.dravator.intelligentspeech.token.TokenCallback2;
import com.dravator.intelligentspeech.token.TokenConfigurer;
import com.dravator.intelligentspeech.token.TokenProvider;

public class DefaultRecognizerFactory implements RecognizerFactory {

    @Override
    public Recognizer createRecognizer(Activity activity) {

        TokenProvider<AccessToken> tokenProvider;
        // The callback gives the provider an AccessToken made from constant strings. The builder
        // below gets the same app key string, so keep the two in step.
        tokenProvider = new TokenProvider<>(activity, new TokenCallback2() {
            @Override
            public void configure(TokenConfigurer configurer) {
                AccessToken mAT = new AccessToken("YOUR_APP_KEY", "YOUR_ACCESS_TOKEN", 86400000L);
                configurer.setAccessToken(mAT);
            }
        });

        // Each call builds a new token provider and recognizer and caches nothing, so each caller
        // owns the instance it must release. The silence limits pass through to the builder as
        // 3000 for the start and 600 for the end.
        return new NuiRecognizer.Builder(activity)
                .setTokenLoader(tokenProvider)
                .setAppKey("YOUR_APP_KEY")
                .setEnableIntermediateResult(true)
                .setEnablePunctuationPrediction(true)
                .setEnableInverseTextNormalization(true)
                .setEnableVoiceDetection(false)
                .setMaxStartSilence(3000L)
                .setMaxEndSilence(600L)
                .build();
    }
}
