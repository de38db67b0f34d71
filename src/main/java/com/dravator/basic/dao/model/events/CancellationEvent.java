package com.dravator.basic.dao.model.events;

/**
 * The account was cancelled from a web page
 */
public class CancellationEvent {
}
