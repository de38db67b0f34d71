// Stand-in for MD360Player's MD360DirectorFactory: makes the camera for each eye.
package com.asha.vrlib;

public abstract class MD360DirectorFactory {
    public abstract MD360Director createDirector(int index);
}
