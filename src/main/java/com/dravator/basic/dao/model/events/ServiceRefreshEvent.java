package com.dravator.basic.dao.model.events;

/**
 * The service hall is to be reloaded
 */
public class ServiceRefreshEvent {
}
