/*
 * Extends a ViewPager so swiping can be turned off, an IllegalArgumentException during touch
 * interception is absorbed, and the fragment of the shown page is told it was entered. One
 * internal listener forwards every page callback to the listener stored by
 * setOnPageChangeListener, and it posts a page-enter log when a page is selected. onLayout posts
 * the same log for the current item until the first log has been scheduled.
 */
package com.velbeno.gifshow.log.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.CorrectOffsetViewPager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velbeno.gifshow.log.IPageLogger;
import com.velbeno.utility.Log;

import app.ui.support.adapter.utils.base.FragmentProvider;

/**
 *
 * Just a simple wrapper of ViewPager to support that:
 *
 * 1. setScrollable,
 * 2. IllegalArgumentException in onInterceptTouchEvent,
 * 3. provide log of page enter.
 */
public class CommonLogViewPager extends CorrectOffsetViewPager {

  public Context mContext;

  public CommonLogViewPager(Context context) {
    super(context);
    initView(context);
  }

  public CommonLogViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  /**
   * setOnPageChangeListener replaces this single slot, while listeners given to
   * addOnPageChangeListener go to the base class separately.
   */
  public ViewPager.OnPageChangeListener onPageChangelistener;

  public boolean mPageShowLogged = false;

  private void initView(Context context) {
    mContext = context;
    // Added through super so the overridden setOnPageChangeListener cannot displace it.
    super.addOnPageChangeListener(new OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        if (onPageChangelistener != null) {
          onPageChangelistener.onPageSelected(position);
        }
        postLogPageShow(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        if (onPageChangelistener != null) {
          onPageChangelistener.onPageScrollStateChanged(state);
        }

      }

      @Override
      public void onPageScrolled(int position,
          float positionOffset, int positionOffsetPixels) {
        if (onPageChangelistener != null) {
          onPageChangelistener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
      }
    });
  }

  @Override
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    this.onPageChangelistener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // The catch is reached only from the super call, where mScrollable is true, so an exception
    // there reports the event as intercepted.
    try {
      if (!mScrollable) {
        return false;
      } else {
        return super.onInterceptTouchEvent(event);
      }
    } catch (IllegalArgumentException ex) {
      Log.w("CommonLogViewPager", ex);
      return mScrollable;
    }
  }

  public boolean mScrollable = true;
  public int mLastIndex = -1;

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (!mPageShowLogged) {
      postLogPageShow(getCurrentItem());
    }
  }

  /**
   * The flag and index are set at once, but the fragment lookup and the onNewFragmentAttached then
   * logPageEnter(1) calls run later from the message queue. A page whose fragment is null or is
   * not an IPageLogger is skipped.
   */
  private void postLogPageShow(final int position) {
    mPageShowLogged = true;
    mLastIndex = position;
    post(new Runnable() {
      @Override
      public void run() {
        Fragment fragment = getFragment(position);
        if (fragment instanceof IPageLogger) {
          ((IPageLogger) fragment).onNewFragmentAttached(fragment);
          ((IPageLogger) fragment).logPageEnter(1);
        }
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!mScrollable) {
      return false;
    } else {
      return super.onTouchEvent(event);
    }
  }

  public void setScrollable(boolean value) {
    mScrollable = value;
  }

  private Fragment getFragment(int index) {
    Fragment result = null;
    PagerAdapter adapter = getAdapter();
    // Other adapter types give null, so no page log is sent.
    if (adapter instanceof FragmentProvider) {
      result = ((FragmentProvider) adapter).getFragment(index);
    }
    return result;
  }
}
