package com.dravator.basic.dao.model.events

/**
 * @describe: 事件基础模型
 */
open class Event {
}
