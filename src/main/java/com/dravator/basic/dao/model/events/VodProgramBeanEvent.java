/*
 * Wraps the chosen VodProgramBean, set once by the constructor; getVodProgramBean returns the same
 * reference the sender passed in.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

/**
 * A vod programme was chosen
 */
public class VodProgramBeanEvent {

    private VodProgramBean vodProgramBean;

    public VodProgramBeanEvent(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }
}
