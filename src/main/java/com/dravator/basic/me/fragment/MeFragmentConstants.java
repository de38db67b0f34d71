/*
 * Declares an empty final class in the fragment package, with no members.
 */
package com.dravator.basic.me.fragment;

public final class MeFragmentConstants {
}
