/*
 * Mutable holder passing one VodProgramBean, the program to switch playback to; the bean is stored
 * as given, not copied.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

/**
 * 播放切换
 */

public class ChangeVodProgramEvent {

    private VodProgramBean vodProgramBean;

    public ChangeVodProgramEvent(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }
}
