package com.dravator.module_uar.bean.param;

/**
 * Request for the label list.
 */
public class GetLabelListParams {
}
