package com.dravator.basic.dao.model.params.priralor;

import com.dravator.basic.dao.model.response.priralor.PriraLorUploadFileData;

import java.util.List;

/**
 * New question (JSON body): its type, area, department chain ("a,b,c" from the top level down),
 * text and the files uploaded for it, as uploadFile/uploadVideoFile answered them.
 */
public class PriraLorAddQuestionParam {
    private String questionType;
    private String areaId;
    private String deptId;
    private String content;
    private List<PriraLorUploadFileData> attachmentList;

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachmentList(List<PriraLorUploadFileData> attachmentList) {
        this.attachmentList = attachmentList;
    }
}
