/*
 * Process-wide registry that passes carousel color events to Kotlin function listeners held in one
 * static list. The list is created on the first add or replace, so dispatching before any
 * registration does nothing. Listeners run in the order they were added, on the caller's thread.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.dao.model.events.CarouselColorStateEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CarouselColorListeners {

    /**
     * Duplicates are kept, so a listener added twice runs twice for each event.
     */
    private static List<Function1<CarouselColorStateEvent, Unit>> listeners;

    public static void addListener(Function1<CarouselColorStateEvent, Unit> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public static void clearListeners() {
        if (listeners != null)
            listeners.clear();
    }

    public static void dispatchEvent(CarouselColorStateEvent carouselColorStateEvent) {
        if (listeners == null) {
            return;
        }
        // Listeners must not add or clear listeners while this loop runs, or the ArrayList
        // iterator throws ConcurrentModificationException.
        for (Function1<CarouselColorStateEvent, Unit> listener : listeners) {
            listener.invoke(carouselColorStateEvent);
        }
    }

    /**
     * Afterwards the list holds exactly one listener, the given one.
     */
    public static void replaceListener(Function1<CarouselColorStateEvent, Unit> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        } else {
            listeners.clear();
        }
        listeners.add(listener);
    }
}
