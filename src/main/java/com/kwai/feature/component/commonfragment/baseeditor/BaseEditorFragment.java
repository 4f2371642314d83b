/*
 * Base class for an editor dialog fragment. onCreateDialog unpacks an Arguments object from the
 * fragment's Bundle, resolves the theme and status-bar treatment and builds the dialog;
 * onActivityCreated then sets the soft-input mode and window flags. As a TextWatcher it turns
 * edits into TextChangeEvent objects for the EditorListener when monitoring is on. It also reports
 * the edit box's Y position and the suspected keyboard height through the same listener, dropping
 * repeats. Subclasses supply the editor view, content updates and cancel behaviour. The static
 * KEYBOARD_HEIGHT seeds each new instance and is written back when the view is destroyed, and
 * every dismissal path hides the soft keyboard first.
 */
package com.kwai.feature.component.commonfragment.baseeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.editor.res.StyleResources;
import app.editor.listener.CancelKeyListener;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.library.widget.dialog.KwaiDialog;
import com.velbeno.gifshow.entity.EmotionInfo;
import com.velbeno.gifshow.fragment.BottomSheetFragment;
import com.velbeno.gifshow.util.ToastTopFragmentExcludedList;
import com.velbeno.gifshow.widget.EmojiEditText;
import com.velbeno.utility.ViewUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseEditorFragment extends BottomSheetFragment implements TextWatcher {

    /**
     * Same value that onCreateDialog treats as an unset theme and replaces with the default style.
     */
    public static final int DEFAULT_FLOAT_EDIT_THEME_INT = 0;
    public static final int FINNISH_BUTTON_PADDING = 4;
    /**
     * Shared by all instances: each new instance reads it once in its field initializer, and
     * onDestroyView overwrites it, so the next editor starts from the height the previous one
     * held. It is 0 until an editor has been destroyed.
     */
    public static int KEYBOARD_HEIGHT;

    /**
     * Keyboard height sent with every position event; within this class it is only assigned from
     * KEYBOARD_HEIGHT at construction.
     */
    public int mKeyboardSuspectedHeight = KEYBOARD_HEIGHT;

    public ImageButton mLeftBtn;
    public Drawable mLeftBtnDrawable;
    public View.OnClickListener mOnLeftBtnClickListener;
    public Arguments mArgs;
    public CharSequence mArgText;
    public Runnable mLoginListener;
    public LayoutLocationListener mLayoutLocationListener;
    public TextChangedListener mOnTextChangedListener;
    public AtFriendListener mOnAtFriendListener;
    public View.OnClickListener mOnAtClickListener;
    public EmoticonListener mEmoticonListener;
    public CommentHotWordsListener mCommentHotWordsListener;

    /**
     * Last Y and keyboard height actually sent by postEditTextPositionChangedEvent, kept to drop
     * repeats. Both start at 0, so a first unforced call with y=0 and a keyboard height of 0 is
     * suppressed.
     */
    public int mLastNotifyLocationY;
    public int mLastNotifyKeyboardHeight;
    public boolean mIsManualOpenEmoji;
    public boolean mIsTouchCanceled;
    public boolean mDisallowTouchCancelOnce = false;
    //手动弹起输入框操作
    public boolean mIsManualOpeningSoftInput = false;
    public EditorListener mEditorListener;
    /**
     * Fallback Bundle key that fromBundle reads when KEY_CHARS holds no text.
     */
    public static final String TEXT = "text";



    /***
     * lockContentHeight的逆向操作
     */
    public void unlockContentHeightDelayed(View contentView) {
        // Restores weight 1 after a 200 ms post delay, so the LinearLayout parent gives this view
        // its share of spare space again; lp.height keeps the pixel value that lockContentHeight
        // wrote. The layout params must be LinearLayout.LayoutParams, or the cast throws
        // ClassCastException when the runnable runs.
        contentView.postDelayed(() -> ((LinearLayout.LayoutParams) contentView.getLayoutParams()).weight = 1, 200);
    }

    /**
     * 锁定布局内容的高度
     */
    public void lockContentHeight(View contentView) {
        // Same LinearLayout.LayoutParams requirement as above, but here the cast fails at once.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // Pins the height the view has right now and sets weight 0, so a later parent resize, such
        // as ADJUST_RESIZE shrinking the window for the keyboard, no longer redistributes space to
        // it. If the view has not been laid out yet, getHeight() is 0 and the view is pinned at 0
        // px.
        lp.height = contentView.getHeight();
        lp.weight = 0;
    }


    public static void registerTopFragmentExcludedList() {
        // Registers BaseEditorFragment.class itself, so the entry names this base type rather than
        // any concrete subclass.
        ToastTopFragmentExcludedList.registerExcludedClass(BaseEditorFragment.class);
    }

    /**
     * Non-immersive by default; subclasses may override.
     */
    public boolean isImmersive() {
        return false;
    }

    /**
     * Hooks each concrete editor must supply: how to cancel, which EmojiEditText is the editor,
     * and how to replace its content.
     */
    public abstract void cancel();

    public abstract EmojiEditText getEditor();

    public abstract void updateEditorContent(CharSequence charSequence);

    /**
     * No-op by default; subclasses that offer quick emoji entry can override it.
     */
    public void updateEditorEmojiQuickContent(CharSequence charSequence) {

    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // mArgs is assigned in onCreateDialog, so text callbacks rely on the dialog having been
        // created first. With monitoring off, no event is built at all.
        if (mArgs.mMonitorTextChanged) {
            TextChangeEvent event = new TextChangeEvent();
            // A null sequence is reported as an empty string. The three indices keep TextWatcher's
            // meaning; for example, typing "b" after "a" gives start=1, before=0, count=1.
            event.text = charSequence == null ?"" :charSequence.toString();
            event.start = start;
            event.count = count;
            event.before = before;
            // Copies the id set through setMonitorId, so every event carries it.
            event.monitorId = mArgs.mMonitorId;
            if(getEditorListener() != null){
                getEditorListener().onTextChanged(event);
            }
        }
    }

    /**
     * 编辑框坐标变化事件
     */
    public void postEditTextPositionChangedEvent(int[] location) {
        // Delegates with forceNotify false, so a position equal to the last one sent is dropped.
        this.postEditTextPositionChangedEvent(location, false);
    }

    /**
     * Only location[1] is read and sent as the Y coordinate; the array needs at least two
     * elements, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public void postEditTextPositionChangedEvent(int[] location, boolean forceNotify) {
        if (getEditorListener() == null) {
            return;
        }
        // Skip the callback when neither the Y position nor the keyboard height changed since the
        // last notify. forceNotify bypasses this check and also rides along in the event.
        // For example, two calls with y=800 and height=600 and no forceNotify notify once.
        if (!forceNotify && mLastNotifyLocationY == location[1] && mLastNotifyKeyboardHeight == mKeyboardSuspectedHeight) {
            return;
        }
        // The cache is updated before the callback, so a listener that re-enters with the same
        // values is deduplicated.
        mLastNotifyLocationY = location[1];
        mLastNotifyKeyboardHeight = mKeyboardSuspectedHeight;
        getEditorListener().onEditTextPositionChange(new EditTextPosition(location[1], mKeyboardSuspectedHeight, forceNotify));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The boolean returned by onAfterTextChanged is ignored here.
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onAfterTextChanged(editable);
        }
    }

    public void setEmotionListener(EmoticonListener emotionListener) {
        this.mEmoticonListener = emotionListener;
    }

    /**
     * These setters return this, so they can be chained after the fragment is created.
     */
    public BaseEditorFragment setOnAtFriendListener(AtFriendListener atFriendListener) {
        this.mOnAtFriendListener = atFriendListener;
        return this;
    }

    public BaseEditorFragment setOnAtClickListener(View.OnClickListener atFriendListener) {
        this.mOnAtClickListener = atFriendListener;
        return this;
    }

    public BaseEditorFragment setOnTextChangedListener(TextChangedListener textChangedListener) {
        this.mOnTextChangedListener = textChangedListener;
        return this;
    }

    public BaseEditorFragment setLayoutLocationListener(LayoutLocationListener layoutLocationListener) {
        this.mLayoutLocationListener = layoutLocationListener;
        return this;
    }

    public BaseEditorFragment setOnLeftBtnClickListener(View.OnClickListener onLeftBtnClickListener) {
        this.mOnLeftBtnClickListener = onLeftBtnClickListener;
        return this;
    }

    public BaseEditorFragment setLeftBtnDrawable(Drawable leftBtnDrawable) {
        this.mLeftBtnDrawable = leftBtnDrawable;
        return this;
    }

    public BaseEditorFragment setLoginListener(Runnable loginListener) {
        mLoginListener = loginListener;
        return this;
    }


    public LayoutLocationListener getLayoutLocationListener() {
        return mLayoutLocationListener;
    }

    public interface CommentHotWordsListener {
        void onHotWordShow(int index, String trendWord);

        void onHotWordClick(int index, String trendWord);
    }

    /**
     * onDestroyView calls this with (-1, 0) once the editor view is gone.
     */
    public interface LayoutLocationListener {
        void onLayoutChanged(int editTextY, int keyboardHeight);
    }

    public interface TextChangedListener {
        boolean onAfterTextChanged(Editable editable);
    }

    public interface AtFriendListener {
        boolean shouldAtFriend();
    }

    /**
     * Single listener for text, completion and position events; every call site in this class
     * checks it for null first.
     */
    public interface EditorListener {
        /**
         * 评论发生变化
         */
        void onTextChanged(TextChangeEvent event);

        void onComplete(EditResult editResult);

        void onEditTextPositionChange(EditTextPosition event);
    }

    public interface EmoticonListener {
    }

    public void disallowTouchCancelOnce() {
        mDisallowTouchCancelOnce = true;
    }

    /**
     * Mutable snapshot of one onTextChanged call; text holds the toString() result, without spans.
     */
    public static final class TextChangeEvent {
        public String text;
        public int start;
        public int count;
        public int before;
        public int monitorId;
    }

    /**
     * A locationY of -1 is what onDestroyView sends when the editor goes away; unlike the other
     * two fields, forceNotify is left non-final.
     */
    public static final class EditTextPosition {
        public final int locationY;
        public final int keyboardHeight;
        public boolean forceNotify;

        public EditTextPosition(int locationY, int keyboardHeight, boolean forceNotify) {
            this.locationY = locationY;
            this.keyboardHeight = keyboardHeight;
            this.forceNotify = forceNotify;
        }
    }


    /**
     * Outcome handed to EditorListener.onComplete. The shorter constructors default hasMention and
     * isFromEmotion to false and stickers to null.
     */
    public static final class EditResult {
        public boolean isSuccess;
        public boolean hasMention;
        public String text;
        public boolean isFromEmotion;
        public List<ClientContent.StickerInfoPackage> stickers;

        public EditResult(boolean isSuccess, String text) {
            this(isSuccess, text, false, null);
        }

        public EditResult(boolean isSuccess, String text, boolean hasMentionTag, List<ClientContent.StickerInfoPackage> stickers) {
            this(isSuccess, text, hasMentionTag, false, stickers);
        }

        public EditResult(boolean isSuccess, String text, boolean hasMentionTag, boolean isFromEmotion, List<ClientContent.StickerInfoPackage> stickers) {
            this.isSuccess = isSuccess;
            this.hasMention = hasMentionTag;
            this.text = text;
            this.isFromEmotion = isFromEmotion;
            this.stickers = stickers;
        }
    }

    /**
     * Editor options carried in the fragment Bundle. Every field except the transient mText
     * travels by Java serialization under "ARGUMENTS", and every setter returns this for chaining.
     */
    public static class Arguments implements Serializable {
        //编辑器文本
        public transient CharSequence mText;
        public String mHintText;
        public String mFinishButtonText;
        public EmotionInfo mEmotionInfo;
        //手机输入法ImeOptions
        public int mImeOptions = -1;
        //输入法 KeyboardType
        public int mKeyboardType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        public boolean mEnableEmpty;
        public boolean mSingleLine;
        public boolean mAllowingStateLoss;
        //当发送评论link成功时，是否关闭评论框
        public boolean mDismissAfterEntryComplete = true;
        public boolean mCancelWhenKeyboardHidden;
        //打开编辑器时，如果可以优先显示表情，则显示表情，否则直接显示软键盘
        public boolean mShowEmojiFirst;
        //打开编辑器时，是否优先显示软键盘，默认为true
        public boolean mShowKeyBoardFirst = true;
        /**
         * Gates onTextChanged: while false, no TextChangeEvent reaches the EditorListener.
         */
        public boolean mMonitorTextChanged;
        public boolean mShowLeftBtn;
        public boolean mInterceptEvents;
        /**
         * Read only in onCreateDialog, and only when the SDK is not Q. onActivityCreated later
         * adds FLAG_TRANSLUCENT_STATUS on Lollipop and above (except Q) without reading it.
         */
        public boolean mShowTransparentStatus = true;

        public boolean mShowUserAlias = false;

        public int mMonitorId;


        public int mTextLimit;
        /**
         * 0 means unset: onCreateDialog replaces it with the white float-edit style and writes
         * that value back here.
         */
        public int mTheme;
        public boolean mTouchCancel;

        //默认为true，默认有@好友按钮
        public boolean mEnableAtFriends = true;

        public boolean mEnableInputAt = false;
        //是否展示表情
        public boolean mEnableEmotion = true;

        public boolean mOnlyShowKwaiEmoji = false;

        public int mInputBackgroundResId = -1;
        public int mFinishButtonBackgroundResId = -1;
        public int mFinishButtonTextColorResId = -1;

        public boolean mSendBtnPermanent = false;
        public boolean mFinishButtonLayoutGravityOnBottom;

        public boolean mEnableLowbarExp;

        public boolean mIsSlidePlay;
        public boolean mIsTubePlay;
        public boolean mEnableGzoneEmotion = false;

        public boolean mEnableNewGifEmotion = false;

        public boolean mEnableSelectFriendRedesign = false;

        public boolean mEnableSingleLineHint = false;

        public int mBottomTabBackgroundColorRes = 0;

        public ArrayList<String> mHotWords;

        public boolean mEnableEditorOpt;

        /**
         * -1 by default; setAtFriendMaxLimit sets the cap together with its paired toast resource
         * id.
         */
        public int mAtFriendMaxLimit = -1;
        public int mAtFriendMaxLimitToastResId;

        public int forceDayNightMode = 0;


        public static Arguments fromBundle(Bundle data) {
            // Falls back to a default Arguments when the Bundle has no serialized options. data
            // itself must be non-null, which requires the fragment to have been given arguments.
            Arguments args = (Arguments) data.getSerializable("ARGUMENTS");
            if (args == null) {
                args = new Arguments();
            }
            // mText is restored on its own because it is transient. If KEY_CHARS is missing or
            // empty, the TEXT key is tried, and a missing or null value there gives "". Example: a
            // Bundle holding only TEXT="hi" yields "hi", and an empty Bundle yields "".
            args.mText = data.getCharSequence("KEY_CHARS");
            if (TextUtils.isEmpty(args.mText)) {
                args.mText = data.getCharSequence(TEXT, "");
            }
            return args;
        }


        public Bundle build() {
            Bundle data = new Bundle();
            // Pairs with fromBundle through the same two keys; the text goes in through
            // putCharSequence, so it does not have to be Serializable.
            data.putSerializable("ARGUMENTS", this);
            data.putCharSequence("KEY_CHARS", mText);
            return data;
        }


        public Arguments setAllowEmpty(boolean allowEmpty) {
            this.mEnableEmpty = allowEmpty;
            return this;
        }

        public Arguments setText(CharSequence argText) {
            this.mText = argText;
            return this;
        }

        public Arguments setCommentHotWords(ArrayList<String> argHotWords) {
            this.mHotWords = argHotWords;
            return this;
        }

        public Arguments setEmotionInfo(EmotionInfo emotionInfo) {
            this.mEmotionInfo = emotionInfo;
            return this;
        }

        public Arguments setEnableEditorOpt(boolean enableEditorOpt){
            this.mEnableEditorOpt = enableEditorOpt;
            return this;
        }


        public Arguments setForceDayNightMode(int force) {
            this.forceDayNightMode = force;
            return this;
        }

        public Arguments setAtFriendMaxLimit(int maxLimit, int limitToast) {
            this.mAtFriendMaxLimit = maxLimit;
            this.mAtFriendMaxLimitToastResId = limitToast;
            return this;
        }

        public Arguments setAllowingStateLoss(boolean allowingStateLoss) {
            this.mAllowingStateLoss = allowingStateLoss;
            return this;
        }

        public Arguments setImeOptions(int imeOptions) {
            this.mImeOptions = imeOptions;
            return this;
        }

        public Arguments setDismissAfterEntryComplete(boolean closeAfterSending) {
            this.mDismissAfterEntryComplete = closeAfterSending;
            return this;
        }

        public Arguments setCancelWhileKeyboardHidden(boolean cancelWhileKeyboardHidden) {
            this.mCancelWhenKeyboardHidden = cancelWhileKeyboardHidden;
            return this;
        }

        /**
         * Sets the two flags independently, so both can be true or both false. setShowEmojiFirst
         * and setShowKeyBoardFirst always make them opposite, and the last call wins.
         */
        public Arguments setShowEmojiAndKeyboard(boolean showEmojiFirst, boolean showKeyBoardFirst) {
            this.mShowEmojiFirst = showEmojiFirst;
            this.mShowKeyBoardFirst = showKeyBoardFirst;
            return this;
        }

        public Arguments setShowEmojiFirst(boolean showEmojiFirst) {
            this.mShowEmojiFirst = showEmojiFirst;
            this.mShowKeyBoardFirst = !showEmojiFirst;
            return this;
        }

        public Arguments setKeyboardType(int keyboardType) {
            this.mKeyboardType = keyboardType;
            return this;
        }

        public Arguments setSlidePlay(boolean sliderPlay) {
            this.mIsSlidePlay = sliderPlay;
            return this;
        }

        public Arguments setTubePlay(boolean tubePlay) {
            this.mIsTubePlay = tubePlay;
            return this;
        }

        public Arguments setShowLeftBtn(boolean showLeftBtn) {
            this.mShowLeftBtn = showLeftBtn;
            return this;
        }

        public Arguments setTextLimit(int textLimit) {
            this.mTextLimit = textLimit;
            return this;
        }

        public Arguments setTheme(int theme) {
            this.mTheme = theme;
            return this;
        }

        public Arguments setTouchCancel(boolean touchCancel) {
            this.mTouchCancel = touchCancel;
            return this;
        }

        public Arguments setShowKeyBoardFirst(boolean showKeyBoardFirst) {
            this.mShowKeyBoardFirst = showKeyBoardFirst;
            this.mShowEmojiFirst = !showKeyBoardFirst;
            return this;
        }

        public Arguments setEnableSingleLine(boolean enableSingleLine) {
            this.mSingleLine = enableSingleLine;
            // Overwrites any earlier setKeyboardType value, so call setKeyboardType after this one
            // when a custom type is needed. Example: true gives TYPE_CLASS_TEXT alone, and false
            // restores the multi-line default.
            this.mKeyboardType = enableSingleLine ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            return this;
        }

        public Arguments setHintText(String hintText) {
            this.mHintText = hintText;
            return this;
        }

        public Arguments setMonitorTextChange(boolean monitor) {
            this.mMonitorTextChanged = monitor;
            return this;
        }

        public Arguments setEnableAtFriends(boolean enable) {
            this.mEnableAtFriends = enable;
            return this;
        }

        public Arguments setEnableInputAt(boolean enable) {
            this.mEnableInputAt = enable;
            return this;
        }

        public Arguments setEnableEmoji(boolean enableEmoji) {
            this.mEnableEmotion = enableEmoji;
            return this;
        }

        public Arguments setOnlyShowKwaiEmoji(boolean onlyShow) {
            this.mOnlyShowKwaiEmoji = onlyShow;
            return this;
        }

        public Arguments setInterceptEvent(boolean interceptEvents) {
            this.mInterceptEvents = interceptEvents;
            return this;
        }

        public Arguments setMonitorId(int monitorId) {
            this.mMonitorId = monitorId;
            return this;
        }

        public Arguments setShowTransparentStatus(boolean showTransparentStatus) {
            this.mShowTransparentStatus = showTransparentStatus;
            return this;
        }

        public Arguments setShowUserAlias(boolean enable) {
            this.mShowUserAlias = enable;
            return this;
        }

        public Arguments setFinishButtonBackgroundResId(int bgResId) {
            this.mFinishButtonBackgroundResId = bgResId;
            return this;
        }

        public Arguments setFinishButtonTextColorResId(int colorResId) {
            this.mFinishButtonTextColorResId = colorResId;
            return this;
        }

        public Arguments setSendBtnPermanent(boolean permanent) {
            this.mSendBtnPermanent = permanent;
            return this;
        }

        // 是否把button的layout_gravity 设为 bottom
        public Arguments setFinishButtonLayoutGravityOnBottom(boolean bottom) {
            this.mFinishButtonLayoutGravityOnBottom = bottom;
            return this;
        }

        public Arguments setEnableLowbarExp(boolean enableLowbarExp) {
            this.mEnableLowbarExp = enableLowbarExp;
            return this;
        }

        public Arguments setFinishButtonText(String text) {
            this.mFinishButtonText = text;
            return this;
        }

        public Arguments setEnableGzoneEmotions(boolean enableGzoneEmotionSwitch) {
            this.mEnableGzoneEmotion = enableGzoneEmotionSwitch;
            return this;
        }

        public Arguments setEnableNewGifEmotions(boolean enableNewGifEmotionSwitch) {
            this.mEnableNewGifEmotion = enableNewGifEmotionSwitch;
            return this;
        }

        public Arguments setEnableSelectFriendRedesign(boolean enableSelectFriendRedesign) {
            this.mEnableSelectFriendRedesign = enableSelectFriendRedesign;
            return this;
        }

        public Arguments setEnableSingleLineHint(boolean enableSingleLineHint) {
            this.mEnableSingleLineHint = enableSingleLineHint;
            return this;
        }

    }

    public BaseEditorFragment setEditorListener(EditorListener editorListener) {
        this.mEditorListener = editorListener;
        return this;
    }

    public EditorListener getEditorListener() {
        return mEditorListener;
    }

    public BaseEditorFragment setCommentHotWordsListener(CommentHotWordsListener listener) {
        this.mCommentHotWordsListener = listener;
        return this;
    }

    public CharSequence getArgText() {
        return mArgText;
    }

    public CommentHotWordsListener getCommentHotWordsListener() {
        return mCommentHotWordsListener;
    }
    public boolean isIsManualOpeningSoftInput() {
        return mIsManualOpeningSoftInput;
    }

    public EmoticonListener getEmoticonListener() {
        return mEmoticonListener;
    }




    @Override
    public void onDestroyView() {
        // Sends locationY -1 with forceNotify true straight to the listener. This bypasses
        // postEditTextPositionChangedEvent and its repeat check, so the last-sent cache is left as
        // it was.
        super.onDestroyView();
        if(getEditorListener() != null){
            getEditorListener().onEditTextPositionChange(new EditTextPosition(-1, mKeyboardSuspectedHeight, true));
        }
        // Saves this instance's height for the next instance's field initializer.
        KEYBOARD_HEIGHT = mKeyboardSuspectedHeight;
        if(getLayoutLocationListener() != null){
            getLayoutLocationListener().onLayoutChanged(-1, 0);
        }
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        setCancelable(true);
        // Arguments are read first because the theme they carry is needed by setStyle, the dialog
        // constructor and the status-bar branches below.
        mArgs = Arguments.fromBundle(getArguments());
        mArgText = mArgs.mText;
        // A theme of 0 is replaced by the default style, and the resolved value is stored back
        // into mArgs, so later reads see it.
        mArgs.mTheme = mArgs.mTheme == 0 ? StyleResources.Kwai_Theme_FloatEdit_White : mArgs.mTheme;
        setStyle(BottomSheetFragment.STYLE_NO_FRAME, mArgs.mTheme);
        setDialogTheme(mArgs.mTheme);
        // isInMultiWindowMode exists from API 24 (N); earlier versions always pass false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setWrapContentHeight(getActivity().isInMultiWindowMode());
        } else {
            setWrapContentHeight(false);
        }
        // getTheme() is read after setStyle has applied the resolved theme, so the dialog is built
        // with it.
        dialog = new KwaiDialog(getActivity(), getTheme());
        // API 29 gets a stable fullscreen layout with a transparent status bar colour instead of
        // the translucent flag. onActivityCreated skips Q in its window-flag branch, so this is
        // the only status-bar setup Q receives.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mArgs.mShowTransparentStatus) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        dialog.setCanceledOnTouchOutside(true);
        // Key events go to CancelKeyListener, which is given this fragment.
        dialog.setOnKeyListener(new CancelKeyListener(this));
        return dialog;
    }

    // Height of the activity's visible display frame
    private int getContextRect(Activity activity) {
        // getWindowVisibleDisplayFrame leaves out areas covered by system windows such as a shown
        // soft keyboard, so the height shrinks while the keyboard is up.
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the window still exists; both null checks cover a dismiss
        // before the dialog is created or after it is gone.
        if (getDialog() != null && getDialog().getWindow() != null) {
            ViewUtil.hideSoftInput(getDialog().getWindow());
        }
        try {
            // mArgs is still null if dismiss runs before onCreateDialog, and then the plain
            // dismiss is used. super.dismissAllowingStateLoss goes straight to the parent and
            // skips this class's override, so the keyboard is not hidden a second time.
            if (mArgs != null && mArgs.mAllowingStateLoss) {
                super.dismissAllowingStateLoss();
            } else {
                super.dismiss();
            }
        } catch (Exception e) {
            // Any exception, for example an IllegalStateException from dismissing after state was
            // saved, is printed and not rethrown.
            e.printStackTrace();
        }
    }


    @Override
    public void dismissAllowingStateLoss() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            ViewUtil.hideSoftInput(getDialog().getWindow());
        }
        try {
            // Catches Throwable, wider than dismiss's Exception, so Errors raised during dismissal
            // are printed and not rethrown either.
            super.dismissAllowingStateLoss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Hides the keyboard whenever the fragment pauses, before the superclass handles the
        // pause.
        if (getDialog() != null && getDialog().getWindow() != null) {
            ViewUtil.hideSoftInput(getDialog().getWindow());
        }
        super.onPause();
    }

    public Context createDayNightStyleContext(Context context, int dayNightStyle) {
        // applyOverrideConfiguration exists only from API 17, so older versions get the original
        // context with no day/night override.
        if (Build.VERSION.SDK_INT < 17) {
            return context;
        }
        Configuration overrideConfig = new Configuration(context.getResources().getConfiguration());
        // The whole uiMode is replaced, not just the night bits, so dayNightStyle must carry the
        // type bits too; passing UI_MODE_NIGHT_YES alone leaves the type as
        // UI_MODE_TYPE_UNDEFINED.
        overrideConfig.uiMode = dayNightStyle;
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, getTheme());
        // applyOverrideConfiguration must run before the wrapper's resources are first used, which
        // is why it follows construction directly.
        ctw.applyOverrideConfiguration(overrideConfig);
        return ctw;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The window is fetched before super.onActivityCreated, which relies on onCreateDialog
        // having already created the dialog.
        Window window = getDialog().getWindow();
        super.onActivityCreated(savedInstanceState);
        // ADJUST_RESIZE is always set; mShowKeyBoardFirst only chooses whether the keyboard starts
        // VISIBLE or HIDDEN. Example: setShowEmojiFirst(true) clears mShowKeyBoardFirst, giving
        // STATE_HIDDEN.
        window.setSoftInputMode(mArgs.mShowKeyBoardFirst ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Lollipop and later except Q, which was handled in onCreateDialog with layout flags
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Reflects into a hidden framework class; any failure, such as a missing class or
            // field, is swallowed, and the window keeps the flags set above.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Clear the decor view's semi-transparent status bar color
                    Class<?> clazz = Class.forName("com.android.internal.policy.DecorView");
                    Field field = clazz.getDeclaredField("mSemiTransparentStatusBarColor");
                    field.setAccessible(true);
                    field.setInt(window.getDecorView(), Color.TRANSPARENT);
                }
            } catch (Exception ignore) {
            }
        }
    }

}
