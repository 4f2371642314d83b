/*
 * Builds its views in code and then binds them. onCreateView lays out the filter list; when there
 * is an editor delegate and a beauty, makeup or body tab, it also builds the bar, the prettify
 * container and the presenter chain, and it ends by calling attachPresenter. attachPresenter makes
 * a filter helper if none was injected, binds the presenters with the CallerContext, draws the
 * filters and starts a refetch that redraws them. onViewCreated then adds the prettify panel,
 * detachPresenter stops the refetch and drops the list view, and onDestroyView also destroys the
 * presenters.
 */
package com.velbeno.gifshow.v3.editor.prettify;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.prettify.PrettifyFactory;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.base.options.OptionConstant;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.prettify.beauty.BeautyCallerContext;
import com.velbeno.gifshow.v3.editor.prettify.beauty.EditBeautyPresenterV3;
import com.velbeno.gifshow.v3.editor.prettify.body.EditBodyPresenter;
import com.velbeno.gifshow.v3.editor.prettify.filter.EditFilterDataRepo;
import com.velbeno.gifshow.v3.editor.prettify.filter.FilterHelper;
import com.velbeno.gifshow.v3.editor.prettify.filter.PhotoFilterHelper;
import com.velbeno.gifshow.v3.editor.prettify.filter.VideoFilterHelper;
import com.velbeno.gifshow.v3.editor.prettify.makeup.EditMakeupPresenter;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.gifshow.v3.widget.ExpandFoldHelperView;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.strings.inject.core.BindingCallback;
import app.thread.ThreadSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The edit page's prettify panel, under the preview: its arguments' "EDIT_PRETTIFY_TABS" name the
 * sub panels it shows (OptionConstant.SubFeature ids; none given: all). Of them, the filter list
 * (the edit entrance's filters, "none" first) is shown here: a tap puts the filter on the work
 * through the filter helper (the filter editor's, or one of the panel's own for the work's type).
 * The list is fetched again when the panel opens and redrawn when the answer arrives.
 * The beauty, makeup and body tabs are the prettify panel (PrettifyBaseFragment) under the bar:
 * the panel's presenters fill its option and hold the prettify drafts in an edit, which the
 * bar's confirm commits (and its cancel drops).
 */
public class EditPrettifyFragment extends BaseEditorFragment {
    public static final String TAG = "EditPrettifyFragment";

    /**
     * Copied into mCallerContext on every attachPresenter; onCreateView already calls
     * attachPresenter, so the contract must be set before the view is created to reach the first
     * bind.
     */
    public EditorHelperContract mEditorHelperContract;
    /**
     * Either injected through setFilterHelper or made in attachPresenter to match the work's type.
     * showFilters reads the selection from it, and a tap applies the filter through it.
     */
    public FilterHelper mFilterHelper;
    /**
     * Non-null only from onCreateView until detachPresenter; showFilters returns at once while it
     * is null.
     */
    public LinearLayout mFilterList;
    private Disposable mFetch;
    /**
     * Stays null when there is no editor delegate or no beauty, makeup or body tab, which is why
     * attach, detach and destroy all check it.
     */
    public PresenterV2 mPresenter;
    public CallerContext mCallerContext = new CallerContext();
    public BeautyCallerContext mBeautyCallerContext = new BeautyCallerContext();
    /**
     * Passed to bind as an object of its own; null when BODY is not among the tabs.
     */
    public EditBodyPresenter mBodyPresenter;

    public void setEditorHelperContact(EditorHelperContract editorHelperContract) {
        mEditorHelperContract = editorHelperContract;
    }

    /**
     * A helper set before attachPresenter is used as it is: the fragment neither sets its delegate
     * nor calls create on it.
     */
    public void setFilterHelper(FilterHelper filterHelper) {
        mFilterHelper = filterHelper;
    }

    public FilterHelper getFilterHelper() {
        return mFilterHelper;
    }

    /** The sub panels the arguments ask for; all of them when none are named. */
    public List<Integer> getTabs() {
        // Missing arguments give null, the same as a missing key.
        List<Integer> tabs = getArguments() == null ? null
                : getArguments().getIntegerArrayList(EditPrettifyAccessIds.EDIT_PRETTIFY_TABS);
        // An empty list counts as none. The defaults come in this order: beauty, makeup, body,
        // filter.
        if (tabs == null || tabs.isEmpty()) {
            tabs = new ArrayList<>();
            tabs.add(OptionConstant.SubFeature.BEAUTY);
            tabs.add(OptionConstant.SubFeature.MAKE_UP);
            tabs.add(OptionConstant.SubFeature.BODY);
            tabs.add(OptionConstant.SubFeature.FILTER);
        }
        return tabs;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.photo_filter);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        HorizontalScrollView scroller = new HorizontalScrollView(inflater.getContext());
        mFilterList = new LinearLayout(inflater.getContext());
        mFilterList.setId(R.id.filter_list_view);
        mFilterList.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(mFilterList);
        root.addView(scroller);
        // onCreateView returns mViewRoot, the base fragment's field.
        mViewRoot = root;
        List<Integer> tabs = getTabs();
        // For example, tabs [FILTER] build only the title and filter list, and mPresenter stays
        // null.
        if (mEditorDelegate != null && (tabs.contains(OptionConstant.SubFeature.BEAUTY)
                || tabs.contains(OptionConstant.SubFeature.MAKE_UP) || tabs.contains(OptionConstant.SubFeature.BODY))) {
            ExpandFoldHelperView bar = new ExpandFoldHelperView(inflater.getContext());
            bar.setId(R.id.opview);
            // Index 0 puts the bar above the title. The container is appended after the scroller,
            // so the order is bar, title, filter scroller, prettify container.
            root.addView(bar, 0);
            FrameLayout panel = new FrameLayout(inflater.getContext());
            panel.setId(R.id.prettify_fragment_container);
            root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            PrettifyOption option = PrettifyOption.Companion.builder().build();
            // The sub features are a copy of the tabs, FILTER included when it is asked for.
            option.getFragmentOption().setSubFeatures(new ArrayList<>(tabs));
            // These fields are filled before the presenters are created and bound, because the
            // accessors read them.
            mCallerContext.mFragment = this;
            mCallerContext.mPrettifyOption = option;
            // The panel is made here but added to the view only in onViewCreated.
            mCallerContext.mPrettifyBaseFragment = (PrettifyBaseFragment) PrettifyFactory.generatePrettifyFragment(option);
            // Tells the beauty, makeup and body presenters whether the work is a picture work.
            boolean pictures = EditUtils.isPicturesType(mEditorDelegate.getType());
            mPresenter = new PresenterV2();
            // These two presenters are always added; each feature presenter is added only for its
            // own tab.
            mPresenter.add(new ExpandFoldPresenter());
            mPresenter.add(new PrettifyDraftPresenter());
            if (tabs.contains(OptionConstant.SubFeature.BEAUTY)) {
                mPresenter.add(new EditBeautyPresenterV3(pictures));
            }
            if (tabs.contains(OptionConstant.SubFeature.MAKE_UP)) {
                mPresenter.add(new EditMakeupPresenter(pictures));
            }
            if (tabs.contains(OptionConstant.SubFeature.BODY)) {
                mBodyPresenter = new EditBodyPresenter(pictures);
                mPresenter.add(mBodyPresenter);
            }
            // create runs here on the root; bind follows in attachPresenter, a few lines below.
            mPresenter.create(root);
        }
        attachPresenter();
        return mViewRoot;
    }

    /** The prettify panel goes under the bar once its presenters have filled its option. */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrettifyBaseFragment prettify = mCallerContext.mPrettifyBaseFragment;
        // The isAdded check keeps the panel from being added a second time.
        // commitNowAllowingStateLoss adds it synchronously, even after the state has been saved.
        if (prettify != null && !prettify.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.prettify_fragment_container, prettify, "PrettifyBaseFragment").commitNowAllowingStateLoss();
        }
    }

    @Override
    public void attachPresenter() {
        // Without a delegate no helper is made. Taps then do nothing, and "none" stays marked.
        if (mFilterHelper == null && mEditorDelegate != null) {
            mFilterHelper = EditUtils.isPicturesType(mEditorDelegate.getType())
                    ? new PhotoFilterHelper() : new VideoFilterHelper();
            mFilterHelper.setDelegate(mEditorDelegate);
            mFilterHelper.create();
        }
        if (mPresenter != null) {
            // The contract is copied on each attach, so one set later still reaches the presenters
            // on their next bind.
            mCallerContext.mEditorHelperContract = mEditorHelperContract;
            mPresenter.bind(mCallerContext, getBaseCallerContext(), mBeautyCallerContext, mBodyPresenter);
        }
        // Without the filter tab nothing is drawn or fetched.
        if (!getTabs().contains(OptionConstant.SubFeature.FILTER)) {
            return;
        }
        // Draws at once from the configs already read, then again when the fetch answers. A fetch
        // error is only logged, and the list stays as drawn.
        showFilters();
        mFetch = PluginManager.get(FilterPlugin.class).updateFilterConfig(FilterPlugin.FilterEntranceType.EDIT)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(response -> showFilters(), throwable -> Log.e(TAG, "filter list", throwable));
    }

    /** Draws the edit entrance's filters, "none" first, the chosen one marked. */
    public void showFilters() {
        if (mFilterList == null) {
            return;
        }
        // Each call redraws the whole list; a tap calls this again to move the mark.
        mFilterList.removeAllViews();
        List<FilterConfig> configs = new ArrayList<>();
        // The "none" entry always comes first; divider configs are dropped.
        configs.add(FilterConfig.getEmpty());
        for (FilterConfig config : new EditFilterDataRepo().readFilterConfigs().mFilterConfigs) {
            if (!config.isDivider()) {
                configs.add(config);
            }
        }
        FilterConfig selected = mFilterHelper == null ? null : mFilterHelper.getSelectedFilter();
        int padding = CommonUtil.dip2px(8.0f);
        for (FilterConfig config : configs) {
            TextView item = new TextView(mFilterList.getContext());
            item.setText(config.isEmptyFilter() ? FilterConfig.getEmptyDisplayName() : config.getDisplayName());
            item.setPadding(padding, padding, padding, padding);
            // With no selection, "none" is marked; otherwise the item whose mFilterId equals the
            // selected one is marked. For example, a selected id of 5 marks the item with
            // mFilterId 5.
            boolean chosen = selected == null ? config.isEmptyFilter() : selected.mFilterId == config.mFilterId;
            item.setTextColor(chosen ? Color.YELLOW : Color.WHITE);
            item.setSelected(chosen);
            item.setTag(config);
            // The lambda captures its own config; a tap applies it and then redraws so the mark
            // follows.
            item.setOnClickListener(v -> {
                if (mFilterHelper != null) {
                    mFilterHelper.applyFilter(config);
                    showFilters();
                }
            });
            mFilterList.addView(item);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachPresenter();
        if (mPresenter != null) {
            // Nulled after destroy so that a later attachPresenter cannot bind the destroyed
            // presenters.
            mPresenter.destroy();
            mPresenter = null;
        }
    }

    @Override
    public void detachPresenter() {
        if (mFetch != null) {
            // Disposing the fetch stops its answer from redrawing a detached list.
            mFetch.dispose();
            mFetch = null;
        }
        mFilterList = null;
        if (mPresenter != null) {
            // Presenters are only unbound here; they are destroyed in onDestroyView.
            mPresenter.unbind();
        }
    }

    /** What the prettify presenters are bound with, beside the base caller context. */
    public class CallerContext implements BindingCallback {
        /**
         * Set in onCreateView; the draft accessors reach the workspace through it.
         */
        public EditPrettifyFragment mFragment;
        public EditorHelperContract mEditorHelperContract;
        public PrettifyOption mPrettifyOption;
        public PrettifyBaseFragment mPrettifyBaseFragment;
        /** The prettify editor's report type (its logger's). */
        public int mReportType = 18;

        @Override
        public Object getObjectByTag(String tag) {
            // Only the tag "provider" yields something: a new CallerContextAccessor on each call.
            return tag.equals("provider") ? new CallerContextAccessor() : null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            // The map always holds the CallerContext.class key; its value is null for any tag but
            // "provider".
            Map<Class, Object> objects = new HashMap<>();
            objects.put(CallerContext.class, tag.equals("provider") ? new CallerContextAccessor() : null);
            return objects;
        }
    }
}
