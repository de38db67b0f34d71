package com.dravator.basic.core.widget.flow;

/**
 * The flow layout of chip lists: FlowDragLayoutManager with its default one pixel spacing.
 */
public class FlowLayoutManager extends FlowDragLayoutManager {
}
