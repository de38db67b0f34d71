package com.dravator.basic.dao.model.params.user;

/**
 * Progress of a task (JSON body)
 */
public class UploadTaskRateParam {
}
