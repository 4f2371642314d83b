/*
 * Looks up the encode request stored under the given key in the data hub and returns the editor
 * project held in its SDK info.
 */
package app.publish.video

import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.encode.EncodeRequest
import com.velbeno.gifshow.util.OnceDataHub

// NOTE: 从编辑会话提取 Project 的辅助
object EditProjectLoader {
    fun loadProject(key: String): EditorSdk2.VideoEditorProject =
        OnceDataHub.getInstance()
            .getData(key, EncodeRequest::class.java)
            .mVideoEncodeSDKInfo.mProject
}
