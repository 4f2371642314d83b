/*
 * Copies a nano-protobuf editor project by serializing it and merging the bytes into a new
 * instance. It then resets projectId to 0 and applies the requested output width and height.
 */
package app.timeline.cache;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import androidx.annotation.NonNull;

public final class TimeLineUtils
{
  @NonNull
  public static EditorSdk2.VideoEditorProject copyProjectWithSize(@NonNull EditorSdk2.VideoEditorProject project, int projectOutputWidth, int projectOutputHeight)
  {
    try
    {
      long startTime = System.currentTimeMillis();
      byte[] bytes = MessageNano.toByteArray(project);
      EditorSdk2.VideoEditorProject copy = new EditorSdk2.VideoEditorProject();
      MessageNano.mergeFrom(copy, bytes);
      copy.projectId = 0L;
      copy.projectOutputWidth = projectOutputWidth;
      copy.projectOutputHeight = projectOutputHeight;
      Log.i("TimeLineUtils", "copyAndSet: time line cost " + Utils.since(startTime));
      return copy;
    }
    catch (InvalidProtocolBufferNanoException e)
    {
      // On a parse failure the original project is returned unchanged rather than a copy, so the
      // caller shares it and keeps its old output size.
      Log.e("TimeLineUtils", "copy: ", e);
      return project;
    }
  }
}
