/*
 * Interface fields, implicitly public static final, naming red and blue theme colour keys.
 */
package app.common;

public interface ThemeColorKeys {

    String redColor = "redcolor";
    String redWhiteColor = "redwhitecolor";

    String blueColor = "bluecolor";
    String blueWhiteColor = "bluewhitecolor";
}
