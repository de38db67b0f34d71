package com.dravator.basic.dao.model.params.priralor;

/**
 * Follows (1) or unfollows (0) an event (JSON body)
 */
public class PriraLorEventFollowParam {

    private int follow;
    private String eventId;

    public PriraLorEventFollowParam(int follow, String eventId) {
        this.follow = follow;
        this.eventId = eventId;
    }
}
