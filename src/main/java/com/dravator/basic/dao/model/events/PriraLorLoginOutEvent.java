package com.dravator.basic.dao.model.events;

/**
 * The member logged out of the question service
 */
public class PriraLorLoginOutEvent {
}
