package app.comment.action

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for creating a [DetailCommentViewModel] instance.
 *
 * @param application The application instance.
 * @param targetId The id passed to the [DetailCommentViewModel].
 */
class CommentViewModelFactory(
    private val application: Application,
    private val targetId: String,
    private val subBiz: String = "video" // SUB BIZ: defaults to "video"
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast is unchecked. modelClass is ignored and a DetailCommentViewModel is always built,
     * so request only that class from this factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DetailCommentViewModel(application, targetId, subBiz) as T
    }
}
