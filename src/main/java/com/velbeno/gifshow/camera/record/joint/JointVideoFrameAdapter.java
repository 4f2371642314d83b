/*
 * Shows a joint video's frames as an editable list. Each thumbnail is the parent adapter's
 * rendering with its 1-based number painted on it, and the item at mSelectedPosition gets a
 * border. Tapping an item duplicates its entry, and its remove button deletes the entry. Both
 * edits change the int array that mJointBuffer keeps for mDecoratorBuffer, reset the frame
 * positions to 0..count-1 and rebind every item. The presenter then passes the tapped index to the
 * listener, if one is set.
 */
package com.velbeno.gifshow.camera.record.joint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.activity.preview.VideoFrameAdapter;
import com.velbeno.gifshow.core.DecoratorBuffer;
import com.velbeno.gifshow.core.JointBuffer;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.drawable.SafeBitmapDrawable;
import com.velbeno.utility.drawable.TextDrawable;

import app.resources.view.binding.CaptureListener;
import common.utility.app.context.AppContextHolder;

public class JointVideoFrameAdapter extends VideoFrameAdapter {
    /**
     * Compared with each item's adapter position in onBind to choose the bordered item. Copy and
     * remove leave it unchanged, and setting it only stores the value, so items show a new
     * selection when they are next bound.
     */
    public int mSelectedPosition;

    public final JointBuffer mJointBuffer;
    public final DecoratorBuffer mDecoratorBuffer;

    /**
     * May stay null; both presenter callbacks check it before use.
     */
    public OnFrameUpdateListener mOnFrameUpdateListener;

    public interface OnFrameUpdateListener {
        void onFrameRemove(int position);

        void onFrameInsert(int position);
    }

    public JointVideoFrameAdapter(JointBuffer jointBuffer, DecoratorBuffer decoratorBuffer) {
        super(decoratorBuffer);
        mJointBuffer = jointBuffer;
        mDecoratorBuffer = decoratorBuffer;
    }

    public void setOnFrameUpdateListener(OnFrameUpdateListener onFrameUpdateListener) {
        mOnFrameUpdateListener = onFrameUpdateListener;
    }

