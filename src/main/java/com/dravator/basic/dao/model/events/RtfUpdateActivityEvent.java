package com.dravator.basic.dao.model.events;

/**
 * The radio/TV chat asks its page to update
 */
public class RtfUpdateActivityEvent {
}
