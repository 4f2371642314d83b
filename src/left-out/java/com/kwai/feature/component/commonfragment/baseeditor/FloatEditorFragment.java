/*
 * Shows a floating text editor inside a dialog fragment. onCreateView inflates one of two layouts,
 * initView wires the buttons, filters and listeners from mArgs, an optional soft-input presenter
 * is bound, and the fragment is registered with EventBus until onDestroyView. Each edit passes
 * through onTextChanged, which keeps the finish button's enabled state, the scroll bar and @
 * detection in step with the text. Finishing goes through complete or cancel, which report an
 * EditResult to the editor listener; cancel always dismisses, while complete dismisses or clears
 * the text depending on the args. The emoji grid and the soft keyboard share the space below the
 * editor, and toggleEmotion switches between them while resizing the placeholder above.
 */
package com.kwai.feature.component.commonfragment.baseeditor;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.model.user.QCurrentUser;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.event.FloatEditorCancelEvent;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.MessagePlugin;
import com.velbeno.gifshow.util.BubbleHelper;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.emoji.EmojiHelper;
import com.velbeno.gifshow.widget.EmojiEditText;
import com.velbeno.utility.AppImmersiveUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import switchconfig.SwitchConfigManager;
import app.editor.listener.CompleteClickListener;
import app.editor.listener.EditorActionListener;
import app.editor.listener.InitialLocationListener;
import app.editor.listener.HotWordsListener;
import app.editor.listener.TouchCancelListener;
import app.editor.listener.EmotionToggleListener;
import app.editor.listener.AtFriendsClickListener;
import app.editor.listener.LeftButtonClickListener;
import app.editor.listener.AtFriendsResultCallback;
import app.editor.listener.EditorTextUtil;
import app.editor.listener.HotWordAdapter;
import app.editor.listener.InsertItemClickListener;
import app.hotword.ui.keyboard.SoftInputPresenter;
import shared.modules.editor.ui.floating.R;
import common.utility.app.context.AppContextHolder;
import g.u.s.a.j.toast.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatEditorFragment extends BaseEditorFragment {
    /**
     * Extra left padding in dp, added to the editor in initView when the @ button is hidden so the
     * text does not sit against the edge.
     */
    public static final float AT_EXTRA_PADDING = 16;
    public static final String AT = "@";
    /**
     * Full-width at sign; checkInputAt treats it the same as the ASCII one.
     */
    public static final String AT_FULL = "＠";
    /**
     * Switch key read once per instance with a default of false; when true, initPresenter runs and
     * getWindowAnimationWithOrientation returns the no-enter-animation style.
     */
    public static final String KEY_ANIMATION_OPT = "enableEditorAnimationOpt";
    public View mViewRoot;

    /**
     * Only read and written through the getter and setter at the end of the class.
     */
    public boolean mEnableJudgeKeyboardClosedWithHeight = false;

    public View mFinishButton;

    public View mPlaceholder;

    public View mContentLayout;
    public EmojiEditText mEditor;

    public GridView mEmotionView;
    public View mDivider;
    public View mOperationLayout;
    public RecyclerView mHotWordsRecyclerView;
    public View.OnLayoutChangeListener mHotWordsLayoutChangeListener;
    public final boolean mEnableAnimationOpt = SwitchConfigManager.getInstance().getBoolean(KEY_ANIMATION_OPT, false);
    public final int[] mEditorInitialLocation = new int[2];
    /**
     * Twice the scaled system touch slop, set in initView.
     */
    public int mMaxTouchSlop;
    public int mInitialTouchY;
    public int mInitialTouchX;
    //@好友
    public boolean mAtFriends;
    public Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to true whenever a typed @ triggers atFriends; nothing in this class resets it.
     */
    public boolean mInputAt = false;
    /**
     * Suppresses exactly one checkInputAt call, so loading an initial text of "@" does not open
     * the friend picker by itself.
     */
    public boolean mDeployingAt = false;
    public int mLineCnt;

    /**
     * The threshold of 6 matches setMaxLines(6) in initView, so the scroll bar appears only once
     * the text overflows; for example, 7 lines turn it on and 6 turn it off.
     */
    private void checkMultiLine() {
        mLineCnt = mEditor.getLineCount();
        if (mLineCnt > 6) {
            mEditor.setVerticalScrollBarEnabled(true);
        } else {
            mEditor.setVerticalScrollBarEnabled(false);
        }
    }

    private void checkInputAt(CharSequence s, int start, int before, int count) {
        // The flag is consumed on the first call after being set, whatever the change was.
        if (mDeployingAt) {
            mDeployingAt = false;
            return;
        }
        String inputString = (s != null) ? s.toString() : "";
        String inputChar = "";
        if (inputString.length() > 0 && count == 1) {
            inputChar = inputString.substring(start, start + 1);
        }

        if (AT.equals(inputChar) || AT_FULL.equals(inputChar)) {
            mInputAt = true;
            atFriends();
        }
    }

    /**
     * Must run after initView because create binds the presenter to the already inflated root
     * view.
     */
    private void initPresenter() {
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new SoftInputPresenter(this));
        presenter.create(mViewRoot);
        presenter.bind();
    }

    private void initView() {
        mContentLayout = mViewRoot.findViewById(R.id.content_layout);
        int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mMaxTouchSlop = touchSlop * 2;
        // The two slide themes use a separate finish button; whichever button is not chosen is
        // hidden, so only one is ever visible.
        if (mArgs.mTheme == R.style.Kwai_Theme_FloatEdit_Black_Slide || mArgs.mTheme == R.style.Kwai_Theme_FloatEdit_White_Slide) {
            mFinishButton = mViewRoot.findViewById(R.id.finish_button_slide);
            mFinishButton.setVisibility(View.VISIBLE);
            mViewRoot.findViewById(R.id.finish_button).setVisibility(View.GONE);
        } else {
            mFinishButton = mViewRoot.findViewById(R.id.finish_button);
            mViewRoot.findViewById(R.id.finish_button_slide).setVisibility(View.GONE);
        }
        mFinishButton.setOnClickListener(new CompleteClickListener(this));
        // Starts disabled unless empty input is allowed; onTextChanged enables it once non-blank
        // text appears.
        mFinishButton.setEnabled(mArgs.mEnableEmpty);
        if (!android.text.TextUtils.isEmpty(mArgs.mFinishButtonText)) {
            ((Button) mFinishButton).setText(mArgs.mFinishButtonText);
        }

        if (mArgs.mFinishButtonBackgroundResId > 0) {
            mFinishButton.setBackgroundResource(mArgs.mFinishButtonBackgroundResId);
        }

        // Pins the finish button wrapper to the bottom with a height of the dialog title height
        // plus 2 × 10dp plus 7dp.
        if (mArgs.mFinishButtonLayoutGravityOnBottom) {
            View finishBtnWrapper = mViewRoot.findViewById(R.id.finish_button_wrapper);
            if (finishBtnWrapper != null && finishBtnWrapper.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) finishBtnWrapper.getLayoutParams()).gravity = Gravity.BOTTOM;
                ((LinearLayout.LayoutParams) finishBtnWrapper.getLayoutParams()).height = CommonUtil.dimen(R.dimen.dialog_list_title_height)
                        + (CommonUtil.dip2px(10) * 2) + CommonUtil.dip2px(7);
            }
        }
        if (mArgs.mFinishButtonTextColorResId > 0) {
            ((Button) mFinishButton).setTextColor(CommonUtil.color(mArgs.mFinishButtonTextColorResId));
        }

        mEditor = (EmojiEditText) mViewRoot.findViewById(R.id.editor);
        // A negative value keeps the editor's default IME options; otherwise the no-extract flag
        // is added so the IME does not take over with its fullscreen extract view.
        if (mArgs.mImeOptions >= 0) {
            mEditor.setImeOptions(mArgs.mImeOptions | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
        mEditor.setOnEditorActionListener(new EditorActionListener(this));

        mContentLayout.getViewTreeObserver().addOnPreDrawListener(new InitialLocationListener(this));

        //enable @好友
        mEditor.getKSTextDisplayHandler().setDisplayMode((mArgs.mEnableAtFriends ? 2 : 0) | 1);

        //好友昵称展示
        mEditor.getKSTextDisplayHandler().setShowUserAlias(mArgs != null && mArgs.mShowUserAlias);

        // Registering the fragment itself means every edit, including the setText calls below,
        // reaches onTextChanged.
        mEditor.addTextChangedListener(this);

        // mIsManualOpeningSoftInput blocks repeat clicks while the keyboard is already being
        // opened. An unfocused editor is first made focusable and moved to the end, and a visible
        // emoji grid is switched back to the keyboard.
        mEditor.setOnClickListener(v -> {
            if (mIsManualOpeningSoftInput) {
                return;
            }
            if (!mEditor.hasFocus()) {
                focusAndSetSelection();
                mIsManualOpeningSoftInput = true;
                ViewUtil.showSoftInput(getActivity(), mEditor, 10);
            }
            if (mEmotionView != null) {
                if (mEmotionView.getVisibility() == View.VISIBLE) {
                    toggleEmotion();
                }
            }
        });

        // Appends a LengthFilter to the existing filters instead of replacing them; two existing
        // filters become an array of three with the limit last.
        if (mArgs.mTextLimit > 0) {
            InputFilter[] inputFilters = Arrays.copyOf(mEditor.getFilters(), mEditor.getFilters().length + 1);
            inputFilters[inputFilters.length - 1] = new InputFilter.LengthFilter(mArgs.mTextLimit);
            mEditor.setFilters(inputFilters);
        }

        mEditor.setSingleLine(mArgs.mSingleLine);
        mEditor.setInputType(mArgs.mKeyboardType);

        // Multi-line editors are capped at 6 visible lines and scroll inside the view; the scroll
        // bar stays off until checkMultiLine sees more than 6 lines.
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

        mHotWordsRecyclerView = (RecyclerView) mViewRoot.findViewById(R.id.hot_words);
        mHotWordsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // The hot-word row is shown only for a non-empty list; in landscape
        // adapterLandscapeHotWord may hide it again after layout.
        if (!CollectionUtils.isEmpty(mArgs.mHotWords)) {
            adapterLandscapeHotWord();
            HotWordAdapter hotWordAdapter = new HotWordAdapter();
            hotWordAdapter.setHotWordsListener(new HotWordsListener(this));
            hotWordAdapter.setList(mArgs.mHotWords);
            mHotWordsRecyclerView.setAdapter(hotWordAdapter);
            mHotWordsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mHotWordsRecyclerView.setVisibility(View.GONE);
        }

        mPlaceholder = mViewRoot.findViewById(R.id.placeholder);
        mPlaceholder.setOnTouchListener(new TouchCancelListener(this));

        // Without the emoji button, the finish wrapper gets the default margin as horizontal
        // padding instead.
        if (mArgs.mEnableEmotion) {
            mViewRoot.findViewById(R.id.emotion_button).setOnClickListener(new EmotionToggleListener(this));
        }else {
            mViewRoot.findViewById(R.id.emotion_button).setVisibility(View.GONE);
            int margin = getResources().getDimensionPixelSize(R.dimen.margin_default);
            mViewRoot.findViewById(R.id.finish_button_wrapper).setPadding(margin, 0, margin, 0);
        }

        // Without the @ button, the editor's left padding grows by AT_EXTRA_PADDING dp.
        if (mArgs.mEnableAtFriends) {
            mViewRoot.findViewById(R.id.at_button).setOnClickListener(new AtFriendsClickListener(this));
        } else {
            mViewRoot.findViewById(R.id.at_button).setVisibility(View.GONE);
            mEditor.setPadding(mEditor.getPaddingLeft() + ViewUtil.dip2px(AppContextHolder.get().getAppContext(), AT_EXTRA_PADDING),
                    mEditor.getPaddingTop(),
                    mEditor.getPaddingRight(),
                    mEditor.getPaddingBottom());
        }

        if (mArgs.mShowLeftBtn) {
            ImageButton imageView = (ImageButton) mViewRoot.findViewById(R.id.left_button);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(mLeftBtnDrawable);
            imageView.setOnClickListener(new LeftButtonClickListener(this));
        } else {
            mViewRoot.findViewById(R.id.left_button).setVisibility(View.GONE);
        }

        if (mArgText != null) {
            // Set before setText, because setText of "@" arrives in onTextChanged as a
            // one-character insertion that would otherwise launch the picker.
            mDeployingAt = AT.equals(mArgText.toString());
            mEditor.setText(mArgText);
            // When the keyboard opens first the cursor goes to the end; otherwise the editor stays
            // unfocusable until focusAndSetSelection restores focusability.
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
        if (mArgs.mEnableSingleLineHint) {
            // Posted so that the hint update runs after the editor has been laid out.
            mEditor.post(() -> EditorTextUtil.updateHintSafely(mEditor));
        }
    }

    /**
     * 判断是否超过@数量限制
     */
    private boolean isExceedMaxAtNumber() {
        // A limit of -1, or no toast resource, turns the check off. The count must exceed the
        // limit: with a limit of 3, four mentions show the toast and block completion, while three
        // pass.
        if (mArgs.mAtFriendMaxLimit == -1 || mArgs.mAtFriendMaxLimitToastResId <= 0) {
            return false;
        }
        if (getAtFriendNumFromComment(mEditor.getText()) > mArgs.mAtFriendMaxLimit) {
            ToastHelper.show(mArgs.mAtFriendMaxLimitToastResId);
            return true;
        }
        return false;
    }

    private int getAtFriendNumFromComment(@NonNull CharSequence inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return 0;
        }
        // Matches are collected only to be counted; the result is the number of non-overlapping
        // hits of the shared @ pattern.
        List<String> list = new ArrayList<>();
        Matcher matcher = BubbleHelper.PATTERN_AT_PARSER.matcher(inputString);
        while (matcher.find()) {
            list.add(matcher.group(0));
        }
        return list.size();
    }

    public final boolean isHotWordsShowing() {
        // Both conditions are needed because the landscape layout listener can set the row to GONE
        // even when hot words were supplied.
        return !CollectionUtils.isEmpty(mArgs.mHotWords) && mHotWordsRecyclerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        //自定义编辑器的日夜间样式
        if (mArgs.forceDayNightMode == Configuration.UI_MODE_NIGHT_YES || mArgs.forceDayNightMode == Configuration.UI_MODE_NIGHT_NO) {
            inflater = inflater.cloneInContext(createDayNightStyleContext(context, mArgs.forceDayNightMode));
        }

        if (mArgs != null && mArgs.mEnableEditorOpt) {
            mViewRoot = KwaiLayoutInflater.inflate(inflater, R.layout.float_editor_opt, container, false);
        } else {
            mViewRoot = KwaiLayoutInflater.inflate(inflater, R.layout.float_editor, container, false);
        }
        // The order matters: initView populates the fields that the presenter and later lifecycle
        // calls use, and the EventBus registration is paired with the unregister in onDestroyView.
        initView();
        if (mEnableAnimationOpt) {
            initPresenter();
        }
        EventBus.getDefault().register(this);
        return mViewRoot;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super so that the dialog and its window already exist.
        adaptiveVivoX21();
    }

    /**
     * vivo X21 处于沉浸式模式时，去掉Dialog窗口的全屏标志
     */
    private void adaptiveVivoX21() {
        // For one specific device model string in immersive mode, clears the fullscreen flag from
        // the dialog window's attributes.
        if (!TextUtils.isEmpty(Build.MODEL)
                && Build.MODEL.contains("vivo X21")
                && AppImmersiveUtils.isImmersiveMode(getActivity())) {
            getDialog().getWindow().getAttributes().flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed only if it is still attached; it removes itself and nulls the
        // field once it has hidden the row.
        if (mHotWordsLayoutChangeListener != null) {
            mHotWordsRecyclerView.removeOnLayoutChangeListener(mHotWordsLayoutChangeListener);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FloatEditorCancelEvent event) {
        cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAtFriends) {
            mAtFriends = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // If the emoji grid is already visible, the keyboard is not reopened over it. Otherwise
        // the keyboard-first option wins over the emoji-first option, and emoji-first applies only
        // when emotion input is enabled.
        if (mEmotionView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mArgs.mShowKeyBoardFirst) {
            mEditor.requestFocus();
            mIsManualOpeningSoftInput = true;
            ViewUtil.showSoftInput(getActivity(), mEditor, true);
        } else if (mArgs.mShowEmojiFirst && mArgs.mEnableEmotion) {
            // The adapter and click handler are created lazily once, and are shared with
            // toggleEmotion, which also checks for a null adapter.
            if (mEmotionView.getAdapter() == null) {
                mEmotionView.setAdapter(new EmojiHelper.EmojiAdapter());
                mEmotionView.setOnItemClickListener((parent, view, position, id) ->
                        mEditor.insert((String) parent.getItemAtPosition(position)));
            }
            mEmotionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public EmojiEditText getEditor() {
        return mEditor;
    }

    @Override
    public void updateEditorContent(final CharSequence inputString) {
        // Ignored when the fragment is not attached; otherwise mArgText is updated too, so it
        // stays the source of the current text.
        if (isAdded()) {
            mArgText = inputString;
            mEditor.setText(mArgText);
        }
    }

    @Override
    public int getWindowAnimationWithOrientation() {
        if (mEnableAnimationOpt) {
            return R.style.Theme_Slide_NoEnterAnimation;
        }
        return super.getWindowAnimationWithOrientation();
    }

    public void focusAndSetSelection() {
        // Undoes the setFocusable(false) from initView, then puts the cursor at the end; an
        // out-of-range selection is logged and skipped.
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

    /**
     * Applies only in landscape. The parent is bottom-aligned, and a one-shot layout listener
     * hides the hot-word row as soon as its top is pushed above 0, then detaches itself.
     */
    private void adapterLandscapeHotWord() {
        if (!CommonUtil.isActivityAvailable(getActivity())) {
            return;
        }
        int orientation = getActivity().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mHotWordsRecyclerView.getParent() instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) mHotWordsRecyclerView.getParent();
                linearLayout.setGravity(Gravity.BOTTOM);
                linearLayout.setClipToPadding(false);
            }
            mHotWordsRecyclerView.addOnLayoutChangeListener(
                    mHotWordsLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                        //热词顶出屏幕上边缘时隐藏
                        if (mHotWordsRecyclerView.getTop() < 0) {
                            mHotWordsRecyclerView.setVisibility(View.GONE);
                            mHotWordsRecyclerView.removeOnLayoutChangeListener(mHotWordsLayoutChangeListener);
                            mHotWordsLayoutChangeListener = null;
                        }
                    }
            );
        }
    }


    public int getEditorAreaTop() {
        // Uses the hot-word row's Y when it is showing and the content layout's Y otherwise, so
        // the reported top is the highest visible part of the editor area.
        return (int) (isHotWordsShowing() ? mHotWordsRecyclerView.getY() : mContentLayout.getY());
    }

    public int getEditorAreaHeight() {
        return mHotWordsRecyclerView.getHeight() + mDivider.getHeight() + mOperationLayout.getHeight();
    }

    public void touchCancel(boolean down) {
        // Every touch cancel goes through cancel, whatever the value of the down argument.
        cancel();
    }

    @Override
    public void cancel() {
        // The current text is reported even on cancel, with the first EditResult argument set to
        // true, before the dialog is dismissed; with no listener it is simply dismissed.
        if (getEditorListener() != null) {
            String inputString = TextUtils.safeGetText(mEditor).toString();
            getEditorListener().onComplete(new EditResult(true, inputString, mEditor.pasted()));
        }
        dismiss();
    }

    public void complete(boolean isManual) {
        // The checks run in order: a disabled finish button stops completion, then an over-limit @
        // count stops it with a toast. Only after both pass is a result reported.
        if (!mFinishButton.isEnabled()) {
            return;
        }
        if (isExceedMaxAtNumber()) {
            return;
        }
        String inputString = TextUtils.safeGetText(mEditor).toString();
        // isEmpty does not trim, so whitespace-only text is reported as text; with empty input
        // disallowed, onTextChanged keeps the button disabled for such text, so the first check
        // returns early.
        if (!android.text.TextUtils.isEmpty(inputString)) {
            if (getEditorListener() != null) {
                getEditorListener().onComplete(new EditResult(false, inputString, mEditor.pasted(), isManual));
            }
        } else {
            // Empty text with empty input allowed reports an EditResult with the first argument
            // false; otherwise it reports one with true, the same value cancel uses.
            if (mArgs.mEnableEmpty) {
                if (getEditorListener() != null) {
                    getEditorListener().onComplete(new EditResult(false, ""));
                }
            } else {
                if (getEditorListener() != null) {
                    getEditorListener().onComplete(new EditResult(true, ""));
                }
            }
        }

        // Either closes the dialog, or clears the editor so the next entry can be typed in the
        // same dialog.
        if (mArgs.mDismissAfterEntryComplete) {
            dismiss();
        } else {
            mEditor.setText("");
        }

    }

    public void atFriends() {
        // A logged-out user with a login listener gets the editor cancelled and the login flow run
        // instead of the friend picker.
        if (!QCurrentUser.me().isLogined() && mLoginListener != null) {
            cancel();
            mLoginListener.run();
            return;
        }

        if (mOnAtClickListener != null) {
            mOnAtClickListener.onClick(mViewRoot.findViewById(R.id.at_button));
        }

        mAtFriends = true;
        // The remaining allowance, rather than the full limit, is passed to the picker so that
        // mentions already in the text count against it.
        int atFriendLimit = getAtFriendLimitFromComment(mEditor.getText());
        PluginManager.get(MessagePlugin.class).startSelectFriendsActivity(
                getActivity(), mArgs.mEnableSelectFriendRedesign,
                115, atFriendLimit, mArgs.mAtFriendMaxLimitToastResId, new AtFriendsResultCallback(this));
        getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.scale_down);
    }

    /**
     * -1 passes through as unlimited and empty text gets the full limit; otherwise the result is
     * the limit minus existing mentions, clamped at 0. For example, a limit of 5 with 2 mentions
     * gives 3, and with 7 mentions gives 0.
     */
    private int getAtFriendLimitFromComment(@Nullable CharSequence inputString) {
        if (mArgs.mAtFriendMaxLimit == -1) {
            return -1;
        }
        if (TextUtils.isEmpty(inputString)) {
            return mArgs.mAtFriendMaxLimit;
        }
        int alreadyAtFriendNum = getAtFriendNumFromComment(inputString);
        int atFriendLimit = mArgs.mAtFriendMaxLimit - alreadyAtFriendNum;
        return atFriendLimit < 0 ? 0 : atFriendLimit;
    }

    public void toggleEmotion() {
        try {
            // Fixes the placeholder at its current pixel height with zero weight, so it no longer
            // stretches while the keyboard and grid swap.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPlaceholder.getLayoutParams();
            params.height = mPlaceholder.getHeight();
            params.weight = 0;

            int screenHeight = getDialog().getWindow().getDecorView().getHeight();

            if (mEmotionView.getVisibility() == View.GONE || mEmotionView.getVisibility() == View.INVISIBLE) {
                if (mEmotionView.getAdapter() == null) {
                    mEmotionView.setAdapter(new EmojiHelper.EmojiAdapter());
                    mEmotionView.setOnItemClickListener(new InsertItemClickListener(this));
                }
                // If the placeholder plus the grid would exceed the decor height, the placeholder
                // shrinks by the grid's height.
                if (params.height + mEmotionView.getLayoutParams().height > screenHeight) {
                    params.height -= mEmotionView.getLayoutParams().height;
                }
                ViewUtil.hideSoftInput(getDialog().getWindow());
                // A grid that has never been measured takes the last known keyboard height, so it
                // fills the space the keyboard leaves.
                if (mEmotionView.getHeight() == 0 && mKeyboardSuspectedHeight != 0) {
                    mEmotionView.getLayoutParams().height = mKeyboardSuspectedHeight;
                }
                mEmotionView.setVisibility(View.VISIBLE);
                logEmojiClick();
            } else {
                // When the placeholder plus the keyboard would be too tall, it is resized to fit.
                // For example, a screen of 2000, keyboard 800, content 150 and grid 800 leave 250.
                if (params.height + mKeyboardSuspectedHeight > screenHeight) {
                    params.height = screenHeight - mKeyboardSuspectedHeight
                            - mContentLayout.getHeight() - mEmotionView.getHeight();
                }

                // INVISIBLE rather than GONE keeps the grid's space reserved while the keyboard
                // comes up.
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
            }


            // Any exception in the steps above is swallowed, so the placeholder may keep its old
            // parameters.
            mPlaceholder.setLayoutParams(params);
        } catch (Exception ignored) {
        }
    }

    public boolean isShowingEmoji() {
        return mEmotionView != null && mEmotionView.getVisibility() == View.VISIBLE;
    }

    private void logEmojiClick() {
        // Sends a click event named click_emoji with an empty content package through Logger;
        // called only when toggleEmotion shows the grid.
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = 3;
        elementPackage.name = "click_emoji";
        elementPackage.action = 1196;
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            super.onTextChanged(s, start, before, count);
            // The trimmed length keeps the finish button disabled for whitespace-only text when
            // empty input is disallowed. Any exception is printed and not rethrown, so the edit
            // itself is never blocked.
            int length = mEditor.getText().toString().trim().length();
            if (!mArgs.mEnableEmpty) {
                mFinishButton.setEnabled(length > 0);
            }
            if (!mArgs.mSingleLine) {
                checkMultiLine();
            }
            if (mArgs.mEnableInputAt) {
                checkInputAt(s, start, before, count);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 判断是否处于快发模式
     */
    public boolean isInFastSendMode() {

        // Returns false when the keyboard was requested up front or opened manually. A reported
        // keyboard height of 0 with no emoji grid showing means fast-send mode.
        if (mArgs == null) {
            return false;
        }

        if (mArgs.mShowKeyBoardFirst || mIsManualOpeningSoftInput || getActivity() == null) {
            return false;
        }

        int keyboardHeight = ViewUtil.getKeyboardHeight(getActivity());
        //获取不到键盘高度时，根据操作栏位置是否超出屏幕进行判断
        if (keyboardHeight < 0) {
            // When the keyboard height cannot be read, the bottom of the operation bar is compared
            // with the display height. For example, a top of 1900 plus a height of 150 against
            // 2000 gives 50, which is not below 0, so the result is true because the bar reaches
            // past the screen.
            int[] outLocationInWindow = new int[2];
            mOperationLayout.getLocationInWindow(outLocationInWindow);
            return outLocationInWindow[1] + mOperationLayout.getHeight() - ViewUtil.getDisplayHeight(getActivity()) < 0 ? false : true;
        } else if (keyboardHeight == 0 && !isShowingEmoji()) {
            return true;
        } else {
            return false;
        }
    }


    // 按真实屏幕高度与DecorView高度之差修正触摸的Y坐标
    public final float adjustMotionEventY(MotionEvent event) {
        Activity activity = getActivity();
        if (activity == null) {
            return event.getRawY();
        }
        // The correction is the real screen height minus the decor height. For example, 2400 −
        // 2200 = 200, so a raw Y of 1000 becomes 800; without an activity the raw Y is returned
        // unchanged.
        int orgDecorViewHeight = activity.getWindow().getDecorView().getHeight();
        int shrinkHeight = ViewUtil.getRealScreenSize(getContext()).y - orgDecorViewHeight;
        return event.getRawY() - shrinkHeight;
    }

    public boolean isEnableJudgeKeyboardClosedWithHeight() {
        return mEnableJudgeKeyboardClosedWithHeight;
    }

    public void setEnableJudgeKeyboardClosedWithHeight(boolean enableJudgeKeyboardClosedWithHeight) {
        mEnableJudgeKeyboardClosedWithHeight = enableJudgeKeyboardClosedWithHeight;
    }

}
