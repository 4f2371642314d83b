package app.interaction.action

import t.i.a_2

/**
 * Not a data class and has no fields, so each instance equals only itself.
 */
class PublishNoopAction : a_2
