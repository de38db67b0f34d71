package com.dravator.basic.dao.model.events.priralor;

/**
 * The followed events changed
 */
public class EventFollowListChangeEvent {
}
