/*
 * Unchecked exception whose message is passed straight to RuntimeException.
 */
package com.kwai.music.plugin.exception

class DataCheckException(private val msg: String) : RuntimeException(msg)
