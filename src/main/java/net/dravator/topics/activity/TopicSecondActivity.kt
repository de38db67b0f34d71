package net.dravator.topics.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The topic page that the hot topics list opens with the topic's id and post type (KEY_ID,
 * KEY_TYPE): the topic detail screen under this route.
 */
@Route(path = "/topics/TopicSecondActivity")
class TopicSecondActivity : TopicDetailActivity()
