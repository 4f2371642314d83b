/*
 * Implements CommentConfig without overriding anything, so every member keeps the interface's own
 * implementation.
 */
package app.init.tasks

import com.kwai.middleware.imp.CommentConfig

class CommentConfigImpl : CommentConfig
