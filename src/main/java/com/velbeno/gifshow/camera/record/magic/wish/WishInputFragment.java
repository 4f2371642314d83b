/*
 * A wish-entry dialog: the user types a wish or taps a candidate word, and the result goes to a
 * WishInputListener through setContent. Tapping the touch area or calling cancel instead calls
 * onTouchViewClick, and every path ends in dismiss. setWishMagicInfo supplies the hint, the length
 * limit and the candidates that initView reads, and initView skips all setup when that info is
 * null. onCreateView binds the views and then runs initView, and onStart opens the soft keyboard
 * each time. Once the layout has been drawn, layout changes of the EditText start a polling
 * runnable. It waits until the editor stops moving, works out the keyboard height, lifts the input
 * layout above the keyboard, or cancels when the keyboard is gone.
 */
package com.velbeno.gifshow.camera.record.magic.wish;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.model.WishMagicInfo;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.widget.EmojiEditText;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;
import shared.platform.widget.recycler.layout.decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class WishInputFragment extends BaseEditorFragment implements CaptureListener {
    public Handler mUiHandler = new Handler(Looper.getMainLooper());
    public RecyclerView mWishList;
    public EditText mWishInput;
    public TextView mWishFinishBtn;
    public View mWishInputLayout;
    public View mTouchView;
    public View mEditInputLayout;
    public WishInputListener mWishInputListener;
    public WishMagicInfo mWishMagicInfo;

    /**
     * Combined height of the candidate strip and the edit row. The poller adds it to the editor's
     * top to find where the editor area ends.
     */
    private int getEditorAreaHeight() {
        return mWishList.getHeight() + mEditInputLayout.getHeight();
    }

    /**
     * Top of the visible editor area. This is the candidate list's Y when candidates exist,
     * otherwise the edit row's Y.
     */
    private int getEditorAreaTop() {
        return (int) (CollectionUtils.isEmpty(mWishMagicInfo.mCandidateWords) ? mEditInputLayout.getY() : mWishList.getY());
    }

    /**
     * Sets up the candidate list, hint, length limit, Finish-button state and keyboard tracking.
     * It must run after doBindView because every step uses the bound views.
     */
    private void initView() {
        if (mWishMagicInfo == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mWishList.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mWishList.setLayoutManager(layoutManager);
        // Item spacing is converted from dp to pixels, and only the 10dp value is nonzero.
        mWishList.addItemDecoration(new SpaceItemDecoration2(0, ViewUtil.dip2px(getContext(), 0.0f),
                ViewUtil.dip2px(getContext(), 10.0f), ViewUtil.dip2px(getContext(), 0.0f)));
        WishAdapter adapter = new WishAdapter(getContext());
        mWishList.setAdapter(adapter);
        adapter.setData(mWishMagicInfo.mCandidateWords);
        mWishInput.setHint(mWishMagicInfo.mInputHint);
        // Text typed or pasted beyond mMaxInputLength characters is cut off by the filter.
        InputFilter[] filters = new InputFilter[] {new InputFilter.LengthFilter(mWishMagicInfo.mMaxInputLength)};
        mWishInput.setFilters(filters);
        // mIsManualOpeningSoftInput marks that the next settled keyboard measurement should be
        // applied once as the input layout's bottom margin.
        if (mArgs.mShowKeyBoardFirst) {
            mWishInput.requestFocus();
            mIsManualOpeningSoftInput = true;
            ViewUtil.showSoftInput(getActivity(), mWishInput, true);
        }
        // Finish starts disabled, and the watcher re-enables it only while the text is non-empty.
        mWishFinishBtn.setEnabled(false);
        mWishInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                mWishFinishBtn.setEnabled(s.length() > 0);
            }
        });
        // Deferred to the first pre-draw so the views have real sizes. The listener removes itself
        // so it runs once, and returning false skips that one frame's draw.
        mWishInputLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                mWishInputLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                mWishInput.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    // Editor top seen on the previous poll, starting at 0. Two equal readings in a
                    // row mean the layout has settled.
                    public int mEditorLastPositionY;
                    // Re-posts itself every 50 ms while the editor top keeps changing, and does
                    // its measuring only once two runs see the same top.
                    public Runnable mPositionMonitorRunnable = new Runnable() {
                        public void run() {
                            FragmentActivity activity = getActivity();
                            // The fragment may be detached, or its dialog gone, by the time the
                            // delayed run fires.
                            if (activity == null || getDialog() == null) {
                                return;
                            }

                            int newPositionY = getEditorAreaTop();
                            int[] location = new int[2];
                            // Screen location of whichever view forms the top of the editor area.
                            // It is only passed on by the position-changed event below.
                            if (!CollectionUtils.isEmpty(mWishMagicInfo.mCandidateWords)) {
                                mWishList.getLocationOnScreen(location);
                            } else {
                                mWishInputLayout.getLocationOnScreen(location);
                            }
                            Window window = getDialog().getWindow();

                            int windowHeight = window.getDecorView().getHeight();
                            int statusBarHeight = ViewUtil.getStatusBarHeight(activity);
                            // On API 21 and up, the threshold becomes the part of the decor view
                            // not covered by the content view.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                View contentView = ViewUtil.getContentView(window);
                                statusBarHeight = windowHeight - contentView.getHeight();
                            }

                            // Settled: report the input layout's screen position and decide
                            // whether the keyboard is open.
                            if (newPositionY == mEditorLastPositionY) {
                                if (getLayoutLocationListener() != null) {
                                    int[] location1 = new int[2];
                                    mWishInputLayout.getLocationOnScreen(location1);
                                    getLayoutLocationListener().onLayoutChanged(location1[0], location1[1]);
                                }

                                int keyboardHeight = ViewUtil.getKeyboardHeight(getContext());
                                // Gap measured below the editor area. For example, window 2000,
                                // top 1100 and area 200 give 700.
                                int newKeyboardHeight = windowHeight - newPositionY - getEditorAreaHeight();

                                // Prefer the reported keyboard height unless it is negative, reads zero on
                                // Flyme/Oppo while a gap is measured, or the measured gap matches the navigation bar.
                                if (keyboardHeight >= 0
                                        && !((RomUtils.isFlyme() || RomUtils.isOppo())
                                                && keyboardHeight == 0
                                                && newKeyboardHeight > statusBarHeight)
                                        && Math.abs(newKeyboardHeight - ViewUtil.getNavigationBarSize(getContext()).y) >= 5) {
                                    // Once the reported height is used, the threshold drops to 0,
                                    // so any positive height counts as an open keyboard.
                                    newKeyboardHeight = keyboardHeight;
                                    statusBarHeight = 0;
                                }
                                if (newKeyboardHeight > statusBarHeight) {
                                    // The margin is applied only once per manual keyboard opening,
                                    // and then the flag is cleared.
                                    if (mIsManualOpeningSoftInput) {
                                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mWishInputLayout.getLayoutParams();
                                        layoutParams.bottomMargin = newKeyboardHeight;
                                        mWishInputLayout.setLayoutParams(layoutParams);
                                        mIsManualOpeningSoftInput = false;
                                    }
                                    mKeyboardSuspectedHeight = newKeyboardHeight;
                                } else if (!mIsManualOpeningSoftInput && mArgs.mCancelWhenKeyboardHidden) {
                                    cancel();
                                }
                            } else {
                                // Still moving. An event is posted only when the editor area
                                // reaches or passes the window bottom and an editor listener is
                                // set.
                                if (getEditorAreaHeight() + newPositionY >= windowHeight && getEditorListener() != null) {
                                    postEditTextPositionChangedEvent(location);
                                }
                                mEditorLastPositionY = newPositionY;
                                mUiHandler.postDelayed(this, 50);
                            }
                        }
                    };

                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                                int oldRight, int oldBottom) {
                        // Debounces: each layout change resets a 20 ms delay, so a burst of
                        // changes starts a single poll.
                        mUiHandler.removeCallbacks(mPositionMonitorRunnable);
                        mUiHandler.postDelayed(mPositionMonitorRunnable, 20);
                    }
                });
                return false;
            }
        });
    }

    /**
     * Notifies the listener the same way a tap on the touch area does, then dismisses.
     */
    public void cancel() {
        WishInputListener wishInputListener = mWishInputListener;
        if (wishInputListener != null) {
            wishInputListener.onTouchViewClick();
        }
        dismiss();
    }

    public int getWindowAnimationWithOrientation() {
        return R.style.Theme_NoAnimation;
    }

    /**
     * Looks up the dialog's views and routes clicks on Finish and on the touch area.
     */
    public void doBindView(View currentView) {
        mTouchView = ViewBindUtils.bindWidget(currentView, R.id.magic_emoji_wish_touch_view);
        mWishList = (RecyclerView) ViewBindUtils.bindWidget(currentView, R.id.magic_emoji_wish_list);
        mWishFinishBtn = (TextView) ViewBindUtils.bindWidget(currentView, R.id.magic_emoji_wish_finish_btn);
        mWishInputLayout = ViewBindUtils.bindWidget(currentView, R.id.magic_emoji_wish_input_layout);
        mWishInput = (EditText) ViewBindUtils.bindWidget(currentView, R.id.magic_emoji_wish_input_edit);
        mEditInputLayout = ViewBindUtils.bindWidget(currentView, R.id.magic_emoji_wish_input);

        ViewBindUtils.bindClickListener(currentView, view -> onClickFinish(), R.id.magic_emoji_wish_finish_btn);
        ViewBindUtils.bindClickListener(currentView, view -> onClickTouchView(), R.id.magic_emoji_wish_touch_view);
    }

    /**
     * Sends the current text as a string, then dismisses whether or not a listener is set.
     */
    public void onClickFinish() {
        if (mWishInputListener != null) {
            mWishInputListener.setContent(String.valueOf(mWishInput.getText()));
        }
        dismiss();
    }

    public void onClickTouchView() {
        if (mWishInputListener != null) {
            mWishInputListener.onTouchViewClick();
        }
        dismiss();
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = KwaiLayoutInflater.inflate(inflater, R.layout.magic_emoji_wish_input_layout, container, false);
        doBindView(contentView);
        initView();
        return contentView;
    }

    /**
     * Every start shows the input layout, focuses it and opens the keyboard again. It also sets
     * the manual flag, so the next settled measurement sets the bottom margin again.
     */
    public void onStart() {
        super.onStart();
        ViewUtil.setViewVisibility(mWishInputLayout, View.VISIBLE, false);
        mWishInput.requestFocus();
        mIsManualOpeningSoftInput = true;
        ViewUtil.showSoftInput(getActivity(), mWishInput, true);
    }

    /**
     * Hides the input layout before the base class stops.
     */
    public void onStop() {
        ViewUtil.setViewVisibility(mWishInputLayout, View.INVISIBLE, false);
        super.onStop();
    }

    public void setWishInputListener(WishInputListener wishInputListener) {
        mWishInputListener = wishInputListener;
    }

    public void setWishMagicInfo(WishMagicInfo wishMagicInfo) {
        mWishMagicInfo = wishMagicInfo;
    }

    @Override
    public EmojiEditText getEditor() {
        return null;
    }

    @Override
    public void updateEditorContent(CharSequence newContent) {

    }

    public interface WishInputListener {
        void onTouchViewClick();
        void setContent(String content);
    }

    /**
     * Horizontal list of candidate words. Tapping one sends that word as the content and
     * dismisses, without going through Finish.
     */
    public class WishAdapter extends RecyclerView.Adapter<WishAdapter.ViewHolder> {

        public Context mContext;
        public List<String> mData = new ArrayList<>();

        public WishAdapter(Context context) {
            mContext = context;
        }

        public int getItemCount() {
            return mData.size();
        }

        /**
         * Keeps the given list itself rather than a copy, and redraws every item.
         */
        public void setData(List<String> data) {
            this.mData = data;
            notifyDataSetChanged();
        }

        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            viewHolder.mTag.setText(mData.get(position));
            viewHolder.itemView.setOnClickListener(view -> {
                if (mWishInputListener != null) {
                    mWishInputListener.setContent(mData.get(position));
                }
                dismiss();
            });
        }

        public ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
            View view = KwaiLayoutInflater.inflate(this.mContext, R.layout.magic_wish_list_item_layout, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTag;

            public ViewHolder(View itemView) {
                super(itemView);
                mTag = (TextView) itemView.findViewById(R.id.magic_wish_list_item_text);
            }
        }
    }
}
