package com.dravator.basic.dao.model.events;

/**
 * A praise of an action show changed
 */
public class ActionEvent {
}
