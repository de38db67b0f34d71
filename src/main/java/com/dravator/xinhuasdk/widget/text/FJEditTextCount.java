/*
 * Shows a text box with a live count of its characters below it. The layout is inflated from
 * FjEdittextCountBinding into this vertical LinearLayout, and a text watcher rewrites the count
 * after each edit.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dravator.xinhuasdk.databinding.FjEdittextCountBinding;

/**
 * A text box with the count of characters typed shown below it.
 */
public class FJEditTextCount extends LinearLayout {
    private final FjEdittextCountBinding binding;

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attached to this view, so the binding's children are stacked vertically inside it.
        binding = FjEdittextCountBinding.inflate(android.view.LayoutInflater.from(context), this, true);
        // The watcher fires only on changes, so the count starts as "0" by hand.
        binding.tvNum.setText("0");
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // length() counts UTF-16 chars, so a character outside the Basic Multilingual
                // Plane (an emoji, say) counts as 2.
                binding.tvNum.setText(String.valueOf(s.length()));
            }
        });
    }
}
