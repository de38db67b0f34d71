package com.dravator.basic.core.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Placeholder page for a channel or tab that the app cannot show: a centred line of text naming
 * it ("暂无内容", or "unsupport" and the source type).
 */
@Route(path = "/core/TestFragment")
public class TestFragment extends Fragment {

    private static final String ARG_TEXT = "text";

    /** extras, when given, are added to the fragment's arguments. */
    public static TestFragment newInstance(String text, Bundle extras) {
        Bundle args = new Bundle();
        if (extras != null) {
            args.putAll(extras);
        }
        args.putString(ARG_TEXT, text);
        TestFragment fragment = new TestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(getArguments() == null ? null : getArguments().getString(ARG_TEXT));
        return textView;
    }
}
