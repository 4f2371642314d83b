/*
 * Abstract subclass of CommentInputItem that adds no members of its own.
 */
package app.comment.ui

abstract class DetailViewBaseD : CommentInputItem()
