/*
 * Connects an ExpandFoldHelperView panel to the shared editor listener sets. onBind initialises
 * the panel with the root view and report type, sets the title when one is given, and installs a
 * listener that forwards panel movement to every EditorViewListener. The left button discards
 * changes and the right button saves them; both then finish the editor through every
 * EditorControlListener and log the click with the elapsed edit time. The presenter's own
 * mViewListener joins the same shared set, so it receives these broadcasts too, and its onRestart
 * re-expands the panel. onDestroy detaches the panel listener and leaves the set.
 */
package com.velbeno.gifshow.v3.mvps;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.fragment.EditorControlListener;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.widget.ExpandFoldHelperView;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.editor.widget.EditorViewListenerHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ExpandFoldPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Operation names passed to the click logger: cancel for the left button and finish for the
     * right.
     */
    public static final String OP_CANCEL = "cancel";
    public static final String OP_FINISH = "finish";
    public static final String OP_SAVE = "save";
    public Set<EditorControlListener> mEditorControlListeners;
    public ExpandFoldHelperView mExpandFoldHelperView;
    /**
     * Injected report type, passed to the panel's init and to the click logger.
     */
    public int mReportType;
    /**
     * Injected start of editing; when it is not positive, the logged duration is 0.
     */
    public long mStartEditTime;
    public String mSubType;
    public String mTitle;
    /**
     * Injected shared set; onBind adds mViewListener to it and the panel callbacks iterate over
     * it.
     */
    public Set<EditorViewListener> mViewListeners;
    /**
     * Only onRestart has behaviour of its own; every other callback defers to
     * EditorViewListenerHelper.
     */
    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override // com.velbeno.gifshow.v3.editor.EditorViewListener
        public void discardEditChanges() {
            EditorViewListenerHelper.discardEditChanges(this);
        }

        @Override // com.velbeno.gifshow.v3.editor.EditorViewListener
        public void saveEditorChanges() {
            EditorViewListenerHelper.saveEditorChanges(this);
        }

        @Override // com.velbeno.gifshow.v3.editor.EditorViewListener
        public void onRestart() {
            // The null check lets a restart that arrives without a bound panel pass with no
            // effect.
            ExpandFoldHelperView expandFoldHelperView = ExpandFoldPresenter.this.mExpandFoldHelperView;
            if (expandFoldHelperView != null) {
                expandFoldHelperView.expand();
            }
        }

        @Override // com.velbeno.gifshow.v3.editor.EditorViewListener
        public void onEditorWillShow() {
            EditorViewListenerHelper.onEditorWillShow(this);
        }

        @Override // com.velbeno.gifshow.v3.editor.EditorViewListener
        public void onEnterAnimationFinish() {
            EditorViewListenerHelper.onEnterAnimationFinish(this);
        }

        @Override // com.velbeno.gifshow.v3.editor.EditorViewListener
        public void onEnterAnimationStart() {
            EditorViewListenerHelper.onEnterAnimationStart(this);
        }

        @Override // com.velbeno.gifshow.v3.editor.EditorViewListener
        public void onExitAnimationFinish() {
            EditorViewListenerHelper.onExitAnimationFinish(this);
        }

        @Override // com.velbeno.gifshow.v3.editor.EditorViewListener
        public void onExitAnimationStart() {
            EditorViewListenerHelper.onExitAnimationStart(this);
        }

        @Override // com.velbeno.gifshow.v3.editor.EditorViewListener
        public void onExpandFoldHelperViewExpanded() {
            EditorViewListenerHelper.onExpandFoldHelperViewExpanded(this);
        }

        @Override // com.velbeno.gifshow.v3.editor.EditorViewListener
        public void onExpandFoldHelperViewMoveStart() {
            EditorViewListenerHelper.onExpandFoldHelperViewMoveStart(this);
        }
    };

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        this.mExpandFoldHelperView = (ExpandFoldHelperView) ViewBindUtils.bindWidget(rootView, R.id.opview);
    }

    @Override
    public Object getObjectByTag(String str) {
        if (str.equals("injector")) {
            return new ExpandFoldPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(ExpandFoldPresenter.class, new ExpandFoldPresenterInjector());
        } else {
            hashMap.put(ExpandFoldPresenter.class, null);
        }
        return hashMap;
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void onBind() {
        super.onBind();
        // Relies on mExpandFoldHelperView having been bound in doBindView.
        this.mExpandFoldHelperView.init(getRootView(), this.mReportType);
        // An empty or null title leaves the panel's current title in place.
        if (!TextUtils.isEmpty(this.mTitle)) {
            this.mExpandFoldHelperView.setTitle(this.mTitle);
        }
        this.mExpandFoldHelperView.setExpandFoldListener(new ExpandFoldHelperView.ExpandFoldListener() {
            @Override // com.velbeno.gifshow.v3.widget.ExpandFoldHelperView.ExpandFoldListener
            public void onMoveStart() {
                // Iterates the shared set, which also contains this presenter's own mViewListener.
                for (EditorViewListener listener : ExpandFoldPresenter.this.mViewListeners) {
                    listener.onExpandFoldHelperViewMoveStart();
                }
            }

            @Override // com.velbeno.gifshow.v3.widget.ExpandFoldHelperView.ExpandFoldListener
            public void onExpanded() {
                for (EditorViewListener listener : ExpandFoldPresenter.this.mViewListeners) {
                    listener.onExpandFoldHelperViewExpanded();
                }
            }

            @Override // com.velbeno.gifshow.v3.widget.ExpandFoldHelperView.ExpandFoldListener
            public void onLeftBtnClicked() {
                // Every view listener discards before any control listener finishes the editor, so
                // changes are dropped first.
                for (EditorViewListener listener : ExpandFoldPresenter.this.mViewListeners) {
                    listener.discardEditChanges();
                }
                for (EditorControlListener controlListener : ExpandFoldPresenter.this.mEditorControlListeners) {
                    controlListener.finishEditor();
                }
                ExpandFoldPresenter expandFoldPresenter = ExpandFoldPresenter.this;
                int reportType = expandFoldPresenter.mReportType;
                String subType = expandFoldPresenter.mSubType;
                long startEditTime = expandFoldPresenter.mStartEditTime;
                // The duration is the time since mStartEditTime, or 0 when that time is not
                // positive; for example, a start time of 0 always logs 0.
                EditorV3Logger.logClickExpandFoldView(reportType, subType, subType, ExpandFoldPresenter.OP_CANCEL, startEditTime > 0 ? Utils.since(startEditTime) : 0L);
            }

            @Override // com.velbeno.gifshow.v3.widget.ExpandFoldHelperView.ExpandFoldListener
            public void onRightBtnClicked() {
                // Mirrors the left button but saves instead of discarding, and logs OP_FINISH.
                for (EditorViewListener listener : ExpandFoldPresenter.this.mViewListeners) {
                    listener.saveEditorChanges();
                }
                for (EditorControlListener controlListener : ExpandFoldPresenter.this.mEditorControlListeners) {
                    controlListener.finishEditor();
                }
                ExpandFoldPresenter expandFoldPresenter = ExpandFoldPresenter.this;
                int reportType = expandFoldPresenter.mReportType;
                String subType = expandFoldPresenter.mSubType;
                long startEditTime = expandFoldPresenter.mStartEditTime;
                EditorV3Logger.logClickExpandFoldView(reportType, subType, subType, ExpandFoldPresenter.OP_FINISH, startEditTime > 0 ? Utils.since(startEditTime) : 0L);
            }
        });
        // Added after the panel listener is installed, and removed again in onDestroy.
        this.mViewListeners.add(this.mViewListener);
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void onDestroy() {
        super.onDestroy();
        // Clearing the panel listener stops the panel calling into this presenter after destroy.
        this.mExpandFoldHelperView.setExpandFoldListener(null);
        this.mViewListeners.remove(this.mViewListener);
    }
}
