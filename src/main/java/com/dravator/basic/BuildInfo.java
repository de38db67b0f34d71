/*
 * Constants that describe this build: a non-debug release with its application id, flavor, version
 * code and version name.
 */
package com.dravator.basic;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "net.dravator.qdnz";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "qdnPrefecture_jxqdn";
    public static final int VERSION_CODE = 354;
    public static final String VERSION_NAME = "1.0.1";
}
