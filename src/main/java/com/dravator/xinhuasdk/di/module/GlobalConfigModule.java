package com.dravator.xinhuasdk.di.module;

import dagger.Module;

/**
 * The options the ConfigModules write in AppDelegate.buildGlobalConfig; none of them sets one.
 */
@Module
public class GlobalConfigModule {

    private GlobalConfigModule(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
