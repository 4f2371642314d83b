/*
 * Shows a list of hot-word strings as tappable tags: each row is inflated from list_item_hot_word
 * and bound by its own HotWordPresenter. The presenter sets the text and sends taps, with the
 * row's position and word, to the CommentHotWordsListener. In colorful mode it also picks a
 * background from a shared five-entry table and applies a colorful text color. The adapter reports
 * a position to the same listener the first time its view is attached while a listener is set, and
 * keeps reported positions in boundPositions.
 */
package app.editor.listener;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment.CommentHotWordsListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.ViewBindUtils;

import com.zensarel.hlg.R;
import app.editor.res.DrawableIds;
import app.editor.res.IdResources;
import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter
 */
public class HotWordAdapter extends RecyclerAdapter<String> {

    /**
     * Shared by every row. Colorful mode walks it forward and then back, so it needs at least two
     * entries for any row to get a background.
     */
    public static final int[] backgrounds = new int[]{
            DrawableIds.hot_word_new_bg1,
            DrawableIds.hot_word_new_bg2,
            DrawableIds.hot_word_new_bg3,
            DrawableIds.hot_word_new_bg4,
            DrawableIds.hot_word_new_bg5};

    /**
     * onBind reads position and word, so both must be set before binding.
     */
    public class HotWordPresenter extends PresenterV2 implements BindingCallback, CaptureListener {

        public int position;
        public String word;

        public TextView wordView;

        @Override
        public void doBindView(View rootView) {
            super.doBindView(rootView);
            wordView = (TextView) ViewBindUtils.bindWidget(rootView, IdResources.word_tv);
        }

        @Override
        public Object getObjectByTag(String tag) {
            // A null tag makes this String switch throw NullPointerException. Any tag other than
            // "injector" yields null.
            switch (tag) {
                case "injector":
                    return new WordHolderInjector();
                default:
                    return null;
            }
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            // For a non-null tag this returns a one-entry map keyed by HotWordPresenter.class. The
            // value is null for unknown tags.
            Map<Class, Object> objectMap = new HashMap<>();
            switch (tag) {
                case "injector":
                    objectMap.put(HotWordPresenter.class, new WordHolderInjector());
                    break;
                default:
                    objectMap.put(HotWordPresenter.class, null);
            }
            return objectMap;
        }

        @Override
        public void onBind() {
            // A null or empty word returns early, leaving the view's text, click listener and
            // background as they already were.
            if (TextUtils.isEmpty(word)) {
                return;
            }
            wordView.setText(word);
            // The lambda reads position, word and the listener when tapped, not when bound, so a
            // listener set after binding still receives taps.
            wordView.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onHotWordClick(position, word);
                }
            });

            // Colorful mode: backgrounds cycle forward then backward over the list
            if (isColorful() && getBackgrounds().length >= 2) {
                // Ping-pong index: with five backgrounds count is 8, so positions 0 to 7 map to
                // 0,1,2,3,4,3,2,1. For position 6, temp is 6, 6/5 is 1, and |6-8| is 2. Position 8
                // starts again at 0. The length check keeps count above zero; with a single
                // background count would be 0 and the modulo would throw ArithmeticException.
                int count = getBackgrounds().length * 2 - 2;
                int temp = position % count;
                int index = Math.abs(temp - (temp / getBackgrounds().length) * count);
                wordView.setBackgroundResource(getBackgrounds()[index]);
                wordView.setTextColor(CommonUtil.res().getColorStateList(R.color.hot_word_item_colorful_text_color));
            }

        }

    }

    /**
     * Positions already sent to onHotWordShow, keyed by adapter position rather than by word. A
     * view attached again after scrolling is therefore not reported twice.
     */
    public SparseBooleanArray boundPositions = new SparseBooleanArray();
    public CommentHotWordsListener listener;

    /**
     * While false, onBind sets no background or text color, so both come from the layout.
     */
    public boolean colorful = false;

    /**
     * 显示上报
     */
    @Override
    public void onViewAttachedToWindow(@androidx.annotation.NonNull PresenterHolder holder) {
        super.onViewAttachedToWindow(holder);
        int pos = holder.getAdapterPosition();
        // Nothing is recorded while no listener is set. Positions attached before setListener are
        // still reported on a later attach.
        if (getListener() != null && !boundPositions.get(pos)) {
            boundPositions.put(pos, true);
            String word = getItem(pos);
            getListener().onHotWordShow(pos, word);
        }
    }

    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        // Each holder gets a new presenter, so the position, word and wordView fields belong to a
        // single row.
        return new PresenterHolder(KwaiLayoutInflater.inflate(parent, R.layout.list_item_hot_word),
                new HotWordPresenter());
    }

    public void setListener(CommentHotWordsListener listener) {
        this.listener = listener;
    }

    private CommentHotWordsListener getListener() {
        return listener;
    }

    private boolean isColorful() {
        return colorful;
    }

    /**
     * Returns the shared static array itself.
     */
    public static int[] getBackgrounds() {
        return backgrounds;
    }

}
