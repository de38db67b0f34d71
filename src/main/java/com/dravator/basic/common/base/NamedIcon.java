/*
 * Describes something that has a name and an icon, both given as strings.
 */
package com.dravator.basic.common.base;

public interface NamedIcon {

    String getName();

    String getIcon();
}
