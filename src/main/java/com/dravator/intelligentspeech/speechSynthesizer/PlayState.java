/*
 * Play state codes shared by the speech player and its controls; each value is a different single
 * bit.
 */
package com.dravator.intelligentspeech.speechSynthesizer;

public class PlayState {
    public final static int STATE_IDLE = 0x1;
    public final static int STATE_PREPARING = 0x10000;
    public final static int STATE_PLAYING = 0x10;
    public final static int STATE_PAUSED =  0x100;
    public final static int STATE_STOPPED = 0x1000;
}
