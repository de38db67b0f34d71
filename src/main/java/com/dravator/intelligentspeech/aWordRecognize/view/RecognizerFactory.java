/*
 * Lets an Activity obtain its Recognizer without knowing which implementation builds it.
 */
package com.dravator.intelligentspeech.aWordRecognize.view;

import android.app.Activity;

import com.dravator.intelligentspeech.aWordRecognize.recognizer.Recognizer;

public interface RecognizerFactory {
    Recognizer createRecognizer(Activity activity);
}
