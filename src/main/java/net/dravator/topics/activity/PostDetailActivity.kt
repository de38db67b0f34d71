package net.dravator.topics.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The post detail of sites without the extended features: the same screen, extras and results as
 * ScPostDetailActivity under its own route.
 */
@Route(path = "/topics/PostDetailActivity")
class PostDetailActivity : ScPostDetailActivity()
