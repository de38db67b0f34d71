/*
 * An empty marker class that carries no data, only its type.
 */
package com.dravator.basic.dao.model.events;

public class AddCollectionEvent {
}
