/*
 * Integer codes for the drag states idle, dragging, settling and fling, plus a source-only
 * annotation.
 */
package com.dravator.basic.core.widget.flow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface FlowDragConstants {
	int STATE_IDLE = 0;
	int STATE_DRAGGING = 1;
	int STATE_SETTLING = 2;
	int STATE_FLING = 3;

	@Retention(RetentionPolicy.SOURCE)
	@interface FlowDragStateDef {
	}
}
