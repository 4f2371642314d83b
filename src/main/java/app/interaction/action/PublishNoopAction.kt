/*
 * A rekotlin Action with no fields, so its type alone is the message.
 */
package app.interaction.action

import org.rekotlin.Action

class PublishNoopAction : Action
