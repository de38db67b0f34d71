package com.dravator.basic.dao.model.events;

/**
 * The followed media accounts changed
 */
public class FollowListChangeEvent {
}
