package com.dravator.basic.dao.model.events;

/**
 * A photo of a gallery was clicked
 */
public class PhotoClickEvent {
}
