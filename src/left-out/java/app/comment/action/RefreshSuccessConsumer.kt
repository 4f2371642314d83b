/*
 * Puts refreshed comments in front of those already held in viewModel.comments and passes the
 * merged list, with onDone, to onCommentsLoaded.
 */
package app.comment.action

import com.kwai.middleware.imp.model.Comment
import io.reactivex.functions.Consumer

class RefreshSuccessConsumer(
    private val viewModel: DetailCommentViewModel,
    private val onDone: () -> Unit
) : Consumer<List<Comment>> {
    override fun accept(t: List<Comment>) {
        val currentList = viewModel.comments.value?.toMutableList() ?: mutableListOf()
        // Current [c, d] plus refreshed [a, b] gives [a, b, c, d].
        currentList.addAll(0, t.toList())
        viewModel.onCommentsLoaded(currentList, onDone)
    }
}
