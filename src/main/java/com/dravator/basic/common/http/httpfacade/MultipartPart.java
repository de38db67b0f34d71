package com.dravator.basic.common.http.httpfacade;

/**
 * One named value of a request: a string, a file, a list of paths or a progress listener.
 */
public class MultipartPart {

    public final String name;
    public final Object value;

    public MultipartPart(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
