package net.dravator.jssdk;

/**
 * Turns the result of a JS request into the javascript: url that hands it back to the page.
 */
public interface JsCallback2 {
    String getCallbackJsAction(Object object);
}
