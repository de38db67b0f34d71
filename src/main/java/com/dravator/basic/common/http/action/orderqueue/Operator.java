/*
 * One step of an ordered chain: it maps an input T to an output R.
 */
package com.dravator.basic.common.http.action.orderqueue;

public interface Operator<T, R> {
  R apply(T t);
}
