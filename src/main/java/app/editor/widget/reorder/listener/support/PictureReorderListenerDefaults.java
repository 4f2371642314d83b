package app.editor.widget.reorder.listener.support;

import com.velbeno.gifshow.v3.editor.reorder.PictureReorderListener;

import java.util.ArrayList;

/**
 * What a picture reorder listener does for the events it does not handle: nothing. The listener
 * and the event's arguments are never read.
 */
public final class PictureReorderListenerDefaults {
    private PictureReorderListenerDefaults() {
    }

    public static void onAddAssetSegmentList(PictureReorderListener listener, int startIndex, int segmentCount, ArrayList<Integer> segments) {
    }

    public static void onAttach(PictureReorderListener listener) {
    }

    public static void onDeleteAssetSegmentList(PictureReorderListener listener, int deleteIndex, int deleteCount, String segmentIdentifier) {
    }

    public static void onDiscard(PictureReorderListener listener) {
    }

    public static void onMoveAssetSegment(PictureReorderListener listener, int fromIndex, int toIndex) {
    }
}
