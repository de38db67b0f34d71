package com.dravator.basic.dao.model.events;

/**
 * The user bound a street
 */
public class BindStreetEvent {
}
