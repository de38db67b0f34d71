package com.dravator.basic.dao.model.events;

/**
 * The live chat is to be reloaded
 */
public class LiveChatRefreshEvent {
}
