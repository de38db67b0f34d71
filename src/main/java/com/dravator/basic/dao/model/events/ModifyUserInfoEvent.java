package com.dravator.basic.dao.model.events;

/**
 * The user info was changed
 */
public class ModifyUserInfoEvent {
}
