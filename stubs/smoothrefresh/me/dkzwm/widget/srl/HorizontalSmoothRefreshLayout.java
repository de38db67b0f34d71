// Stand-in for SmoothRefreshLayout's horizontal extension: pulled sideways; the footer sits at the end.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import me.dkzwm.widget.srl.extra.IRefreshView;

public class HorizontalSmoothRefreshLayout extends SmoothRefreshLayout {

    public HorizontalSmoothRefreshLayout(Context context) {
        super(context);
    }

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int footerGravity(IRefreshView<?> view) {
        // Only the gravity places the header at the start and the footer at the end; as in the
        // parent stub, no view is offset while pulled.
        return view.getType() == IRefreshView.TYPE_HEADER ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.END | Gravity.CENTER_VERTICAL;
    }

    @Override
    protected float axis(MotionEvent ev) {
        return ev.getX();
    }

    @Override
    protected boolean canChildScroll(View content, int direction) {
        return content != null && content.canScrollHorizontally(direction);
    }
}
