// Stand-in for SmoothRefreshLayout's IIndicator: how far the content has been pulled.
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {
    int getCurrentPos();

    int getLastPos();

    boolean hasTouched();
}
