/*
 * Sets up the comment module by keeping the config, initializing CommentManager and registering a
 * factory. Every getApiService call on that factory builds a new CommentApiServiceImpl whose
 * subBiz is the requested bizName.
 */
package com.kwai.middleware.impnet

import com.kwai.middleware.imp.CommentConfig
import com.kwai.middleware.imp.CommentManager
import com.kwai.middleware.imp.CommentServiceFactory

object CommentNetManager {

    var mInitConfig: CommentConfig? = null

    /**
     * 初始化方法
     */
    fun init(initConfig: CommentConfig) {
        mInitConfig = initConfig
        CommentManager.init(initConfig)
        CommentManager.register(
            object : CommentServiceFactory {
                override fun getApiService(bizName: String): CommentApiServiceImpl {
                    return object : CommentApiServiceImpl() {
                        override fun getSubBiz(): String = bizName
                    }
                }
            }
        )
    }
}
