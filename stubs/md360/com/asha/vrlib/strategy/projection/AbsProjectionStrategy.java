// Stand-in for MD360Player's AbsProjectionStrategy: how a video frame maps onto the sphere.
package com.asha.vrlib.strategy.projection;

public abstract class AbsProjectionStrategy {
}
