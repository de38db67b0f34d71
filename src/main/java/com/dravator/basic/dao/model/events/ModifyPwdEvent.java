package com.dravator.basic.dao.model.events;

/**
 * The password was changed or set
 */
public class ModifyPwdEvent {
}
