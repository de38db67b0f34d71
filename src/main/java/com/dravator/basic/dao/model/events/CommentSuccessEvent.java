package com.dravator.basic.dao.model.events;

/**
 * A live comment was sent
 */
public class CommentSuccessEvent {
}
