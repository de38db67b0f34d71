/*
 * A process-wide singleton that maps integer ids to ModuleInfo entries and tracks a primary id and
 * a secondary id, where 0 means unset. The setters accept only ids already added, so addModule
 * must come first. getVisibleModule returns a copy of the primary entry, with the secondary
 * entry's channel and group laid over it.
 */
package com.dravator.module_uar.statistic;

import android.util.Log;

import java.util.HashMap;

public class VisibleModuleRegistry {
    private HashMap<Integer, ModuleInfo> modules;
    private int primaryModuleId = 0;
    private int secondaryModuleId = 0;
    private static final VisibleModuleRegistry instance = new VisibleModuleRegistry();

    private VisibleModuleRegistry() {

        modules = new HashMap<>();
    }

    public static VisibleModuleRegistry getInstance() {
        return instance;
    }


    public void addModule(int moduleId, ModuleInfo module) {
        modules.put(moduleId, module);
    }

    public void clearModules() {
        modules.clear();
    }

    public ModuleInfo getVisibleModule() {
        ModuleInfo visibleModule = null;
        // Example: primary 5 maps to {A, G1, C1} and secondary 7 maps to {B, G2, C2}, so the
        // result is {A, G2, C2}. If the primary entry was removed, null is returned without a log.
        if (primaryModuleId != 0) {
            visibleModule = modules.get(primaryModuleId);
            if (visibleModule != null) {
                visibleModule = visibleModule.clone();
                if (secondaryModuleId != 0) {
                    // the secondary module's channel and group take precedence
                    ModuleInfo secondaryModule = modules.get(secondaryModuleId);
                    if (secondaryModule != null) {
                        // A null channel or group on the secondary entry still overwrites the
                        // primary's value.
                        visibleModule.setChannelId(secondaryModule.getChannelId());
                        visibleModule.setGroupName(secondaryModule.getGroupName());
                    }
                }
            }
        } else {
            Log.d("statistic", "getVisibleModule: visibleModule == null");
        }
        return visibleModule;
    }

    /**
     * Does not reset either tracked id. A removed secondary is skipped, but a removed primary
     * makes getVisibleModule return null.
     */
    public void removeModule(int moduleId) {
        modules.remove(moduleId);
    }

    public void clearSecondaryModule() {
        secondaryModuleId = 0;
    }

    public void setSecondaryModule(int moduleId) {
        if (modules.get(moduleId) != null) {
            secondaryModuleId = moduleId;
        }
    }

    public void setPrimaryModule(int moduleId) {
        if (modules.get(moduleId) != null) {
            primaryModuleId = moduleId;
        }
    }
}
