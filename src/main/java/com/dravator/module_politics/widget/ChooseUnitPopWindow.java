package com.dravator.module_politics.widget;

import android.widget.PopupWindow;

/**
 * Popup for choosing the unit a question goes to. The ask screen keeps a field of this type but
 * chooses units through its options picker.
 */
public class ChooseUnitPopWindow extends PopupWindow {
}
