package com.velbeno.gifshow.v3.editor.decoration.repo

const val OLD_TEXT_DRAFT_MAX_RESOURCE_WIDTH_HEIGHT = 10
const val TAG = "TextElementRepo"
/**
 * Action codes are plain ints compared by value, so each must stay unique. They are listed
 * alphabetically, not in numeric order.
 */
const val TEXT_ACTION_ADD = 4
const val TEXT_ACTION_ADD_SELECT = 3
const val TEXT_ACTION_CHANGE_ALL_FOR_RELOAD = 15
const val TEXT_ACTION_CHANGE_COMMON_DATA = 7
const val TEXT_ACTION_CHANGE_TEXT = 6
const val TEXT_ACTION_CHANGE_TEXT_FONT = 13
const val TEXT_ACTION_CHANGE_TEXT_FONT_UN_SELECT = 14
const val TEXT_ACTION_CHANGE_WITH_UN_SELECT = 5
const val TEXT_ACTION_INSERT_FOR_REPLACE = 12
const val TEXT_ACTION_REMOVE = 8
const val TEXT_ACTION_REMOVE_NOT_IMPACT_DRAFT = 10
const val TEXT_ACTION_REMOVE_NOT_UPDATE_UI = 9
const val TEXT_ACTION_REMOVE_WITH_REPLACE = 11
const val TEXT_ACTION_REPLACE = 1
const val TEXT_ACTION_REPLACE_SELECT = 0
