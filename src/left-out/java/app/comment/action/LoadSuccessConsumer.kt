/*
 * Receives a loaded comment list from an RxJava stream and passes a mutable copy, with onDone, to
 * viewModel.onCommentsLoaded.
 */
package app.comment.action

import com.kwai.middleware.imp.model.Comment
import io.reactivex.functions.Consumer

class LoadSuccessConsumer(
    private val viewModel: DetailCommentViewModel,
    private val onDone: () -> Unit
) : Consumer<List<Comment>> {
    override fun accept(t: List<Comment>) {
        viewModel.onCommentsLoaded(t.toMutableList(), onDone)
    }
}
