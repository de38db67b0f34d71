package com.dravator.basic.dao.model.params.priralor;

/**
 * New question (JSON body)
 */
public class PriraLorAddQuestionParam {
}
