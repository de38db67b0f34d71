/*
 * Holds a module code and an optional group name and channel id. VisibleModuleRegistry stores
 * these objects, copies them and merges them.
 */
package com.dravator.module_uar.statistic;

public class ModuleInfo {

    /**
     * These fields are package-private, so classes in this package can read them without the
     * accessors.
     */
    String moduleCode;
    String groupName;
    String channelId;

    /**
     * Leaves groupName and channelId null.
     */
    public ModuleInfo(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public ModuleInfo(String moduleCode, String groupName, String channelId) {
        this.moduleCode = moduleCode;
        this.groupName = groupName;
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return "Module{" +
                "moduleCode='" + moduleCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", channelId='" + channelId + '\'' +
                '}';
    }

    public String getChannelId() {
        return channelId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    /**
     * Builds a new instance from the three fields without calling super.clone. This lets
     * VisibleModuleRegistry overwrite the channel and group on the copy while the stored entry
     * stays unchanged.
     */
    @Override
    protected ModuleInfo clone() {
        return new ModuleInfo(moduleCode, groupName, channelId);
    }
}
