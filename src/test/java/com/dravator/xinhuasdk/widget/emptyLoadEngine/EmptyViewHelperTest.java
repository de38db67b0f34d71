/*
 * A plain View placed in a FrameLayout is wrapped by EmptyViewHelper, set up with no-data, error
 * and loading callbacks and a retry listener. The helper starts in the loading state, with its
 * load layout in the content's place and the content hidden. showNoData shows the given text.
 * showError replaces the no-data view, and a click on its container runs the retry listener once.
 * restore makes the content visible again and leaves one child in the layout.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyDataCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.ErrorCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.LoadingCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The helper wraps a content view and switches it between loading, no-data, error and content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class EmptyViewHelperTest {

    @Test
    public void switchesBetweenStates() {
        Context context = RuntimeEnvironment.getApplication();
        // The content needs a parent so that the helper can put its load layout into the content's
        // slot.
        FrameLayout parent = new FrameLayout(context);
        View content = new View(context);
        parent.addView(content);
        // A one-element array lets the lambda below change the count.
        int[] retries = {0};

        // The lambda passed to setCallbackBuilder acts as the retry listener: the click on the
        // error view raises the count to 1.
        EmptyViewHelper helper = EmptyViewHelper.builder()
                .setContext(content)
                .setNoDataCallback(new EmptyDataCallback())
                .setErrorCallback(new ErrorCallback())
                .setLoadingCallback(new LoadingCallback())
                .setDefaultState(EmptyViewHelper.STATE_LOADING)
                .setCallbackBuilder(v -> retries[0]++)
                .build();

        // The load layout now sits at index 0, where the content view was added.
        assertSame(helper.getLoadLayout(), parent.getChildAt(0));
        assertEquals(View.INVISIBLE, content.getVisibility());
        // getCurrentCallback returns the class of the active callback, so the loading state is
        // checked by class.
        assertEquals(LoadingCallback.class, helper.getLoadLayout().getCurrentCallback());

        helper.showNoData("nothing here");
        TextView noData = helper.getLoadLayout().findViewById(R.id.tvEmptyNoData);
        assertEquals("nothing here", noData.getText().toString());

        helper.showError("failed");
        // The no-data view is gone once the error shows, so only one state view is present at a
        // time.
        assertNull(helper.getLoadLayout().findViewById(R.id.tvEmptyNoData));
        View error = helper.getLoadLayout().findViewById(R.id.tvEmptyError);
        ((View) error.getParent()).performClick();
        assertEquals(1, retries[0]);

        helper.restore();
        assertEquals(View.VISIBLE, content.getVisibility());
        // A single child after three states shows that the state views are removed rather than
        // piled up.
        assertEquals(1, helper.getLoadLayout().getChildCount());
    }
}
