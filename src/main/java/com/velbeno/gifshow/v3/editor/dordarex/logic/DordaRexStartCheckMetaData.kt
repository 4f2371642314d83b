package com.velbeno.gifshow.v3.editor.dordarex.logic

import io.reactivex.Observable as q_2
import io.reactivex.functions.Function as o_2

object DordaRexStartCheckMetaData : o_2<String, q_2<String>> {
    @Throws(Exception::class)
    override fun apply(it: String): q_2<String> {
        // An empty meta data string fails the chain with NO_META_DATA.
        return if (it.isEmpty()) {
            q_2.error(DordaRexGeneratorException(DordaRexErrorCode.NO_META_DATA))
        } else {
            q_2.just(it)
        }
    }
}
