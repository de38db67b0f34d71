/*
 * Selectable leaf option holding a name, a key and a checked flag. SecondNodeProvider reads the
 * flag to draw the tick and flips it on click.
 */
package com.dravator.material.adapter;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Leaf option with a display name, key and checked flag. getChildNode() returns null, where FirstNode returns
 * its children list.
 */
public class SecondNode extends com.chad.library.adapter.base.entity.node.BaseNode {

    private String name;
    private String key;
    /**
     * Starts unchecked. SecondNodeProvider's full bind treats any checked node as the current
     * selection, so setting this before display preselects the node.
     */
    private boolean checked = false;

    public SecondNode(String name, String key){
        this.name = name;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getName() {
        return name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Nullable
    @Override
    public List<com.chad.library.adapter.base.entity.node.BaseNode> getChildNode() {
        return null;
    }
}
