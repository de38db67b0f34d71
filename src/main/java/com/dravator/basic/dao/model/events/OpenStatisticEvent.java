package com.dravator.basic.dao.model.events;

/**
 * The app-open statistic is to be reported (MainActivity hands it to its presenter).
 */
public class OpenStatisticEvent {
}
