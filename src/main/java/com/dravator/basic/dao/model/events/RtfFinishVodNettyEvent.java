package com.dravator.basic.dao.model.events;

/**
 * A radio/TV vod page closes its chat connection
 */
public class RtfFinishVodNettyEvent {
}
