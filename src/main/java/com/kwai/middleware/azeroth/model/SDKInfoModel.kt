/*
 * Holds a single top-level const string that is inlined wherever it is referenced.
 */
package com.kwai.middleware.azeroth.model

const val CHECKER_TOKEN = "ChhjYXMuaW5mcmEucGFzc3BvcnQuYWRtaW4SIOegp/DiXNnBGs9cyuEF1fLwVaCAvP9D6enH/xzJNSZvGhKdckr5nP2FKGfTRAWPUCrYE9YoBTAB"
