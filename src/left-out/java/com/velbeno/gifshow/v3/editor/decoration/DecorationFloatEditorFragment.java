/*
 * Shows a floating text editor dialog and reports the typed text to the editor listener through
 * EditResult objects. initView wires the finish button, the EmojiEditText, an optional horizontal
 * list above the editor, an emoji grid and a placeholder that passes touches through, with every
 * option read from mArgs. A layout listener on the editor polls the editor area's top every 50 ms
 * until two samples match, then works out the keyboard height, sizes the emoji grid and
 * placeholder, and may cancel when the keyboard is gone. onTextChanged enables the finish button,
 * toggles scrollbars and treats a typed at sign as a request to pick friends, whose ids are
 * inserted back. EventBus registration in onCreateView is paired with unregistration in
 * onDestroyView, so a FloatEditorCancelEvent cancels the editor only while its view exists.
 */
package com.velbeno.gifshow.v3.editor.decoration;

import com.velbeno.gifshow.entity.helper.UserExt;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Iterables;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.event.FloatEditorCancelEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.MessagePlugin;
import com.velbeno.gifshow.plugin.SocialCorePlugin;
import com.velbeno.gifshow.users.ContactTargetItem;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.emoji.EmojiHelper;
import com.velbeno.gifshow.widget.EmojiEditText;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.AppImmersiveUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import common.utility.app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class DecorationFloatEditorFragment extends BaseEditorFragment {

    public static final float ITEM_GAP = 4;
    /**
     * checkInputAt treats this half-width at sign and the full-width one below alike as the
     * trigger; only this one is compared against the initial text in initView.
     */
    public static final String AT = "@";
    public static final String AT_FULL = "＠";
    /**
     * Value in dp, added to the editor's left padding when the at button is hidden.
     */
    public static final float AT_EXTRA_PADDING = 10;

    public View mContentLayout;
    public RecyclerView mAboveEditRecyclerView;
    public View mDivider;
    public View mOperationLayout;
    public EmojiEditText mEditor;
    public GridView mEmotionView;
    public View mFinishButton;
    public View mPlaceholder;
    /**
     * True while the friend picker launched by atFriends is in front; it blocks the
     * keyboard-hidden cancel in the position monitor and is cleared in onResume.
     */
    public boolean mAtFriends;
    public int mLineCnt;
    public View mViewRoot;
    /**
     * Twice the system touch slop; a drag on the placeholder longer than this cancels the editor
     * when mArgs.mTouchCancel is set.
     */
    public int mMaxTouchSlop;
    public int mInitialTouchX;
    public int mInitialTouchY;
    /**
     * Only index 1 is written, in the one-time pre-draw listener.
     */
    public final int[] mEditorInitialLocation = new int[2];
    /**
     * Main-looper handler that runs the editor position monitor; callbacks are removed and
     * re-posted on every editor layout change.
     */
    public Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when a typed at sign started friend selection, so the picker callback deletes that
     * character before inserting the chosen ids; the callback always clears it.
     */
    public boolean mInputAt = false;
    /**
     * Set when the initial text is exactly the at sign, so the onTextChanged caused by setText in
     * initView is skipped once instead of opening the picker.
     */
    public boolean mDeployingAt = false;

    /**
     * Returns null here, so the list above the editor stays as laid out and no adapter is set.
     * initView calls this twice, first to test for null and then to set the adapter, so the
     * adapter installed is the one from the second call.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAboveEditAdapter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists because the adjustment reads the dialog's window and the
        // activity's immersive state.
        adaptiveVivoX21();
    }

    private void adaptiveVivoX21() {
        // vivo X21 in immersive mode: clear the fullscreen flag of the dialog window
        if (!TextUtils.isEmpty(Build.MODEL) && Build.MODEL.contains("vivo X21") &&
                AppImmersiveUtils.isImmersiveMode(getActivity())) {
            getDialog().getWindow().getAttributes().flags &=
                    (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Maps a raw screen Y into the activity's decor coordinates by subtracting the part of the
     * real screen the decor view does not cover. Example: real height 2340, decor height 2200, raw
     * Y 1000 gives 860. Without an activity the raw Y is returned unchanged.
     */
    private float adjustMotionEventY(MotionEvent event) {
        if (getActivity() == null) {
            return event.getRawY();
        }
        int h = getActivity().getWindow().getDecorView().getHeight();
        int realH = com.velbeno.utility.ViewUtil.getRealScreenSize(getContext()).y;
        return event.getRawY() - (realH - h);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mViewRoot = inflater.inflate(R.layout.fragment_decor_float_editor, container, false);
        initView();
        // Registered here and unregistered in onDestroyView, so each recreated view registers
        // again exactly once.
        EventBus.getDefault().register(this);
        return mViewRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FloatEditorCancelEvent event) {
        cancel();
    }

    private void initView() {
        mContentLayout = mViewRoot.findViewById(R.id.content_layout);
        // Example: a scaled slop of 8 px gives a cancel threshold of 16 px.
        mMaxTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2;
        int theme = mArgs.mTheme;
        // The two slide themes use finish_button_slide; every other theme uses finish_button. The
        // button not chosen is hidden, so only one is ever visible.
        if (theme != R.style.Kwai_Theme_FloatEdit_Black_Slide
                && theme != R.style.Kwai_Theme_FloatEdit_White_Slide) {
            mFinishButton = mViewRoot.findViewById(R.id.finish_button);
            mViewRoot.findViewById(R.id.finish_button_slide).setVisibility(View.GONE);
        } else {
            mFinishButton = mViewRoot.findViewById(R.id.finish_button_slide);
            mFinishButton.setVisibility(View.VISIBLE);
            mViewRoot.findViewById(R.id.finish_button).setVisibility(View.GONE);
        }
        mFinishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete(false);
            }
        });
        // Starts enabled only when empty input is allowed; otherwise onTextChanged enables it once
        // the trimmed text is non-empty.
        mFinishButton.setEnabled(mArgs.mEnableEmpty);
        if (!android.text.TextUtils.isEmpty(mArgs.mFinishButtonText)) {
            ((Button) mFinishButton).setText(mArgs.mFinishButtonText);
        }
        if (mArgs.mFinishButtonBackgroundResId > 0) {
            mFinishButton.setBackgroundResource(mArgs.mFinishButtonBackgroundResId);
        }
        // The wrapper is pinned to the bottom with height equal to the dialog title height plus
        // two 10 dp margins plus 7 dp; it is only changed when its params are LinearLayout params.
        if (mArgs.mFinishButtonLayoutGravityOnBottom) {
            View finishButtonWrapper = mViewRoot.findViewById(R.id.finish_button_wrapper);
            if (finishButtonWrapper != null && (finishButtonWrapper.getLayoutParams()
                    instanceof LinearLayout.LayoutParams)) {
                ((LinearLayout.LayoutParams) finishButtonWrapper.getLayoutParams()).gravity =
                        Gravity.BOTTOM;
                ((LinearLayout.LayoutParams)
                        finishButtonWrapper.getLayoutParams()).height = CommonUtil
                        .dimen(R.dimen.dialog_list_title_height) + CommonUtil.dip2px(10) * 2
                        + CommonUtil.dip2px(7);
            }
        }
        if (mArgs.mFinishButtonTextColorResId > 0) {
            ((Button) mFinishButton).setTextColor(CommonUtil.color(mArgs.mFinishButtonTextColorResId));
        }

        mEditor = (EmojiEditText) mViewRoot.findViewById(R.id.editor);

        // A negative value leaves the editor's default IME options. Otherwise the no-extract flag
        // is added so a landscape keyboard does not replace the dialog with a full-screen text
        // field.
        if (mArgs.mImeOptions >= 0) {
            mEditor.setImeOptions(mArgs.mImeOptions | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        }
        mEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Completes only when the action id equals mArgs.mImeOptions exactly; other
                // actions return false and fall back to default handling.
                if (actionId == mArgs.mImeOptions) {
                    complete(false);
                    return true;
                }
                return false;
            }
        });

        // Runs once before the first draw: it removes itself, records the starting top of the
        // editor area and installs the editor layout listener. Returning false cancels drawing of
        // that frame.
        mContentLayout.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        mContentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        // With hot words the list above the editor marks the top of the editor
                        // area, otherwise the content layout does; getEditorAreaTop applies the
                        // same rule.
                        if (!CollectionUtils.isEmpty(mArgs.mHotWords)) {
                            mEditorInitialLocation[1] = (int) mAboveEditRecyclerView.getY();
                        } else {
                            mEditorInitialLocation[1] = (int) mContentLayout.getY();
                        }

                        mEditor.addOnLayoutChangeListener(
                                new View.OnLayoutChangeListener() {
                                    // Editor-area top from the previous sample; starts at 0, so
                                    // the first sample always differs unless the top is itself 0.
                                    public int mEditorLastPositionY;
                                    // Samples the editor area's position until two consecutive
                                    // samples are equal. Only then, with the layout settled, does
                                    // it infer the keyboard height, resize the emoji grid and
                                    // placeholder, or cancel.
                                    public Runnable mPositionMonitorRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            FragmentActivity activity = getActivity();
                                            // Stops polling when the fragment is detached or has
                                            // no dialog.
                                            if (activity == null || getDialog() == null) {
                                                return;
                                            }
                                            int editorPositionY = getEditorAreaTop();

                                            int[] xy = new int[2];

                                            if(!CollectionUtils.isEmpty(mArgs.mHotWords)) {
                                                mAboveEditRecyclerView.getLocationOnScreen(xy);
                                            } else {
                                                mContentLayout.getLocationOnScreen(xy);
                                            }
                                            Window window = getDialog().getWindow();
                                            int decorViewHeight = window.getDecorView().getHeight();
                                            int statusBarHeight = ViewUtil.getStatusBarHeight(
                                                    activity);
                                            // From Lollipop on, the status bar height is replaced
                                            // by the decor height minus the content view height.
                                            if (Build.VERSION.SDK_INT
                                                    >= Build.VERSION_CODES.LOLLIPOP) {
                                                statusBarHeight = decorViewHeight - ViewUtil
                                                        .getContentView(window).getHeight();
                                            }
                                            // Settled: the top matched the last sample, so this
                                            // branch acts and does not post again. The next layout
                                            // change starts a new round.
                                            if (editorPositionY == mEditorLastPositionY) {
                                                if (getLayoutLocationListener() != null) {
                                                    int[] locations = new int[2];

                                                    mContentLayout.getLocationOnScreen(locations);

                                                    getLayoutLocationListener()
                                                            .onLayoutLocationChanged(locations[0], locations[1]);
                                                }
                                                int softKeyboardHeight = ViewUtil.getKeyboardHeight(
                                                        getContext());
                                                // Space below the editor area inside the decor.
                                                // Example: decor 2200, top 1200, area height 160
                                                // gives 840.
                                                int decorViewVisibleBottom =
                                                        decorViewHeight
                                                                - editorPositionY
                                                                - getEditorAreaHeight();
                                                // Use the reported keyboard height unless it is unknown,
                                                // unreliable on Flyme/Oppo, or matches the measured gap
                                                if (softKeyboardHeight >= 0
                                                        && (!(RomUtils.isFlyme() || RomUtils.isOppo())
                                                        || softKeyboardHeight != 0
                                                        || decorViewVisibleBottom <= statusBarHeight)
                                                        && Math.abs(decorViewVisibleBottom
                                                        - softKeyboardHeight
                                                        - ViewUtil.getNavigationBarSize(getContext()).y)
                                                        >= 5) {
                                                    // The reported keyboard height replaces the measured
                                                    // gap. Setting statusBarHeight to 0 means any
                                                    // positive height counts as a shown keyboard in the
                                                    // test below.
                                                    decorViewVisibleBottom = softKeyboardHeight;
                                                    statusBarHeight = 0;
                                                }
                                                // Keyboard counts as shown when the gap is larger
                                                // than the status bar; the gap is stored as
                                                // mKeyboardSuspectedHeight so the emoji grid can
                                                // take the same height.
                                                if (decorViewVisibleBottom > statusBarHeight) {
                                                    // A manual keyboard opening is finished once the
                                                    // keyboard is seen; one extra layout pass makes the
                                                    // editor settle again.
                                                    if (mIsManualOpeningSoftInput) {
                                                        mEditor.requestLayout();
                                                        mIsManualOpeningSoftInput = false;
                                                    }
                                                    mKeyboardSuspectedHeight =
                                                            decorViewVisibleBottom;
                                                } else {
                                                    // Keyboard hidden: cancel only if the emoji grid is
                                                    // not showing, no manual opening is in progress, the
                                                    // caller asked for it, and the friend picker is not
                                                    // in front. The return skips the resizing below.
                                                    if (mEmotionView.getVisibility() != View.VISIBLE
                                                            && !mIsManualOpeningSoftInput
                                                            && mArgs.mCancelWhenKeyboardHidden
                                                            && !mAtFriends) {
                                                        cancel();
                                                        return;
                                                    }
                                                }
                                                postEditTextPositionChangedEvent(xy);
                                                // INVISIBLE is set only by toggleEmotion when
                                                // switching back to the keyboard. The placeholder
                                                // returns to weight 1 and the grid to height 0, so
                                                // the keyboard takes the grid's space.
                                                if (mEmotionView.getVisibility() == View.INVISIBLE) {
                                                    LinearLayout.LayoutParams layoutParams =
                                                            (LinearLayout.LayoutParams) mPlaceholder
                                                                    .getLayoutParams();
                                                    if (layoutParams.weight == 0) {
                                                        layoutParams.height = 0;
                                                        layoutParams.weight = 1;
                                                    }
                                                    mEmotionView.getLayoutParams().height = 0;
                                                    if (mEmotionView.getHeight() > 0
                                                            && decorViewVisibleBottom > 0) {
                                                        mEmotionView.requestLayout();
                                                    }
                                                } else if (mEmotionView.getHeight() == 0
                                                        && mEmotionView.getLayoutParams().height
                                                        == 0) {
                                                    mEmotionView.getLayoutParams().height =
                                                            mKeyboardSuspectedHeight;
                                                    mEmotionView.requestLayout();
                                                }
                                            } else {
                                                // Still moving: notify only when the editor area's
                                                // bottom reaches or passes the decor bottom. The
                                                // flag tells whether an earlier sample existed. Then
                                                // record the sample and poll again in 50 ms.
                                                if (editorPositionY + getEditorAreaHeight()
                                                        >= decorViewHeight) {
                                                    if (getEditorListener() != null) {
                                                        postEditTextPositionChangedEvent(xy,
                                                                mEditorLastPositionY != 0);
                                                    }
                                                }
                                                mEditorLastPositionY = editorPositionY;
                                                mUiHandler.postDelayed(this, 50);
                                            }
                                        }
                                    };

                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right,
                                            int bottom,
                                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        // Debounces bursts of layout changes: each change restarts
                                        // the monitor 20 ms later, so only one polling chain runs
                                        // at a time.
                                        mUiHandler.removeCallbacks(mPositionMonitorRunnable);
                                        mUiHandler.postDelayed(mPositionMonitorRunnable, 20);
                                    }
                                });
                        return false;
                    }
                });

        // Bit value 1 is always set and bit value 2 is added when at-friends is enabled; the
        // handler decides what the bits show.
        int displayMode = 1;
        if (mArgs.mEnableAtFriends) {
            displayMode |= 2;
        }

        mEditor.getKSTextDisplayHandler().setDisplayMode(displayMode);
        mEditor.getKSTextDisplayHandler()
                .setShowUserAlias(mArgs != null && mArgs.mShowUserAlias);
        mEditor.addTextChangedListener(this);
        // Ignored while a manual keyboard opening is in progress. An unfocused editor, for example
        // one made non-focusable in initView, is focused with the caret at the end and the
        // keyboard requested; a visible emoji grid is switched back to the keyboard.
        mEditor.setOnClickListener(v -> {
            if (mIsManualOpeningSoftInput) {
                return;
            }
            if (!mEditor.hasFocus()) {
                focusAndSetSelection();
                mIsManualOpeningSoftInput = true;
                ViewUtil.showSoftInput(getActivity(), mEditor, 10);
            }
            if (mEmotionView != null && mEmotionView.getVisibility() == View.VISIBLE) {
                toggleEmotion();
            }
        });

        // Appends a length filter and keeps the existing filters. copyOf grows the array by one
        // null slot, which the next line fills.
        if (mArgs.mTextLimit > 0) {
            InputFilter[] inputFilters = Arrays.copyOf(mEditor.getFilters(), mEditor
                    .getFilters().length + 1);
            inputFilters[inputFilters.length - 1] = new InputFilter.LengthFilter(mArgs.mTextLimit);
            mEditor.setFilters(inputFilters);
        }
        mEditor.setSingleLine(mArgs.mSingleLine);
        mEditor.setInputType(mArgs.mKeyboardType);
        // Multi-line input shows at most 6 lines and scrolls beyond that; checkMultiLine turns the
        // scrollbar on past 6 lines.
        if (!mArgs.mSingleLine) {
            mEditor.setMaxLines(6);
            mEditor.setScroller(new Scroller(getActivity()));
            mEditor.setVerticalScrollBarEnabled(false);
        }

        if (mArgs.mInputBackgroundResId > 0) {
            mEditor.setBackgroundResource(mArgs.mInputBackgroundResId);
        }
        mEmotionView = (GridView) mViewRoot.findViewById(R.id.emotions);
        mDivider = mViewRoot.findViewById(R.id.divider);
        mOperationLayout = mViewRoot.findViewById(R.id.operation_layout);
        mAboveEditRecyclerView = (RecyclerView) mViewRoot.findViewById(R.id.above_rv);
        mAboveEditRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        mAboveEditRecyclerView.setHasFixedSize(true);
        // First item: 13 dp left and 6 dp right; every later item: 6 dp on both sides, so
        // neighbours sit 12 dp apart.
        mAboveEditRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position==0) {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.dimen_13dp);
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.dimen_6dp);
                } else {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.dimen_6dp);
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.dimen_6dp);
                }
            }
        });
        if (getAboveEditAdapter() != null) {
            mAboveEditRecyclerView.setVisibility(View.VISIBLE);
            mAboveEditRecyclerView.setAdapter(getAboveEditAdapter());
        }
        mPlaceholder = mViewRoot.findViewById(R.id.placeholder);

        // Moves the event's Y into activity coordinates and forwards it to the activity unless
        // mInterceptEvents is set, so the content behind the dialog still gets touches. Returns
        // true so this view keeps the whole gesture.
        mPlaceholder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    event.setLocation(event.getRawX(), adjustMotionEventY(event));
                    if (!mArgs.mInterceptEvents) {
                        getActivity().dispatchTouchEvent(event);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Adding 0.5 before the int cast rounds the coordinate to the nearest pixel.
                    mInitialTouchX = (int) (event.getX() + 0.5f);
                    mInitialTouchY = (int) (event.getY() + 0.5f);
                }
                // Drag-to-cancel, at most once per gesture state via mIsTouchCanceled. Example:
                // down at (100,100), move to (110,115) gives a distance of about 18.0, over a
                // threshold of 16, so the editor cancels.
                if (mArgs.mTouchCancel && !mIsTouchCanceled && event
                        .getActionMasked() == MotionEvent.ACTION_MOVE) {
                    int x = (int) (event.getX() + 0.5f);
                    int y = (int) (event.getY() + 0.5f);
                    int dx = mInitialTouchX - x;
                    int dy = mInitialTouchY - y;
                    double distance = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
                    if (distance > mMaxTouchSlop) {
                        mIsTouchCanceled = true;
                        cancel();
                    }
                }
                // Lifting the finger cancels the editor unless mDisallowTouchCancelOnce is set;
                // that flag is used up by one ACTION_UP.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mDisallowTouchCancelOnce) {
                        mDisallowTouchCancelOnce = false;
                    } else {
                        touchCancel(true);
                    }
                }
                return true;
            }
        });

        if (mArgs.mEnableEmotion) {
            mViewRoot.findViewById(R.id.emotion_button).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleEmotion();
                        }
                    });
        } else {
            // Without the emoji button the finish button wrapper gets the default margin as
            // horizontal padding.
            mViewRoot.findViewById(R.id.emotion_button).setVisibility(View.GONE);
            int padding = getResources().getDimensionPixelSize(R.dimen.margin_default);
            mViewRoot.findViewById(R.id.finish_button_wrapper).setPadding(padding, 0, padding, 0);
        }

        if (mArgs.mEnableAtFriends) {
            mViewRoot.findViewById(R.id.at_button).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A listener can refuse with canAtFriends; with no listener the picker
                            // always opens.
                            if (mOnAtFriendListener != null) {
                                if (mOnAtFriendListener.canAtFriends()) {
                                    atFriends();
                                }
                            } else {
                                atFriends();
                            }
                        }
                    });
        } else {
            mViewRoot.findViewById(R.id.at_button).setVisibility(View.GONE);
            // With the at button hidden the editor gets AT_EXTRA_PADDING dp more left padding.
            mEditor.setPadding(mEditor.getPaddingLeft() + ViewUtil
                            .dip2px(AppContextHolder.get().getAppContext(), AT_EXTRA_PADDING),
                    mEditor.getPaddingTop(), mEditor.getPaddingRight(),
                    mEditor.getPaddingBottom());
        }

        if (mArgs.mShowLeftBtn) {
            ImageButton leftButton = (ImageButton) mViewRoot.findViewById(R.id.left_button);
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setImageDrawable(mLeftBtnDrawable);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLeftBtnClickListener != null) {
                        mOnLeftBtnClickListener.onClick(v);
                    }
                }
            });
        } else {
            mViewRoot.findViewById(R.id.left_button).setVisibility(View.GONE);
        }

        // Restores the initial text. With the keyboard shown first the caret moves to the end;
        // otherwise the editor is not focusable until the click handler makes it focusable again.
        if (mArgText != null) {
            mDeployingAt = AT.equals(mArgText.toString());
            mEditor.setText(mArgText);
            if (mArgs.mShowKeyBoardFirst) {
                try {
                    mEditor.setSelection(mArgText.length());
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                mEditor.setFocusable(false);
            }
        }

        if (mArgs.mHintText != null) {
            mEditor.setHint(mArgs.mHintText);
        }
    }

    /**
     * Acts only when the emoji grid is not already visible. Keyboard-first takes priority over
     * emoji-first; the emoji adapter is created lazily, as in toggleEmotion.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mEmotionView.getVisibility() != View.VISIBLE) {
            if (mArgs.mShowKeyBoardFirst) {
                mEditor.requestFocus();
                // Marks the keyboard as opening manually, so the position monitor will not cancel
                // before the keyboard appears.
                mIsManualOpeningSoftInput = true;
                ViewUtil.showSoftInput(getActivity(), mEditor, true);
            } else if (mArgs.mShowEmojiFirst && mArgs.mEnableEmotion) {
                final GridView emotionView = mEmotionView;
                if (emotionView.getAdapter() == null) {
                    emotionView.setAdapter(new EmojiHelper.EmojiAdapter());
                    emotionView.setOnItemClickListener(
                            (parent, view, position, id) -> mEditor.insert(
                                    (String) parent.getItemAtPosition(position)));
                }
                emotionView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Focusability is restored before requestFocus because initView may have cleared it; the caret
     * then moves to the end of the text.
     */
    public void focusAndSetSelection() {
        mEditor.setFocusable(true);
        mEditor.setFocusableInTouchMode(true);
        mEditor.requestFocus();
        try {
            if (mEditor.getText() != null) {
                mEditor.setSelection(mEditor.getText().length());
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public EmojiEditText getEditor() {
        return mEditor;
    }

    /**
     * True only when the keyboard was not shown first and is not being opened. With an unknown
     * keyboard height (negative), checks whether the operation bar reaches the display bottom.
     * Example: top 2100, height 140, display 2200 gives 40 >= 0, true. A zero keyboard height
     * counts only when no emoji grid is shown.
     */
    public boolean isInFastSendMode() {
        if (mArgs != null && !mArgs.mShowKeyBoardFirst && !mIsManualOpeningSoftInput
                && getActivity() != null) {
            int keyboardHeight = ViewUtil.getKeyboardHeight(getActivity());
            if (keyboardHeight < 0) {
                int[] xy = new int[2];
                mOperationLayout.getLocationInWindow(xy);
                return (xy[1] + mOperationLayout.getHeight()
                        - ViewUtil.getDisplayHeight(getActivity()) >= 0);
            }
            if (keyboardHeight == 0 && !isShowingEmoji()) {
                return true;
            }
        }
        return false;
    }

    public boolean isShowingEmoji() {
        return mEmotionView != null && mEmotionView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the friend picker, so the keyboard-hidden cancel applies again.
        if (mAtFriends) {
            mAtFriends = false;
        }
    }

    @Override
    public void updateEditorContent(CharSequence content) {
        if (isAdded()) {
            mArgText = content;
            mEditor.setText(content);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            super.onTextChanged(s, start, before, count);
            int textLength = mEditor.getText().toString().trim().length();

            if (!mArgs.mEnableEmpty) {
                mFinishButton.setEnabled(textLength > 0);
            }
            if (!mArgs.mSingleLine) {
                checkMultiLine();
            }

            if(mArgs.mEnableInputAt){
                checkInputAt(s, start, before, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is not used; every call cancels.
     */
    public void touchCancel(boolean cancelIfHasText) {
        cancel();
    }

    @Override
    public void cancel() {
        if (getEditorListener() != null) {
            String currentText = TextUtils.safeGetText(mEditor).toString();
            getEditorListener().onComplete(new BaseEditorFragment.EditResult(true, currentText,
                    mEditor.pasted(), null));
        }
        dismiss();
    }

    /**
     * Does nothing while the finish button is disabled. Non-empty text is reported as not
     * cancelled with its paste flags. Empty text is reported as not cancelled when empty input is
     * allowed, otherwise as cancelled. Afterwards the dialog either dismisses or clears the editor
     * for the next entry.
     */
    public void complete(boolean isPasted) {
        if (!mFinishButton.isEnabled()) {
            return;
        }
        String currentText = TextUtils.safeGetText(mEditor).toString();
        if (!android.text.TextUtils.isEmpty(currentText)) {
            if (getEditorListener() != null) {
                getEditorListener().onComplete(new BaseEditorFragment.EditResult(false,
                        currentText, mEditor.pasted(), isPasted, null));
            }
        } else {
            if (mArgs.mEnableEmpty) {
                if (getEditorListener() != null) {
                    getEditorListener().onComplete(new BaseEditorFragment.EditResult(false, ""));
                }
            } else {
                if (getEditorListener() != null) {
                    getEditorListener().onComplete(new BaseEditorFragment.EditResult(true, ""));
                }
            }
        }

        if (mArgs.mDismissAfterEntryComplete) {
            dismiss();
        } else {
            // Clearing fires onTextChanged, which disables the finish button again when empty
            // input is not allowed.
            this.mEditor.setText("");
        }
    }

    /**
     * Swaps between keyboard and emoji grid. The placeholder is frozen at its current pixel height
     * with weight 0 so the swap does not make the layout jump. Any exception is swallowed and
     * leaves the views as they were at that point.
     */
    public void toggleEmotion() {
        try {
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) mPlaceholder.getLayoutParams();
            layoutParams.height = mPlaceholder.getHeight();
            layoutParams.weight = 0;
            int decorViewHeight = getDialog().getWindow().getDecorView().getHeight();
            if ((mEmotionView.getVisibility() != View.GONE)
                    && (mEmotionView.getVisibility() != View.INVISIBLE)) {
                // Keeps placeholder plus keyboard within the decor. Example: decor 2200, keyboard
                // 800, placeholder 1500 gives 2300 > 2200, so the height becomes 2200 minus 800
                // minus the content and grid heights.
                if ((layoutParams.height + mKeyboardSuspectedHeight) > decorViewHeight) {
                    layoutParams.height = decorViewHeight - mKeyboardSuspectedHeight - mContentLayout
                            .getHeight() - mEmotionView.getHeight();
                }
                // INVISIBLE rather than GONE tells the position monitor to hand the grid's space
                // back to the keyboard.
                mEmotionView.setVisibility(View.INVISIBLE);
                mEditor.requestFocus();
                if (!mEditor.hasFocus()) {
                    focusAndSetSelection();
                    mIsManualOpeningSoftInput = true;
                    ViewUtil.showSoftInput(getActivity(), mEditor, 10);
                } else {
                    mIsManualOpeningSoftInput = true;
                    ViewUtil.showSoftInput(getActivity(), mEditor, false);
                }
            } else {
                final GridView emotionView = mEmotionView;
                if (emotionView.getAdapter() == null) {
                    emotionView.setAdapter(new EmojiHelper.EmojiAdapter());
                    emotionView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
                            mEditor.insert((String) parent.getItemAtPosition(position));
                        }
                    });
                }
                // Shrinks the placeholder by the grid's set height when both together would
                // overflow the decor.
                if ((layoutParams.height + emotionView.getLayoutParams().height) > decorViewHeight) {
                    layoutParams.height -= emotionView.getLayoutParams().height;
                }
                ViewUtil.hideSoftInput(getDialog().getWindow());
                // A grid that has never been sized takes the last measured keyboard height so it
                // fills the keyboard's place.
                if (emotionView.getHeight() == 0 && mKeyboardSuspectedHeight != 0) {
                    emotionView.getLayoutParams().height = mKeyboardSuspectedHeight;
                }
                emotionView.setVisibility(View.VISIBLE);
                logEmojiClick();
            }
            mPlaceholder.setLayoutParams(layoutParams);
        } catch (Exception ignore) {
        }
    }

    /**
     * Sends one click event with fixed element fields and an empty content package.
     */
    private void logEmojiClick() {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = 3;
        elementPackage.name = "click_emoji";
        elementPackage.action = 1196;
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    public void atFriends() {
        // A user who is not logged in, when a login listener exists, gets the editor cancelled and
        // the login flow instead; otherwise the friend picker opens.
        if (!QCurrentUser.me().isLogined() && mLoginListener != null) {
            cancel();
            mLoginListener.run();
        } else {
            if (mOnAtClickListener != null) {
                mOnAtClickListener.onClick(mViewRoot.findViewById(R.id.at_button));
            }
            mAtFriends = true;
            PluginManager.get(MessagePlugin.class)
                    .startSelectFriendsActivity(
                            (GifshowActivity) getActivity(),
                            mArgs.mEnableSelectFriendRedesign, 115,
                            new ActivityCallback() {
                                @Override
                                public void onActivityCallback(int requestCode, int resultCode,
                                        Intent data) {
                                    // Null items and items without a user are skipped. The
                                    // remaining users are saved as latest contacts, and their
                                    // at-ids are inserted space-separated with a space on each
                                    // side. If a typed at sign started this, the character just
                                    // before the caret is deleted first.
                                    if (resultCode == Activity.RESULT_OK && data != null) {
                                        Set<ContactTargetItem> atResult = Parcels.unwrap(
                                                data.getParcelableExtra("RESULTDATA"));
                                        if (atResult != null && atResult.size() > 0) {
                                            List<User> selectedUsers = new ArrayList<>();
                                            for (ContactTargetItem item : atResult) {
                                                if (item == null || item.mUser == null) {
                                                    continue;
                                                }
                                                selectedUsers.add(item.mUser);
                                            }
                                            PluginManager.get(SocialCorePlugin.class)
                                                    .setLatestContactForAtUserShare(Iterables.toArray(selectedUsers, User.class));
                                            String[] userNames = new String[selectedUsers.size()];
                                            for (int i = 0; i < selectedUsers.size(); i++) {
                                                User user = selectedUsers.get(i);
                                                userNames[i] = UserExt.getAtIdWithAt(user);
                                            }
                                            if (mInputAt && mEditor.getSelectionStart() > 0) {
                                                mEditor.getText().delete(mEditor.getSelectionStart() - 1, mEditor.getSelectionStart());
                                            }
                                            mEditor.insert(" "
                                                    + android.text.TextUtils.join(" ", userNames)
                                                    + " ");
                                        }
                                    }
                                    mInputAt = false;
                                }
                            });
            getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.scale_down);
        }
    }

    private void checkInputAt(CharSequence s, int start, int before, int count){
        if(mDeployingAt){
            mDeployingAt = false;
            return;
        }
        String lastIpunt = "";
        if(s != null){
            lastIpunt = s.toString();
        }

        String lastInputStr = "";
        if(lastIpunt.length() > 0 && count == 1){
            lastInputStr = lastIpunt.substring(start, start + 1);
        }

        if(AT.equals(lastInputStr) || AT_FULL.equals(lastInputStr)){
            mInputAt = true;
            atFriends();
        }
    }

    /**
     * Scrolling starts past 6 lines, which matches the max lines set in initView.
     */
    private void checkMultiLine() {
        mLineCnt = mEditor.getLineCount();
        if (mLineCnt > 6) {
            mEditor.setVerticalScrollBarEnabled(true);
        } else {
            mEditor.setVerticalScrollBarEnabled(false);
        }
    }

    /**
     * Height of the list above the editor, the divider and the operation bar together; the
     * position monitor adds it to getEditorAreaTop to find the area's bottom.
     */
    public int getEditorAreaHeight(){
        return mAboveEditRecyclerView.getHeight() + mDivider.getHeight() + mOperationLayout.getHeight();
    }

    public int getEditorAreaTop() {
        return (int) (CollectionUtils.isEmpty(mArgs.mHotWords) ? mContentLayout.getY() : mAboveEditRecyclerView.getY());
    }
}
