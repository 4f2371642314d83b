/*
 * Fragment that hosts the memory preview. Once its view exists, it starts the shared edit session
 * with a 720p preview limit. When that finishes, it builds a MemoryContext from its arguments and
 * binds five presenters to itself, and they reach the fragment and context through
 * MemoryPreviewFragmentAccessor. onDestroyView unbinds them, drops pending work, and ends the edit
 * session only when the activity is finishing.
 */
package com.velbeno.gifshow.memory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.memory.presenter.MemoryDownloadPresenter;
import com.velbeno.gifshow.memory.presenter.MemoryEditorPresenter;
import com.velbeno.gifshow.memory.presenter.MemoryPlayerPresenter;
import com.velbeno.gifshow.memory.presenter.MemoryPublishPresenter;
import com.velbeno.gifshow.memory.presenter.MemoryUiPresenter;
import com.velbeno.gifshow.plugin.impl.memory.MemoryOpenParam;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.RxObservableUtils;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import app.resources.strings.inject.core.BindingCallback;
import g.s.c.e.d.EditSessionHolder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public class MemoryPreviewFragment extends BaseFragment implements BindingCallback {

    public static final String TAG = "MemoryPreviewFragment";
    public CompositeDisposable mDisposable = new CompositeDisposable();
    public PresenterV2 mPresenter;
    public BaseFragment mFragment;

    public MemoryContext mMemoryContext;

    /**
     * Both values go into the arguments under the keys MemoryContext.fromBundle reads, so the
     * context is rebuilt from them later.
     */
    public static MemoryPreviewFragment build(@NonNull MemoryOpenParam memoryOpenParam,
                                              @NonNull String taskId) {
        MemoryPreviewFragment fragment = new MemoryPreviewFragment();
        Bundle arg = new Bundle();
        arg.putSerializable(MemoryConstants.MEMORY_OPEN_PARAM_KEY, memoryOpenParam);
        arg.putString("photo_task_id", taskId);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Runs only after the edit session has initialized. Without arguments it logs and returns,
     * leaving mPresenter null, which onDestroyView tolerates.
     */
    private void createPresenter(View view) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            DebugUtil.logError(new RuntimeException("MemoryPreviewFragment onViewCreated error bundle is null"));
            return;
        }
        // Assigned before the presenters are created and bound; MemoryPreviewFragmentAccessor adds
        // the context's entries only while this field is non-null.
        mMemoryContext = MemoryContext.fromBundle(bundle);
        // Backs the MEMORY_FRAGMENT entry in the accessor.
        mFragment = this;
        mPresenter = new PresenterV2();
        mPresenter.add(new MemoryPlayerPresenter());
        mPresenter.add(new MemoryDownloadPresenter());
        mPresenter.add(new MemoryPublishPresenter());
        mPresenter.add(new MemoryEditorPresenter());
        mPresenter.add(new MemoryUiPresenter());
        mPresenter.create(view);
        mPresenter.bind(this);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("provider")) {
            return new MemoryPreviewFragmentAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("provider")) {
            map.put(MemoryPreviewFragment.class, new MemoryPreviewFragmentAccessor());
        } else {
            map.put(MemoryPreviewFragment.class, null);
        }
        return map;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return KwaiLayoutInflater.inflate(inflater, R.layout.memory_fragment_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Unbind comes before destroy, and the field is then cleared so a later pass does not
            // touch the old presenter.
            mPresenter.unbind();
            mPresenter.destroy();
        }
        mPresenter = null;
        RxObservableUtils.dispose(mDisposable);
        // A fresh container replaces the old one so the next onViewCreated has somewhere to add
        // its subscription.
        mDisposable = new CompositeDisposable();
        // A view torn down while the activity stays alive keeps the edit session. It is finished
        // only when the activity is finishing and EditSessionHolder reports it enabled.
        if (getActivity() != null && getActivity().isFinishing() && EditSessionHolder.isEnabled()) {
            EditSessionHolder.getInstance().getEditSession().finish();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No edit session is started for an activity that is already finishing.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // The subscription is held in mDisposable, which onDestroyView disposes, so
        // createPresenter does not run against a destroyed view. Init errors are only logged and
        // leave the screen without presenters.
        mDisposable.add(EditSessionHolder.getInstance()
                .getEditSession()
                .init(EditorSdk2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P)
                .subscribe(
                        aVoid -> createPresenter(view), DebugUtil::logError));
    }
}
