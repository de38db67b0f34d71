package com.dravator.basic.dao.model.events

/**
 * @Description 点赞关注刷新事件
 */
class RefreshPraiseAttentionEvent {

}
