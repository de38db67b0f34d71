package com.dravator.basic.dao.model.events;

/**
 * A photo was long-clicked
 */
public class PhotoLongClickEvent {
}
