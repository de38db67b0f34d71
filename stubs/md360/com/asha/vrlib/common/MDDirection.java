// Stand-in for MD360Player's MDDirection: the layout of a two-eye source.
package com.asha.vrlib.common;

public enum MDDirection {
    HORIZONTAL, VERTICAL
}