    @Override
    public Bitmap getBitmap(int position, Bitmap bitmap) {
        // The number is painted onto the same bitmap the parent returns, so the caller gets the
        // frame and its label in one bitmap.
        Bitmap renderedBitmap = super.getBitmap(position, bitmap);
        Canvas canvas = new Canvas(renderedBitmap);

        // the 1-based frame number is drawn twice: an outlined pass, then a filled pass on top
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // FILL_AND_STROKE with a 1dp stroke makes each glyph slightly wider than a plain fill, so
        // a light rim stays visible around the orange fill drawn next. For example, position 0 is
        // labelled "1".
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint.setStrokeWidth(ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 1.0F));
        textPaint.setTextSize(ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 15.0F));
        textPaint.setColor(AppContextHolder.get().getAppContext().getResources()
                .getColor(R.color.background_light));

        TextDrawable strokeTextDrawable = new TextDrawable(null, String.valueOf(
                position + 1), textPaint, 0);
        // The bounds span the whole bitmap; where the text sits inside them is left to
        // TextDrawable.
        strokeTextDrawable.setBounds(0, 0, renderedBitmap.getWidth(), renderedBitmap.getHeight());
        strokeTextDrawable.draw(canvas);

        // The second pass drops the stroke, so the orange glyph covers only the inner part of the
        // light one.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(AppContextHolder.get().getAppContext().getResources()
                .getColor(R.color.orange_color));

        TextDrawable fillTextDrawable = new TextDrawable(null, String.valueOf(
                position + 1), textPaint, 0);
        fillTextDrawable.setBounds(0, 0, renderedBitmap.getWidth(), renderedBitmap.getHeight());
        fillTextDrawable.draw(canvas);
        return renderedBitmap;
    }

    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        return new PresenterHolder(
                KwaiLayoutInflater.inflate(parent, R.layout.list_item_editable_photo),
                new EditableVideoFramePresenter());
    }

    /**
     * An inner class, so it reads the adapter's mSelectedPosition and mOnFrameUpdateListener and
     * calls its getBitmap, copyAt and removeAt directly.
     */
    public class EditableVideoFramePresenter extends RecyclerPresenter<Integer> implements
            CaptureListener {

        public KwaiImageView mFrameView;

        @Override
        public void onCreate() {
            super.onCreate();
            doBindView(getView());
        }

        public void doBindView(View rootView) {
            mFrameView = (KwaiImageView) ViewBindUtils.bindWidget(rootView, R.id.photo);
            ViewBindUtils.bindClickListener(rootView, this::removeVideoFrame, R.id.remove_button);
            ViewBindUtils.bindClickListener(rootView, v -> copyVideoFrame(), R.id.item_root);
        }

        @Override
        public void onBind() {
            final Bitmap bitmap = getBitmap(getViewAdapterPosition(), null);

            // recycle the previously shown bitmap first
            Drawable oldDrawable = mFrameView.getDrawable();
            // Bound views are reused, so the bitmap from the previous bind is recycled before it
            // is replaced. Only drawables of this type are recycled.
            if (oldDrawable instanceof SafeBitmapDrawable) {
                ((SafeBitmapDrawable) oldDrawable).recycle();
            }
            mFrameView.setImageDrawable(new SafeBitmapDrawable(bitmap));
            Drawable foregroundDrawable = null;
            // Without the explicit null below, a reused view would keep a border from an earlier
            // selected position.
            if (mSelectedPosition == getViewAdapterPosition()) {
                foregroundDrawable = getResources().getDrawable(R.drawable.adv_edit_photo_border);
            }
            mFrameView.setForegroundDrawable(foregroundDrawable);
        }

        public void removeVideoFrame(View view) {
            // The index is read before the removal, because rebinding the list after the edit can
            // move this item.
            int frameIndex = getViewAdapterPosition();
            removeAt(frameIndex);
            if (mOnFrameUpdateListener != null) {
                mOnFrameUpdateListener.onFrameRemove(frameIndex);
            }
        }

        public void copyVideoFrame() {
            int frameIndex = getViewAdapterPosition();
            copyAt(frameIndex);
            if (mOnFrameUpdateListener != null) {
                mOnFrameUpdateListener.onFrameInsert(frameIndex);
            }
        }

    }

    /**
     * Builds an identity mapping sized from mDecoratorBuffer's count, e.g. a count of 3 gives {0,
     * 1, 2}.
     */
    private void resetFramePositions() {
        int[] positions = new int[mDecoratorBuffer.getCount()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = i;
        }
        setFramePositions(positions);
    }

    public void copyAt(int frameIndex) {
        if (mJointBuffer == null) {
            return;
        }

        // Each entry of this array is one shown frame. Duplicating entry i places the same value
        // next to itself: {4, 7, 9} with frameIndex 1 becomes {4, 7, 7, 9}.
        int[] filters = mJointBuffer.getFilter(mDecoratorBuffer);
        // An index outside the array is ignored.
        if (frameIndex < 0 || frameIndex >= filters.length) {
            return;
        }

        int frame = filters[frameIndex];
        filters = ArrayUtil.insert(filters, frameIndex, frame);
        mJointBuffer.setFilter(mDecoratorBuffer, filters);
        // update adapter
        resetFramePositions();
        // Every later frame's number shifts by one, so all items are rebound instead of one
        // insertion being signalled.
        notifyDataSetChanged();
    }

    public void removeAt(int frameIndex) {
        if (mJointBuffer == null) {
            return;
        }

        int[] filters = mJointBuffer.getFilter(mDecoratorBuffer);
        // A list with one entry is left as it is, so the frame list never becomes empty.
        // Out-of-range indices are also ignored. For example, {4, 7, 9} with frameIndex 0 becomes
        // {7, 9}.
        if (filters.length == 1 || frameIndex < 0 || frameIndex >= filters.length) {
            return;
        }
        filters = ArrayUtil.remove(filters, frameIndex);
        mJointBuffer.setFilter(mDecoratorBuffer, filters);

        // update adapter
        resetFramePositions();
        // The numbers after the removed frame all drop by one, so every item is rebound.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

}
