/*
 * Stateless check on loaded meta data: an empty string becomes an error carrying NO_META_DATA, and
 * any other string passes through unchanged.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import io.reactivex.Observable
import io.reactivex.functions.Function

object DordaRexStartCheckMetaData : Function<String, Observable<String>> {
    @Throws(Exception::class)
    override fun apply(it: String): Observable<String> {
        return if (it.isEmpty()) {
            Observable.error(DordaRexGeneratorException(DordaRexErrorCode.NO_META_DATA))
        } else {
            Observable.just(it)
        }
    }
}
