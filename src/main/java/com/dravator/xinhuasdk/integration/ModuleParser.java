/*
 * Reads the app's own application meta-data from the package manager. Each entry whose value
 * equals "ConfigModule" becomes an instance of the class named by its key. Modules come back in
 * the order the bundle's key set yields them. A class that can't be found, has no accessible
 * no-argument constructor, or does not implement ConfigModule stops the whole parse with an
 * exception; it is not skipped.
 */
package com.dravator.xinhuasdk.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the ConfigModules of the app: every application meta-data whose value is "ConfigModule"
 * names a class, which is made with its no-argument constructor.
 */
public final class ModuleParser {
    private static final String MODULE_VALUE = "ConfigModule";

    private final Context context;

    public ModuleParser(Context context) {
        this.context = context;
    }

    public List<ConfigModule> parse() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    // Because equals is called on the constant, only string values can match;
                    // meta-data of other types is passed over.
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        modules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        return modules;
    }

    private static ConfigModule parseModule(String className) {
        try {
            // Checked reflection errors become an IllegalArgumentException naming the class, while
            // an object of the wrong type gets a RuntimeException.
            Object module = Class.forName(className).getDeclaredConstructor().newInstance();
            if (!(module instanceof ConfigModule)) {
                throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
            }
            return (ConfigModule) module;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unable to instantiate ConfigModule " + className, e);
        }
    }
}
