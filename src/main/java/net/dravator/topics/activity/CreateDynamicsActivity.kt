package net.dravator.topics.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The post editor as the circle tab's publish button opens it, with PLATE_CODE shenbian.
 */
@Route(path = "/topics/CreateDynamicsActivity")
class CreateDynamicsActivity : ReleaseActivity()
