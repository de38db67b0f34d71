// Stand-in for MD360Player's IMDProjectionFactory: makes the projection for a custom mode id.
package com.asha.vrlib.strategy.projection;

public interface IMDProjectionFactory {
    AbsProjectionStrategy createStrategy(int mode);
}
