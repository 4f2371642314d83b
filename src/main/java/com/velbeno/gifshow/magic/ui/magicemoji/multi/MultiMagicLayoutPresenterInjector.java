/*
 * Copies named values from a context object into a MultiMagicLayoutPresenter, and reset clears
 * them again. allNames and allTypes build their sets on first call, and the type set stays empty.
 * The page config is injected when present but is not among the listed names and may be null. The
 * other three keys throw IllegalArgumentException when present with a null value.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.multi;

import com.velbeno.gifshow.magic.ui.magicemoji.MagicEmojiFragment;
import com.velbeno.gifshow.magic.ui.magicemoji.EvdeLiaAdapter;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class MultiMagicLayoutPresenterInjector implements Injector<MultiMagicLayoutPresenter> {
  public Set<String> mInjectNames;
  
  public Set<Class> mInjectTypes;
  
  private void namesInit() {
    this.mInjectNames = new HashSet<String>();
    this.mInjectNames.add("SELECT_MAGIC_FACE_LISTENER");
    this.mInjectNames.add("SELECTED_MAGIC_PUBLISHER");
    this.mInjectNames.add("SOURCE");
  }
  
  private void typesInit() {
    this.mInjectTypes = new HashSet<Class>();
  }
  
  @Override
  public final Set<String> allNames() {
    // Built on first call; later calls return the same set.
    if (this.mInjectNames == null)
      namesInit(); 
    return this.mInjectNames;
  }
  
  @Override
  public final Set<Class> allTypes() {
    if (this.mInjectTypes == null)
      typesInit(); 
    return this.mInjectTypes;
  }
  
  @Override
  public final void inject(MultiMagicLayoutPresenter presenter, Object object) {
    // Only keys the object has are copied, so absent keys leave the matching presenter field
    // unchanged.
    if (InjectHelper.has(object, "MAGIC_EMOJI_PAGE_CONFIG"))
      presenter.mMagicEmojiPageConfig = (MagicEmojiPageConfig) InjectHelper.get(object, "MAGIC_EMOJI_PAGE_CONFIG"); 
    if (InjectHelper.has(object, "SELECT_MAGIC_FACE_LISTENER")) {
      EvdeLiaAdapter.SelectEvdeLiaListener selectEvdeLiaListener = (EvdeLiaAdapter.SelectEvdeLiaListener) InjectHelper.get(object, "SELECT_MAGIC_FACE_LISTENER");
      if (selectEvdeLiaListener == null)
        throw new IllegalArgumentException("mSelectEvdeLiaListener 不能为空"); 
      presenter.mSelectEvdeLiaListener = selectEvdeLiaListener;
    } 
    if (InjectHelper.has(object, "SELECTED_MAGIC_PUBLISHER")) {
      PublishSubject publishSubject = (PublishSubject) InjectHelper.get(object, "SELECTED_MAGIC_PUBLISHER");
      if (publishSubject == null)
        throw new IllegalArgumentException("mSelectedMagicPublisher 不能为空"); 
      presenter.mSelectedMagicPublisher = publishSubject;
    } 
    if (InjectHelper.has(object, "SOURCE")) {
      MagicEmojiFragment.Source source = (MagicEmojiFragment.Source) InjectHelper.get(object, "SOURCE");
      if (source == null)
        throw new IllegalArgumentException("mSource 不能为空"); 
      presenter.mSource = source;
    } 
  }
  
  @Override
  public final void reset(MultiMagicLayoutPresenter presenter) {
    // Clears the four injected fields only; views, adapter and logged positions are left as they
    // are.
    presenter.mMagicEmojiPageConfig = null;
    presenter.mSelectEvdeLiaListener = null;
    presenter.mSelectedMagicPublisher = null;
    presenter.mSource = null;
  }
}
