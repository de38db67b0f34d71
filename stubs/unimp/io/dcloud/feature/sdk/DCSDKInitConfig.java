// Stand-in for DCloud uniMP's DCSDKInitConfig: the SDK's start settings.
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder gathers start settings and build() copies each into final fields; capsule and background
 * default to true, action-sheet items to an empty list, fonts to null. Only capsule, items and
 * background have getters.
 */
public class DCSDKInitConfig {
    private final boolean capsule;
    private final String menuDefFontSize;
    private final String menuDefFontColor;
    private final String menuDefFontWeight;
    private final List<MenuActionSheetItem> menuActionSheetItems;
    private final boolean enableBackground;

    private DCSDKInitConfig(Builder builder) {
        capsule = builder.capsule;
        menuDefFontSize = builder.menuDefFontSize;
        menuDefFontColor = builder.menuDefFontColor;
        menuDefFontWeight = builder.menuDefFontWeight;
        menuActionSheetItems = builder.menuActionSheetItems;
        enableBackground = builder.enableBackground;
    }

    public boolean isCapsule() {
        return capsule;
    }

    public List<MenuActionSheetItem> getMenuActionSheetItems() {
        return menuActionSheetItems;
    }

    public boolean isEnableBackground() {
        return enableBackground;
    }

    public static class Builder {
        private boolean capsule = true;
        private String menuDefFontSize;
        private String menuDefFontColor;
        private String menuDefFontWeight;
        private List<MenuActionSheetItem> menuActionSheetItems = new ArrayList<>();
        private boolean enableBackground = true;

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            menuDefFontSize = size;
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            menuDefFontColor = color;
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            menuDefFontWeight = weight;
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            menuActionSheetItems = items;
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            enableBackground = enable;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
