/*
 * A final class with no members.
 */
package com.dravator.module_uar.statistic;

public final class StatisticHelper {

}
