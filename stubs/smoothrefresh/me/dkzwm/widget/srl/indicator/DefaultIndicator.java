// Stand-in for SmoothRefreshLayout's DefaultIndicator: the pull position and touch state.
package me.dkzwm.widget.srl.indicator;

public class DefaultIndicator implements IIndicator {
    int currentPos;
    int lastPos;
    boolean touched;

    @Override
    public int getCurrentPos() {
        return currentPos;
    }

    @Override
    public int getLastPos() {
        return lastPos;
    }

    @Override
    public boolean hasTouched() {
        return touched;
    }

    public void setCurrentPos(int pos) {
        lastPos = currentPos;
        currentPos = pos;
    }

    public void setTouched(boolean touched) {
        this.touched = touched;
    }
}
