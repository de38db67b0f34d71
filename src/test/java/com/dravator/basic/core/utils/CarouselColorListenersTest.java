/*
 * Checks that carousel colour events reach the single registered listener in dispatch order, and
 * how each of the two event constructors fills the colour and the state flag.
 */
package com.dravator.basic.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.dao.model.events.CarouselColorStateEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class CarouselColorListenersTest {

    /** A state-only event carries Integer.MAX_VALUE as colour, which the title bar reads as "no colour". */
    @Test
    public void stateEventCarriesNoColourAndColourEventKeepsItsColour() {
        List<CarouselColorStateEvent> seen = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        CarouselColorListeners.replaceListener(e -> {
            seen.add(e);
            return Unit.INSTANCE;
        });

        CarouselColorListeners.dispatchEvent(new CarouselColorStateEvent(true));
        CarouselColorListeners.dispatchEvent(new CarouselColorStateEvent(0xFF336699));
        // Cleared before the assertions run, so a failing assertion cannot leave this listener in
        // the static registry for later tests.
        CarouselColorListeners.clearListeners();

        assertEquals(Integer.MAX_VALUE, seen.get(0).getCarouselColor());
        assertTrue(seen.get(0).isNoWhiteState());
        assertEquals(0xFF336699, seen.get(1).getCarouselColor());
        assertFalse(seen.get(1).isNoWhiteState());
    }
}
