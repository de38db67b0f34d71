package com.dravator.basic.dao.model.events;

/**
 * A member logged in to the question service
 */
public class PriraLorLoginInEvent {
}
