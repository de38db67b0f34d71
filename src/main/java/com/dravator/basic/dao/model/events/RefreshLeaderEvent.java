package com.dravator.basic.dao.model.events;

/**
 * The leaders list was refreshed
 */
public class RefreshLeaderEvent {
}
