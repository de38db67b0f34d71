// Stand-in for Android-PickerView's CustomListener: a custom layout was inflated; bind its views.
package com.bigkoo.pickerview.listener;

public interface CustomListener {
    void customLayout(android.view.View v);
}
