/*
 * Slides the divider and content_layout views with the editor's soft input by attaching a
 * SoftInputLayoutListener to the root view's ViewTreeObserver. doBindView must run before onBind,
 * because onBind gathers those two views and registers the listener. onUnbind unregisters it and
 * cancels running animations.
 */
package app.hotword.ui.keyboard;

import android.view.View;
import android.view.ViewTreeObserver;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.editor.res.IdResources;

import java.util.Arrays;
import java.util.List;

/**
 * Abstraction to hold presentation logic for dealing with soft inputs.
 */
public class SoftInputPresenter extends PresenterV2 {

  public final BaseEditorFragment editorFragment;

  /**
   * There is one instance per presenter, so the remove call matches the add. Its manual-opening
   * flag and last visible bottom persist across rebinds.
   */
  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
      new SoftInputLayoutListener(this);

  public View divider;
  public View contentLayout;
  public View rootView;

  public List<View> animatedViews;

  public SoftInputPresenter(@androidx.annotation.NonNull BaseEditorFragment fragment) {
    this.editorFragment = fragment;
  }


  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    divider = rootView.findViewById(IdResources.divider);
    contentLayout = rootView.findViewById(IdResources.content_layout);
    this.rootView = rootView;
  }

  @Override
  public void onBind() {
    animatedViews = collectAnimatedViews();
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  @Override
  public void onUnbind() {
    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    for (View animatedView : animatedViews) {
      animatedView.animate().cancel();
    }
  }

  /**
   * The listener uses this sum to hold or start the views below. Views not yet laid out add 0.
   */
  public final int sumAnimatedHeights() {
    int sum = 0;
    for (View view : animatedViews) {
      sum += view.getHeight();
    }
    return sum;
  }

  public final List<View> collectAnimatedViews() {
    return Arrays.asList(divider, contentLayout);
  }
}
