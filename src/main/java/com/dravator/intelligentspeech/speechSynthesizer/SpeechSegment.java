/*
 * Holds one piece of text to be read aloud, with its timestamp, its title, and its start and end
 * within the whole text; it only stores and returns these values.
 */
package com.dravator.intelligentspeech.speechSynthesizer;

public class SpeechSegment {
    /**
     * 朗读文本的时间戳
     */
    private long timestamp;
    /**
     * 朗读文本的标题
     */
    private String title;
    /**
     * 朗读文本的内容
     */
    private String content;
    /**
     * 朗读文本在整个文本中的起点
     */
    private int segmentStart = 0;
    /**
     * 朗读文本在整个文本中的结束点
     */
    private int segmentEnd = 0;

    public SpeechSegment() {

    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSegmentStart() {
        return segmentStart;
    }

    public int getSegmentEnd() {
        return segmentEnd;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSegmentStart(int segmentStart) {
        this.segmentStart = segmentStart;
    }

    public void setSegmentEnd(int segmentEnd) {
        this.segmentEnd = segmentEnd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves segmentStart and segmentEnd at 0; set them with their setters when the piece lies
     * inside a longer text.
     */
    public SpeechSegment(long timestamp, String title, String content) {
        this.timestamp = timestamp;
        this.title = title;
        this.content = content;
    }
}
