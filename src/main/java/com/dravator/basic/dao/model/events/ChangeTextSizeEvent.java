package com.dravator.basic.dao.model.events;

/**
 * The text size of web pages changed
 */
public class ChangeTextSizeEvent {
}
