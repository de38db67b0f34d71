/*
 * Declares an empty final class with no fields or methods.
 */
package com.dravator.basic.common.helper.finger_login;

public final class FingerLoginDefaults {
}
