/*
 * Media kinds; XYVerticalVideoPlayer prefixes play tags with the constant's name.
 */
package com.dravator.basic.core.widget.media;

public enum MediaType2 {
    video,
    audio,
    rftMedia,
    voice,
    record
}
