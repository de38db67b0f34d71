package com.dravator.basic.dao.model.events;

/**
 * A pai-pai was published
 */
public class PaiRefreshEvent {
}
