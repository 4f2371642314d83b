/*
 * TAG names NewFilterProcessor's log lines and begins its cache key strings.
 */
@file:JvmName("NewFilterProcessorKt")

package com.velbeno.gifshow.player.photos

const val SDK_PROCESSOR_TAG = "SDK_PROCESSOR_TAG"
const val TAG = "NewFilterProcessor"
