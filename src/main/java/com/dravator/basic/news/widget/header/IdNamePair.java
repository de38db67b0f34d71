/*
 * Mutable holder pairing an integer id with a name string, read and replaced through plain getters
 * and setters, with no validation.
 */
package com.dravator.basic.news.widget.header;

public class IdNamePair {
    int id;
    String name;

    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
