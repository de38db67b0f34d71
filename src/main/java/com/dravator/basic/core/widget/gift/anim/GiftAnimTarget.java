/*
 * Exposes the View that an implementer supplies for gift animations to act on.
 */
package com.dravator.basic.core.widget.gift.anim;

import android.view.View;

public interface GiftAnimTarget {
    View getView();
}
