package com.dravator.basic.dao.model.events;

/**
 * The pay password was set
 */
public class PaySettingPasswordEvent {
}
