/*
 * Shows one creation category as a banner, a horizontal tab strip and a child fragment per tab,
 * all loaded from one playscriptTop request started in onViewCreated. The response's banner list
 * fills the banner panel. Its channel list builds one CreationMusicFragment per channel, keyed by
 * channel id, and the channel whose id is "0" is added first. Selecting a tab hides the current
 * child and shows or adds the chosen one, and the children's select state follows this page's own.
 * Pull-to-refresh refreshes only the visible child, and when that child reports a successful load,
 * every other child fragment is removed from the child manager.
 */
package com.velbeno.gifshow.music.cloudmusic.creation;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.music.Playscript;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.model.response.CreationMusicTopResponse;
import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.widget.CreationTabRadioAdapter;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.tips.TipsUtils;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import app.resources.view.binding.CaptureListener;
import g.s.a.b.RxView;
import g.v.r.a.j.d.ToastHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CreationAggregationFragment extends BaseFragment implements Refreshable, CaptureListener {
    public LinearLayout mBannerPanel;
    /**
     * The child fragment now shown in fragment_container; null until fillTabView adds the first
     * one, and selection, logging and refresh calls all go through it.
     */
    public Fragment mCurrentSubFragment;
    public long mCategoryId;
    /**
     * Screen width in pixels, read in onViewCreated before the request starts, and used for banner
     * sizing and tab edge checks.
     */
    public int mScreanWidth;
    public String mCategoryName;

    // Views
    public RecyclerView mTabRecyclerView;
    public KwaiImageView mBannerView;

    public Disposable mPlayscriptTopDisposable;
    /**
     * Child fragments keyed by channel id, rebuilt on each successful top request; entries stay
     * here even after removeInvalidFragments detaches them, so a later switch adds them again.
     */
    public HashMap<String, CreationMusicFragment> mSubFragments = new HashMap<>();
    public CreationTabRadioAdapter mCreationTabRadioAdapter;
    /**
     * Channel ids already logged as shown; Set.add returning false is what keeps a tab from being
     * logged twice while this fragment lives.
     */
    public HashSet<String> mLogedTabId = new HashSet<>();
    public MusicActivityArgsIntentFetcher mIntentFetcher;
    public String mTaskId;
    /**
     * Set on the first onPageSelect and never cleared; logTabShow does nothing before that.
     */
    public boolean mIsFirstSelected = false;

    /**
     * Banner height as a fraction of its width, applied in adjustBannerSize.
     */
    public static final float BANNER_RATIO = 0.3478261f;

    /**
     * True from a pull gesture until the visible child reports a successful load; children read it
     * through isPullToRefresh.
     */
    public boolean mPullToRefresh;

    public RefreshLayout mRefreshLayout;

    public View mTipsContainer;

    @Override
    public int getPageId() {
        return 56;
    }

    @Override
    public int getPage() {
        return 32149;
    }

    @Override
    public String getPageParams() {
        return MusicLogger.getUrlParams(mTaskId, mCategoryName, String.valueOf(mCategoryId));
    }

    @Override
    public int getCategory() {
        return 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to id 0 and an empty name; getArguments must not be null
        // here.
        mCategoryId = getArguments().getLong("category_id", 0);
        mCategoryName = getArguments().getString("category_name", "");
        // Wraps the host activity's intent; banner and tab logs use its task id, while mTaskId
        // from the arguments goes into the page params.
        mIntentFetcher = new MusicActivityArgsIntentFetcher(getActivity().getIntent());
        mTaskId = getArguments().getString("photo_task_id");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return KwaiLayoutInflater.inflate(inflater, R.layout.music_creation_aggregation_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only on API 23 and above, and only when AppEnv reports hasHole, the status bar is set to
        // black each time the page resumes.
        if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && AppEnv.get().hasHole()) {
            getActivity().getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending top request stops its callbacks from touching views after the
        // fragment is destroyed.
        if (mPlayscriptTopDisposable != null && !mPlayscriptTopDisposable.isDisposed()) {
            mPlayscriptTopDisposable.dispose();
        }
    }

    @Override
    public void onPageSelect() {
        super.onPageSelect();
        // Passes the page selection on to the visible child; before the tabs load there is no
        // child, so only the flag is set.
        if (mCurrentSubFragment instanceof BaseFragment) {
            ((BaseFragment) mCurrentSubFragment).setSelectState(true);
        }
        mIsFirstSelected = true;
    }

    @Override
    public void onPageUnSelect() {
        super.onPageUnSelect();
        if (mCurrentSubFragment instanceof BaseFragment) {
            ((BaseFragment) mCurrentSubFragment).setSelectState(false);
        }
    }

    @Override
    public void onPause() {
        // Logs the tabs shown so far before pausing, so tabs seen during this visit are reported
        // even if the user leaves.
        logTabShow();
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because the action bar, refresh layout and tab list setup
        // each read a bound field.
        doBindView(view);
        setActionBar();
        initRefreshLayout();

        // Width is read before requestTopInfo, so fillBanner and scrollIfNeed see a real value.
        mScreanWidth = ViewUtil.getScreenWidth(getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mTabRecyclerView.setLayoutManager(linearLayoutManager);

        requestTopInfo();
    }

    private void setActionBar() {
        KwaiActionBar titleBarControler = (KwaiActionBar) getView().findViewById(R.id.title_root);
        titleBarControler.setBackgroundResource(R.drawable.container_activity_bg);
        titleBarControler.set(R.drawable.nav_btn_back_black, 0, mCategoryName);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setNestedScrollingEnabled(true);
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);
    }

    private void requestTopInfo() {
        // Clears any earlier failure tip before showing the loading tip, so a retry does not leave
        // both on screen.
        TipsUtils.hideTips(mTipsContainer, TipsType.LOADING_FAILED);
        TipsUtils.showTips(mTipsContainer, TipsType.LOADING);
        mPlayscriptTopDisposable = MusicService.api().playscriptTop()
                .map(new ResponseFunction<>())
                .subscribe(playscriptResponse -> {
                    TipsUtils.hideTips(mTipsContainer, TipsType.LOADING);
                    // Banner first, then tabs; the banner log below runs after fillTabView, so
                    // getCurrentTabId already sees the "0" child.
                    fillBanner(playscriptResponse.mBanners);
                    fillTabView(playscriptResponse.mChannels);
                    MusicLogger.logBannerShow(playscriptResponse.mBanners, getCurrentTabId(),
                            getCurrentTabName(), mIntentFetcher.getTaskId());
                }, throwable -> {
                    TipsUtils.hideTips(mTipsContainer, TipsType.LOADING);
                    // A toast appears only when offline; the retry tip appears for every failure.
                    if (!NetworkUtils.isNetworkConnected(getActivity())) {
                        ToastHelper.show(R.string.network_failed_tip);
                    }
                    View retryView = TipsUtils.showTips(mTipsContainer, TipsType.LOADING_FAILED);
                    // Retry runs the whole request again, including the tip reset at its start.
                    retryView.findViewById(R.id.retry_btn).setOnClickListener(v -> requestTopInfo());
                });
    }

    private void fillTabView(List<Playscript.Channel> channelList) {
        // Logs the old adapter's tabs before it is replaced, because logTabShow reads the current
        // adapter's shown items.
        logTabShow();
        mCreationTabRadioAdapter = new CreationTabRadioAdapter(channelList);
        mTabRecyclerView.setAdapter(mCreationTabRadioAdapter);
        // Old children are dropped from the map; a new one is made for each channel and shares the
        // sub refresh listener.
        mSubFragments.clear();
        for (int i = 0; i < channelList.size(); i++) {
            Playscript.Channel channel = channelList.get(i);
            CreationMusicFragment fragment = new CreationMusicFragment();
            fragment.setRefreshListener(mSubRefreshListener);
            fragment.setArguments(buildArgs(String.valueOf(mCategoryId),
                    mCategoryName, channel.mChannelId, channel.mName));
            mSubFragments.put(channel.mChannelId, fragment);
        }
        // On selection the old child is unselected, the tab is scrolled into view if its row view
        // is laid out, the children are swapped, and then the new child is selected.
        mCreationTabRadioAdapter.setOnSelectChangeListener((item, position) -> {
            if (mCurrentSubFragment instanceof BaseFragment) {
                ((BaseFragment) mCurrentSubFragment).setSelectState(false);
            }
            View itemView = mTabRecyclerView.getLayoutManager().findViewByPosition(position);
            if (itemView != null) {
                scrollIfNeed(itemView);
            }
            switchFragment(mCurrentSubFragment, mSubFragments.get(item.mChannelId));
            if (mCurrentSubFragment instanceof BaseFragment) {
                ((BaseFragment) mCurrentSubFragment).setSelectState(true);
            }
        });
        // The channel with id "0" is the first child shown; it is added directly and becomes the
        // current child.
        addFragment(mSubFragments.get("0"));
    }

    private void fillBanner(List<CreationMusicTopResponse.Banner> bannerList) {
        // A null or empty banner list hides the whole panel and binds no click.
        if (CollectionUtils.isEmpty(bannerList)) {
            mBannerPanel.setVisibility(View.GONE);
            return;
        }
        mBannerPanel.setVisibility(View.VISIBLE);
        adjustBannerSize();
        // Only the first banner is shown and clickable; later entries are ignored.
        CreationMusicTopResponse.Banner topBanner = bannerList.get(0);
        mBannerView.bindUrls(topBanner.mImageUrls);
        // throttleFirst keeps only the first tap in each one-second window, so a double tap opens
        // one page.
        RxView.a(mBannerView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (TextUtils.isEmpty(topBanner.mActionUrl)) {
                return;
            }
            Uri uri = SafetyUriCalls.parseUriFromString(topBanner.mActionUrl);
            // A URI with the matching scheme is opened through an implicit intent that carries it
            // as data; any other URL opens in the web view activity.
            if (TextUtils.equals(uri.getScheme(), "kwai")) {
                Intent intent = new Intent();
                intent.setData(uri);
                getActivity().startActivity(intent);
            } else {
                getActivity().startActivity(KwaiWebViewActivity
                        .intentBuilderWithUrl(getActivity(), topBanner.mActionUrl)
                        .build());
            }
            // Banner position is always logged as 0, which matches the single banner shown.
            MusicLogger.logBannerClick(topBanner, 0, getCurrentTabId(), getCurrentTabName(), mIntentFetcher.getTaskId());
        });
    }

    private void adjustBannerSize() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBannerView.getLayoutParams();
        // Example: a 1080 screen with margins of 24 and 24 gives width 1032 and height (int)(1032
        // * 0.3478261) = 358.
        params.width = mScreanWidth - params.leftMargin - params.rightMargin;
        params.height = (int) (params.width * BANNER_RATIO);
        mBannerView.setLayoutParams(params);
    }

    private void scrollIfNeed(View itemView) {
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        // Scrolls by one tab width toward an edge the tapped tab touches or passes; e.g. on a 1080
        // screen, a tab at x 1000 with width 120 gives 1120 >= 1080, so the strip scrolls right by
        // 120, while a tab starting at x 0 or less scrolls it left.
        if (location[0] + itemView.getWidth() >= mScreanWidth) {
            mTabRecyclerView.smoothScrollBy(itemView.getWidth(), 0);
        } else if (location[0] <= 0) {
            mTabRecyclerView.smoothScrollBy(-itemView.getWidth(), 0);
        }
    }

    /**
     * @param fragment        当前页
     * @param handleFragment 要切换到的页面
     */
    public void switchFragment(Fragment fragment, Fragment handleFragment) {
        // Selecting the tab already shown does nothing, so no transaction is made.
        if (fragment == handleFragment) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A child not yet in the manager, whether new or removed by removeInvalidFragments, is
        // added; otherwise it is only shown, so it keeps its state.
        if (!handleFragment.isAdded()) {
            transaction.hide(fragment);
            transaction.add(R.id.fragment_container, handleFragment);
            transaction.commit();
        } else {
            transaction.hide(fragment);
            transaction.show(handleFragment);
            transaction.commit();
        }

        mCurrentSubFragment = handleFragment;
    }

    private Bundle buildArgs(String categoryId, String categoryName, String subCategoryId, String subCategoryName) {
        Bundle bundle = new Bundle();
        // Copies the parent's arguments, moves the parent category into creation_channel_id and
        // creation_channel_name, and sets category_id and category_name to the channel's.
        bundle.putAll(getArguments());
        bundle.putString("creation_channel_id", categoryId);
        bundle.putString("creation_channel_name", categoryName);
        // Example: channel id "7" becomes category_id 7, which getCurrentTabId later returns as
        // "7"; an id that is not a number becomes 0.
        bundle.putLong("category_id", formatToNumOr(subCategoryId, 0));
        bundle.putString("category_name", subCategoryName);
        return bundle;
    }

    public static long formatToNumOr(String str, long defalutNum) {
        long n;
        try {
            // Long.valueOf throws NumberFormatException for null, empty, non-numeric or
            // out-of-range text, so each of these gives the default.
            n = Long.valueOf(str);
        } catch (NumberFormatException e) {
            n = defalutNum;
        }
        return n;
    }

    private void logTabShow() {
        // No logging before the tabs exist or before the page has been selected once.
        if (mCreationTabRadioAdapter == null || !mIsFirstSelected) {
            return;
        }
        List<Playscript.Channel> showedTabs = mCreationTabRadioAdapter.getShowedItems();
        if (CollectionUtils.isEmpty(showedTabs)) {
            return;
        }
        List<Playscript.Channel> needLogTabs = new ArrayList<>();
        for (Playscript.Channel tabId : showedTabs) {
            // Only channels whose id was not already in the set are logged now.
            if (mLogedTabId.add(tabId.mChannelId)) {
                needLogTabs.add(tabId);
            }
        }
        if (CollectionUtils.isEmpty(needLogTabs)) {
            return;
        }

        MusicLogger.logSubCreationTabShow(needLogTabs, mCategoryId, mCategoryName, mIntentFetcher.getTaskId());
    }

    public void doBindView(View rootView) {
        mRefreshLayout = ((RefreshLayout) ViewBindUtils.bindWidget(rootView, R.id.refresh_layout));
        mBannerPanel = ((LinearLayout) ViewBindUtils.bindWidget(rootView, R.id.banner_panel));
        mTabRecyclerView = ((RecyclerView) ViewBindUtils.bindWidget(rootView, R.id.radio_group_scroll_view));
        // Tips are shown in the same container the child fragments are added to.
        mTipsContainer = ViewBindUtils.bindWidget(rootView, R.id.fragment_container);
        mBannerView = ((KwaiImageView) ViewBindUtils.bindWidget(rootView, R.id.banner));
    }

    public String getCurrentTabId() {
        if (mCurrentSubFragment != null && mCurrentSubFragment.getArguments() != null) {
            // The value comes from the long category_id written by buildArgs, so it is a number as
            // text; with no child it is empty.
            return String.valueOf(mCurrentSubFragment.getArguments().getLong("category_id"));
        }
        return "";
    }

    public String getCurrentTabName() {
        if (mCurrentSubFragment != null && mCurrentSubFragment.getArguments() != null) {
            return mCurrentSubFragment.getArguments().getString("category_name", "");
        }
        return "";
    }

    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the commit go ahead even if this fragment's state has
        // already been saved.
        transaction.commitAllowingStateLoss();
        mCurrentSubFragment = fragment;
    }

    private void removeInvalidFragments() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Removes every child except the visible one; removed children stay in mSubFragments and
        // are added again when selected.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != mCurrentSubFragment) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public final SubRefreshListener mSubRefreshListener = new SubRefreshListener() {
        @Override
        public void onSubFinishLoading(boolean success, boolean hasProduct) {
            // Pruning happens only after a successful load started by a pull; a failed load leaves
            // the flag set, so the next successful load prunes.
            if (success && mPullToRefresh) {
                removeInvalidFragments();
                mPullToRefresh = false;
            }
        }

        @Override
        public boolean isPullToRefresh() {
            return mPullToRefresh;
        }
    };

    public final RefreshLayout.OnRefreshListener mOnRefreshListener = () -> {
        // When offline, a toast is shown and the spinner stopped, and the children are left alone.
        if (!NetworkUtils.isNetworkConnected(AppEnv.getAppContext())) {
            ToastHelper.show(R.string.network_unavailable);
            mRefreshLayout.setRefreshing(false);
            return;
        }
        mPullToRefresh = true;
        TipsUtils.hideTips(mTipsContainer, TipsType.LOADING_FAILED);
        refresh();
        // The spinner stops as soon as the refresh is requested, not when the child finishes
        // loading.
        mRefreshLayout.setRefreshing(false);
    };

    @Override
    public void refresh() {
        // Only the visible child refreshes; hidden children are removed later through
        // onSubFinishLoading.
        if (mCurrentSubFragment instanceof Refreshable) {
            ((Refreshable) mCurrentSubFragment).refresh();
        }
    }

    /**
     * Callback the children use to report load results and to ask whether a load came from a pull.
     */
    public interface SubRefreshListener {
        void onSubFinishLoading(boolean success, boolean hasProduct);

        boolean isPullToRefresh();
    }
}
