/*
 * Exposes the injectable fields of MagicEmojiFragment to an accessor framework. Each field gets a
 * string key with a get/set pair that reads or writes that field on the given fragment instance.
 * There is also a by-type entry that returns the fragment itself. init and createWrapper pass this
 * provider to AccessorFactory, which is expected to call addToWrapper for each object. The key
 * strings must match exactly, as written, the keys used where these values are provided or
 * injected.
 */
package com.velbeno.gifshow.magic.ui.magicemoji;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPagePlugin;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;


public final class MagicEmojiFragmentAccessor implements AccessorProvider {
  @Override
  public AccessorProvider init() {
    // Returns whatever AccessorFactory.initProvider returns for this provider.
    return AccessorFactory.initProvider(this);
  }

  @Override
  public AccessorWrapper createWrapper(Object o) {
    return AccessorFactory.createWrapper(this, o);
  }

  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object object) {
    // Casts to MagicEmojiFragment, so any other object type throws ClassCastException here.
    this.addToWrapper(wrapper, (MagicEmojiFragment) object);
  }

  public final void addToWrapper(AccessorWrapper wrapper,
      final MagicEmojiFragment accessible) {
    // Each accessor works on the live fragment. set replaces the field and get returns its value
    // at the time of the call, so nothing is copied or cached.
    wrapper.putByName("EFFECT_DESCRIPTION_UPDATEED_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        accessible.mEffectDescriptionUpdatedPublisher = object;
      }

      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return accessible.mEffectDescriptionUpdatedPublisher;
      }
    });

    wrapper.putByName("EFFECT_HINT_UPDATEED_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        accessible.mEffectHintUpdatedPublisher = object;
      }

      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return accessible.mEffectHintUpdatedPublisher;
      }
    });

    // This key stores a separate BaseFragment in mFragment. It is distinct from the by-type entry
    // below, which returns the MagicEmojiFragment itself.
    wrapper.putByName("FRAGMENT", new Accessor<BaseFragment>() {
      @Override
      public void set(BaseFragment object) {
        accessible.mFragment = object;
      }

      @Override
      public BaseFragment get() {
        return accessible.mFragment;
      }
    });

    wrapper.putByName("MAGIC_EMOJI_CALLBACK", new Accessor<MagicEmojiPagePlugin.MagicEmojiCallBack>() {
      @Override
      public void set(MagicEmojiPagePlugin.MagicEmojiCallBack object) {
        accessible.mMagicEmojiCallBack = object;
      }

      @Override
      public MagicEmojiPagePlugin.MagicEmojiCallBack get() {
        return accessible.mMagicEmojiCallBack;
      }
    });

    wrapper.putByName("MAGIC_EMOJI_PAGE_CONFIG", new Accessor<MagicEmojiPageConfig>() {
      @Override
      public void set(MagicEmojiPageConfig object) {
        accessible.mMagicEmojiPageConfig = object;
      }

      @Override
      public MagicEmojiPageConfig get() {
        return accessible.mMagicEmojiPageConfig;
      }
    });

    wrapper.putByName("ON_HIDDEN_CAHNGED_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        accessible.mOnHiddenChangedPublisher = object;
      }

      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return accessible.mOnHiddenChangedPublisher;
      }
    });

    // The key and the field name differ. This key is bound to mSelectEvdeLiaListener.
    wrapper.putByName("SELECT_MAGIC_FACE_LISTENER", new Accessor<EvdeLiaAdapter.SelectEvdeLiaListener>() {
      @Override
      public void set(EvdeLiaAdapter.SelectEvdeLiaListener object) {
        accessible.mSelectEvdeLiaListener = object;
      }

      @Override
      public EvdeLiaAdapter.SelectEvdeLiaListener get() {
        return accessible.mSelectEvdeLiaListener;
      }
    });

    wrapper.putByName("SELECTED_MAGIC_PUBLISHER", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        accessible.mSelectedMagicPublisher = object;
      }

      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return accessible.mSelectedMagicPublisher;
      }
    });

    wrapper.putByName("SELECTED_SUB_MAGIC_PUBLISHER", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        accessible.mSelectedSubMagicPublisher = object;
      }

      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return accessible.mSelectedSubMagicPublisher;
      }
    });

    // Holds the fragment's Source value in mSource.
    wrapper.putByName("SOURCE", new Accessor<MagicEmojiFragment.Source>() {
      @Override
      public void set(MagicEmojiFragment.Source object) {
        accessible.mSource = object;
      }

      @Override
      public MagicEmojiFragment.Source get() {
        return accessible.mSource;
      }
    });

    // The key and the field name differ. This key is bound to mUnSelectedPublisher.
    wrapper.putByName("MAGIC_FACE_UNSELECTED_EVENT", new Accessor<io.reactivex.subjects.PublishSubject>() {
      @Override
      public void set(io.reactivex.subjects.PublishSubject object) {
        accessible.mUnSelectedPublisher = object;
      }

      @Override
      public io.reactivex.subjects.PublishSubject get() {
        return accessible.mUnSelectedPublisher;
      }
    });
    // An IllegalArgumentException from putByType is swallowed. The named accessors added above
    // stay in place, and only the by-type entry is missing.
    try {
      // Only get is overridden, so this entry hands out the fragment but offers no way to replace
      // it.
      wrapper.putByType(MagicEmojiFragment.class, new Accessor<MagicEmojiFragment>() {
        @Override
        public MagicEmojiFragment get() {
          return accessible;
        }
      });
    } catch (IllegalArgumentException e) {
    }
  }
}
