/*
 * Plain holder of init values. Callers set the access id, the signature and the duid, and the
 * device name and type are fixed when the object is built.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Build;

public class PriraLorInitParam {

    private String accessId;
    private String signature;
    private String duid;
    /**
     * The manufacturer and model joined by a space, read once at construction.
     */
    private final String dname = Build.MANUFACTURER + " " + Build.MODEL;
    private final String dtype = "Android";

    public String getAccessId() {
        return accessId;
    }

    public String getDname() {
        return dname;
    }

    public String getDtype() {
        return dtype;
    }

    public String getDuid() {
        return duid;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
