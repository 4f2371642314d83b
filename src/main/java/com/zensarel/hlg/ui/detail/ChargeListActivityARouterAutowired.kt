package com.zensarel.hlg.ui.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injector for ChargeListActivity's autowired field, as ARouter's processor writes it: the feed's
 * id from the extra "feed_item_id"; without extras the field keeps its value.
 */
class `ChargeListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as ChargeListActivity
        val extras = substitute.intent.extras
        substitute.feedItemId = if (extras == null) substitute.feedItemId
        else extras.getString("feed_item_id", substitute.feedItemId)
    }
}
