/*
 * Builds the text panel's page and the binding context its presenters read. onCreateView puts the
 * fragment and title into the CallerContext, inflates the layout and calls attachPresenter. That
 * method fills in the text draft, timeline data, decoration player and font view model, attaches
 * the text element binder, and binds a fresh PresenterV2 of three child presenters with the
 * CallerContext and the base caller context. The presenters' injectors reach the CallerContext by
 * name through CallerContextAccessor. onDestroyView calls detachPresenter, which detaches the
 * binder and destroys the presenter; the timeline data and player exist only if the helper
 * contract was set first.
 */
package com.velbeno.gifshow.v3.editor.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.DecorationInterface;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.decoration.DecorationPhotosPlayer;
import com.velbeno.gifshow.v3.editor.decoration.DecorationVideoPlayer;
import com.velbeno.gifshow.v3.editor.decoration.vb.TextElementViewBinder;
import com.velbeno.gifshow.v3.editor.font.FontVMDelegate;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * The text panel's page. Its CallerContext carries what the text presenters are bound with: the
 * workspace's text draft, the timeline data and the panel itself.
 */
public class TextEditorV3Fragment extends BaseEditorFragment implements BindingCallback {
    /**
     * One context per fragment instance. It outlives view recreation, so values set by an earlier
     * attach, such as the decoration player, stay until they are overwritten.
     */
    public CallerContext mCallerContext = new CallerContext();
    /**
     * Null before the first attach and after detachPresenter.
     */
    public PresenterV2 mPresenter;
    /** The panel's texts over the preview, with the font list over the keyboard; listens while the panel is bound. */
    private TextElementViewBinder mTextElementViewBinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before attachPresenter, so the FRAGMENT and TITLE names already hold values when the
        // presenters are bound.
        mCallerContext.mFragment = this;
        mCallerContext.mTitle = getResources().getString(R.string.text);
        // mViewRoot must exist before attachPresenter, which creates the presenters on it.
        mViewRoot = KwaiLayoutInflater.inflate(inflater, R.layout.fragment_editor_text_layout, container, false);
        attachPresenter();
        return mViewRoot;
    }

    @Override
    public void attachPresenter() {
        // Read again on each attach, so a re-created view binds to the workspace's current text
        // draft.
        mCallerContext.mTextDraft = getEditorDelegate().getWorkspaceDraft().getTextDraft();
        // Without a contract the timeline data keeps its earlier value, which is null on the first
        // attach.
        if (mCallerContext.mEditorHelperContract != null) {
            mCallerContext.mTimelineSavedData = mCallerContext.mEditorHelperContract.getTimelineSavedData();
        }
        // The texts' player, as the sticker panel makes it: the photos' for a pictures work, else the video's.
        if (mCallerContext.mEditorHelperContract != null && mCallerContext.mTimelineSavedData != null) {
            // Pictures works get the photos player over the final asset sizes and an adjust-size
            // publisher; any other type gets the video player over the first asset's origin size
            // and no new publisher. With no contract or no timeline data, no player is made, and
            // DECORATION_PLAYER yields whatever an earlier attach left, or null.
            if (EditUtils.isPicturesType(getEditorDelegate().getType())) {
                mCallerContext.mDecorationPlayer = new DecorationPhotosPlayer(mCallerContext.mEditorHelperContract.getEditPicturesViewModel(),
                        mCallerContext.mTimelineSavedData.getFinalAssetSizeList());
                mCallerContext.mAdjustDecorationViewSizePublisher = PublishSubject.create();
            } else {
                mCallerContext.mDecorationPlayer = new DecorationVideoPlayer(EditUtils.getVideoSDKPlayerView(mCallerContext.mEditorHelperContract),
                        mCallerContext.mTimelineSavedData.getOriginAssetSize(0));
            }
        }
        // Scoped to the activity, so every fragment of the activity that asks for FontViewModel
        // shares this instance.
        mCallerContext.mFontViewModel = ViewModelProviders.of(getActivity()).get(FontViewModel.class);
        // Made once per fragment and reused across attaches; the onAttach here pairs with the
        // onDetach in detachPresenter.
        if (mTextElementViewBinder == null) {
            mTextElementViewBinder = new TextElementViewBinder(false, this, new FontVMDelegate(mCallerContext.mFontViewModel),
                    getEditorDelegate().getPreviewFragment().requireView(),
                    EditUtils.getTextElementViewModel(getEditorDelegate(), false), false);
        }
        mTextElementViewBinder.onAttach();
        // A new presenter on every attach. The children are added, created on the root view and
        // bound in this order, with NormalTextPresenter before TextCommonPresenter.
        mPresenter = new PresenterV2();
        mPresenter.add(new ExpandFoldPresenter());
        mPresenter.add(new NormalTextPresenter());
        mPresenter.add(new TextCommonPresenter());
        mPresenter.create(mViewRoot);
        // The presenters' fields are filled from these two sources: the panel's CallerContext and
        // the base editor context.
        mPresenter.bind(mCallerContext, getBaseCallerContext());
    }

    @Override
    public void detachPresenter() {
        // A call before any attach does nothing. The binder is kept, not nulled, so the next
        // attach reuses it.
        if (mTextElementViewBinder != null) {
            mTextElementViewBinder.onDetach();
        }
        if (mPresenter != null) {
            mPresenter.destroy();
            // Nulled so that a second detach does not destroy it again.
            mPresenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass's onDestroyView, so the presenters are torn down last.
        detachPresenter();
    }

    @Override
    public Object getObjectByTag(String tag) {
        // The fragment offers no injector for itself: null for every tag.
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Adds this class's key, with a null value, to the base class's map.
        Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(TextEditorV3Fragment.class, null);
        return map;
    }

    /** Must run before onCreateView: the presenters read the timeline data from it. */
    public void setEditorHelperContact(EditorHelperContract editorHelperContract) {
        // Stores the contract only. The timeline data and decoration player are taken from it at
        // attach time, so a later call does not rebuild them.
        mCallerContext.mEditorHelperContract = editorHelperContract;
    }

    /** Public fields the presenters read after binding, under the names of their injectors. */
    public class CallerContext implements BindingCallback {
        public TextEditorV3Fragment mFragment;
        public EditorHelperContract mEditorHelperContract;
        public TextDraft mTextDraft;
        public TimelineSavedData mTimelineSavedData;
        /**
         * The three subjects are made with the context, so their names never yield null unless a
         * setter replaces them, and only the timeline subject has a setter.
         */
        public PublishSubject<Object> mDecorationTimelineUpdate = PublishSubject.create();
        /**
         * Exposed as VIDEO_EDIT_OPERATION_PACKAGE; the 5 matches TextEditor's logger parameter.
         */
        public int mReportType = 5;
        public String mTitle;
        public DecorationPlayer mDecorationPlayer;
        public PublishSubject<Integer> mAdjustDecorationViewSizePublisher;
        public FontViewModel mFontViewModel;
        /**
         * TEXT until a presenter sets TEXT_TYPE.
         */
        public Action.Type mTextType = Action.Type.TEXT;
        /**
         * These two start null and are set only through DECORATION_IMPL and
         * DECORATION_EDITING_ACTION.
         */
        public DecorationInterface mDecorationImpl;
        public DefaultRangeData mEditingAction;
        public PublishSubject<ReEditCoverPresenter.Action> mCoverOutPutFilePublisher = PublishSubject.create();
        public PublishSubject<String> mTextRestoreFinishPublisher = PublishSubject.create();

        @Override
        public Object getObjectByTag(String tag) {
            // Only the "provider" tag gets an accessor, a new one on each call; a null tag throws.
            return tag.equals("provider") ? new CallerContextAccessor() : null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> map = new HashMap<>();
            // The key is present for every tag, with null for any tag but "provider".
            map.put(CallerContext.class, tag.equals("provider") ? new CallerContextAccessor() : null);
            return map;
        }
    }

    /** Exposes the CallerContext's fields under the names the presenters' injectors read. */
    public static final class CallerContextAccessor implements AccessorProvider {
        @Override
        public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
            // accessible must be a CallerContext, else the cast throws ClassCastException. Each
            // accessor reads the context's field when get is called, not when it is registered, so
            // later changes show through.
            final CallerContext context = (CallerContext) accessible;
            wrapper.addByName("FRAGMENT", new Accessor<TextEditorV3Fragment>() {
                @Override
                public TextEditorV3Fragment get() {
                    return context.mFragment;
                }

                @Override
                public void set(TextEditorV3Fragment fragment) {
                    context.mFragment = fragment;
                }
            });
            wrapper.addByName("EDITOR_HELPER_CONTRACT", new Accessor<EditorHelperContract>() {
                @Override
                public EditorHelperContract get() {
                    return context.mEditorHelperContract;
                }

                @Override
                public void set(EditorHelperContract contract) {
                    context.mEditorHelperContract = contract;
                }
            });
            wrapper.addByName("TEXT", new Accessor<TextDraft>() {
                @Override
                public TextDraft get() {
                    return context.mTextDraft;
                }

                @Override
                public void set(TextDraft textDraft) {
                    context.mTextDraft = textDraft;
                }
            });
            wrapper.addByName("TIME_LINE_SAVE_DATA", new Accessor<TimelineSavedData>() {
                @Override
                public TimelineSavedData get() {
                    return context.mTimelineSavedData;
                }

                @Override
                public void set(TimelineSavedData timelineSavedData) {
                    context.mTimelineSavedData = timelineSavedData;
                }
            });
            wrapper.addByName("DECORATION_TIMELINE_UPDATE", new Accessor<PublishSubject<Object>>() {
                @Override
                public PublishSubject<Object> get() {
                    return context.mDecorationTimelineUpdate;
                }

                @Override
                public void set(PublishSubject<Object> subject) {
                    context.mDecorationTimelineUpdate = subject;
                }
            });
            // The report type goes out under this name. set unboxes its argument, so a null
            // Integer throws NullPointerException.
            wrapper.addByName("VIDEO_EDIT_OPERATION_PACKAGE", new Accessor<Integer>() {
                @Override
                public Integer get() {
                    return context.mReportType;
                }

                @Override
                public void set(Integer reportType) {
                    context.mReportType = reportType;
                }
            });
            // Read-only: presenters cannot replace the player through this name.
            wrapper.addByName("DECORATION_PLAYER", new Accessor<DecorationPlayer>() {
                @Override
                public DecorationPlayer get() {
                    return context.mDecorationPlayer;
                }
            });
            // Checked when the wrapper is filled, so the name exists only if attachPresenter's
            // pictures branch had made the publisher by then.
            if (context.mAdjustDecorationViewSizePublisher != null) {
                wrapper.addByName("ADJUST_DECORATION_VIEW_SIZE_PUBLISHER", new Accessor<PublishSubject<Integer>>() {
                    @Override
                    public PublishSubject<Integer> get() {
                        return context.mAdjustDecorationViewSizePublisher;
                    }
                });
            }
            // Read-only, like the two event subjects below.
            wrapper.addByName("FONT_VIEW_MODEL", new Accessor<FontViewModel>() {
                @Override
                public FontViewModel get() {
                    return context.mFontViewModel;
                }
            });
            wrapper.addByName("TEXT_TYPE", new Accessor<Action.Type>() {
                @Override
                public Action.Type get() {
                    return context.mTextType;
                }

                @Override
                public void set(Action.Type type) {
                    context.mTextType = type;
                }
            });
            wrapper.addByName("DECORATION_IMPL", new Accessor<DecorationInterface>() {
                @Override
                public DecorationInterface get() {
                    return context.mDecorationImpl;
                }

                @Override
                public void set(DecorationInterface decoration) {
                    context.mDecorationImpl = decoration;
                }
            });
            // Readable and writable, and null until a presenter sets it.
            wrapper.addByName("DECORATION_EDITING_ACTION", new Accessor<DefaultRangeData>() {
                @Override
                public DefaultRangeData get() {
                    return context.mEditingAction;
                }

                @Override
                public void set(DefaultRangeData action) {
                    context.mEditingAction = action;
                }
            });
            wrapper.addByName("COVER_OUTFILE_EVENT", new Accessor<PublishSubject<ReEditCoverPresenter.Action>>() {
                @Override
                public PublishSubject<ReEditCoverPresenter.Action> get() {
                    return context.mCoverOutPutFilePublisher;
                }
            });
            wrapper.addByName("TEXT_RESTORE_FINISH_EVENT", new Accessor<PublishSubject<String>>() {
                @Override
                public PublishSubject<String> get() {
                    return context.mTextRestoreFinishPublisher;
                }
            });
            // Holds the string set in onCreateView; presenters may overwrite it.
            wrapper.addByName("TITLE", new Accessor<String>() {
                @Override
                public String get() {
                    return context.mTitle;
                }

                @Override
                public void set(String title) {
                    context.mTitle = title;
                }
            });
        }
    }
}
