/*
 * Handles refresh failures exactly like load failures, passing the throwable and onDone to
 * viewModel.onLoadError.
 */
package app.comment.action

import io.reactivex.functions.Consumer

class RefreshErrorConsumer(
    private val viewModel: DetailCommentViewModel,
    private val onDone: () -> Unit
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.onLoadError(t, onDone)
    }
}
