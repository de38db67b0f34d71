/*
 * Declares the calls for a screen that shows a media application's audit state: the audit status,
 * the media detail and the list of apply records. Each of the three requests answers through its
 * own handler, and each handler takes a distinct type.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.GetApplyRecordParams;
import com.dravator.basic.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the RCGetAuditStatus screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface RCGetAuditStatusWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * getAuditStatus takes the shared CommonParams type, while getMediaDetail and
         * getApplyRecord each take their own params class.
         */
        void getAuditStatus(CommonParams newCommonParams);
        void getMediaDetail(RegisterMediaDetailParams params);
        void getApplyRecord(GetApplyRecordParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * The handlers pair by name: AuditStatusBean with getAuditStatus, ApplyRecordListBean with
         * getApplyRecord, and MediaDetailBean with getMediaDetail.
         */
        void handleGetAuditStatus(AuditStatusBean bean);
        void handleApplyRecord(ApplyRecordListBean response);
        void handleMediaDetail(MediaDetailBean response);
    }
}
