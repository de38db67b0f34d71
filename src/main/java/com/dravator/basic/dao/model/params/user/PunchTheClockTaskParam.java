package com.dravator.basic.dao.model.params.user;

/**
 * Punch-the-clock tasks (JSON body)
 */
public class PunchTheClockTaskParam {
}
