/*
 * A unit of work whose call method returns a result of type R.
 */
package com.dravator.basic.common.http.action.concqueue;

public interface ConcurrentTask<R> {
    R call();
}
