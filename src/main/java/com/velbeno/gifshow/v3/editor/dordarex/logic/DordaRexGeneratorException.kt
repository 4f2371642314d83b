/*
 * Throwable carrying an error code, with the code's name as its message.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

class DordaRexGeneratorException(val mErrorCode: DordaRexErrorCode) :
    Throwable(mErrorCode.name)
