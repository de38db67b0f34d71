package com.dravator.basic.dao.model.events;

/**
 * A reservation was made
 */
public class SubsEvent {
}
