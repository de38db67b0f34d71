/*
 * Binds the search screen's keyword field, clear icon and search button from a source tree into
 * SearchBaseSubsActivity, routing clicks on the icon and the button to its onViewClicked. unbind
 * clears the three fields and both listeners, and throws on a second call because the target is
 * nulled first.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;

/**
 * SearchBaseSubsActivity 视图绑定
 *
 */
public class SearchBaseSubsActivity_ViewBinding implements Unbinder {
    private SearchBaseSubsActivity target;

    /**
     * The two clickable views, held so unbind can detach their listeners.
     */
    private View clearView;
    private View searchView;

    @UiThread
    public SearchBaseSubsActivity_ViewBinding(SearchBaseSubsActivity target) {
        // Searches for each id under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchBaseSubsActivity_ViewBinding(final SearchBaseSubsActivity target, View source) {
        this.target = target;

        View view;
        // The keyword field gets no listener here; the activity sets its watcher and editor
        // action.
        target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'etSearchkey'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        clearView = view;
        // Debounced clicks: a second tap before the listener's reset runs is ignored, so a fast
        // double tap on clear resets the field once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        // The local copy and the nulling make a repeated unbind fail with IllegalStateException.
        SearchBaseSubsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearchkey = null;
        target.ivClear = null;
        target.tvSearch = null;

        // Detaching both listeners removes the views' references to the activity.
        clearView.setOnClickListener(null);
        clearView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
