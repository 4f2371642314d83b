/*
 * Percent bounds of each start stage, which chain without gaps: YCNN 0 to 10, meta data 10 to 15,
 * trans code 15 to 25, voice 25 to 30, SDK analyze 30 to 90, download 90 to 100. Also the shared
 * log TAG.
 */
@file:JvmName("DordaRexProjectKt")

package com.velbeno.gifshow.v3.editor.dordarex.logic

//起始和结束百分比
const val PERCENT_META_DATA_START = 10
const val PERCENT_META_DATA_END = 15

const val PERCENT_DOWNLOAD_START= 90
const val PERCENT_DOWNLOAD_END = 100

const val PERCENT_VOICE_DATA_START= 25
const val PERCENT_VOICE_DATA_END = 30

const val PERCENT_YCNN_DATA_START= 0
const val PERCENT_YCNN_DATA_END = 10

const val PERCENT_TRANS_CODE_START= 15
const val PERCENT_TRANS_CODE_END = 25

const val PERCENT_SDK_ANALYZE_START= 30
const val PERCENT_SDK_ANALYZE_END = 90

const val TAG = "DordaRexProject"
