/*
 * Shows a four-column grid of karaoke voice effects of one type, chosen by the EFFECT_TYPE
 * argument, and applies the one the user taps. Selection state lives in the shared
 * KtvEditParamsHolder: type 0 items compare against its change id, and all other types against its
 * effect id. A tap runs setEffect, which writes the id into the recorded track's audio filter
 * parameters, the holder and the karaoke draft, then asks the editor to update the project.
 * setKaraokeEditor and setEditorHelperContact must be called before any item is tapped, since
 * setEffect uses both without a null check.
 */
package com.velbeno.gifshow.v3.editor.ktv.voice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.Karaoke;
import com.kuaishou.edit.draft.KaraokeMixing;
import com.kuaishou.edit.draft.VoiceChange;
import com.kwai.library.widget.recyclerview.layoutmanager.NpaGridLayoutManager;
import com.velbeno.gifshow.album.widget.SizeAdjustableTextView;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.music.ktv.KtvEffect;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.previewer.ktv.KtvEditParamsHolder;
import com.velbeno.gifshow.v3.previewer.ktv.KtvEditUtils;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class KtvEditEffectFragment extends BaseFragment implements CaptureListener {
  public static final String EFFECT_TYPE = "EFFECT_TYPE";

  public RecyclerView mRecyclerView;
  public KtvEffectAdapter mAdapter;

  /**
   * A new list built from KtvEffect.getAllByType; the adapter reads it by position.
   */
  public List<KtvEffect> mInfos;
  public static final int COLUMN_COUNT = 4;
  public EditorHelperContract mEditorHelperContract;
  public KaraokeDraft mKaraokeDraft;

  public void doBindView(View rootView) {
    mRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(rootView, R.id.recycler_view);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing EFFECT_TYPE falls back to type 0; getArguments() must not be null here.
    int effectType = getArguments().getInt(EFFECT_TYPE, 0);
    List<KtvEffect> all = KtvEffect.getAllByType(effectType);
    mInfos = new ArrayList<>(all);
    // A value of -1 means nothing was saved. Otherwise the last reverberation pick is put back
    // into the holder before any item is bound, so it shows as selected.
    int selectedReverberationItem = AppPreferences.getKtvSelectedReverberationItem();
    if (selectedReverberationItem != -1) {
      KtvEditParamsHolder.get().setEffectId(selectedReverberationItem);
    }
  }

  @Override
  @Nullable
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = KwaiLayoutInflater.inflate(inflater, R.layout.fragment_ktv_editor_effect, container, false);
    doBindView(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mAdapter = new KtvEffectAdapter();
    NpaGridLayoutManager layoutManager = new NpaGridLayoutManager(getContext(), COLUMN_COUNT);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(mAdapter);
  }

  public void setEditorHelperContact(EditorHelperContract editorHelperContract) {
    mEditorHelperContract = editorHelperContract;
  }

  public void refresh() {
    mAdapter.notifyDataSetChanged();
  }

  public void setKaraokeEditor(KaraokeDraft karaokeDraft) {
    mKaraokeDraft = karaokeDraft;
  }

  private class KtvEffectAdapter extends RecyclerView.Adapter<KtvEffectHolder> {

    @Override
    public KtvEffectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = KwaiLayoutInflater.inflate(LayoutInflater.from(parent.getContext()), R.layout.ktv_edit_effect_item, parent, false);
      return new KtvEffectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KtvEffectHolder holder, int position) {
      KtvEffect info = mInfos.get(position);
      holder.mImageView.setImageResource(info.mIconRes);
      holder.mTextView.setText(info.mNameRes);
      // Type 1 icons get no background, because resource 0 clears it; every other type sits on a
      // white circle.
      if (info.mType == 1) {
        holder.mImageView.setBackgroundResource(0);
      } else {
        holder.mImageView.setBackgroundResource(R.drawable.shape_circle_white_15);
      }
      // Image, label and indicator all follow one selection flag set on every bind, so recycled
      // holders never keep a stale selection.
      boolean isSelect = isSelected(info);
      holder.mImageView.setSelected(isSelect);
      holder.mTextView.setSelected(isSelect);
      holder.mIndicator.setVisibility(isSelect ? View.VISIBLE : View.GONE);

      holder.itemView.setOnClickListener(new DuplicatedClickFilter() {
        @Override
        public void doClick(View v) {
          setEffect(info);
          // Rebinding every item moves the indicator off the previous choice; this also runs when
          // setEffect returned early.
          notifyDataSetChanged();
        }
      });
    }

    /**
     * For example, a type 1 item with mSdkId 3 is selected when the holder's effect id is 3; with
     * no holder, nothing is selected.
     */
    private boolean isSelected(KtvEffect info) {
      KtvEditParamsHolder paramsHolder = KtvEditParamsHolder.get();
      if (paramsHolder == null) {
        return false;
      }
      if (info.mType == 0) {
        return KtvEditParamsHolder.get().getChangeId() == info.mSdkId;
      } else {
        return KtvEditParamsHolder.get().getEffectId() == info.mSdkId;
      }
    }


    @Override
    public int getItemCount() {
      return mInfos.size();
    }
  }

  private void setEffect(KtvEffect info) {
    // Nothing is applied to an empty draft, and the selection in the holder stays as it was.
    if (mKaraokeDraft.isEmpty()) {
      return;
    }
    EditorSdk2.AudioAsset audioAsset = KtvEditUtils.getRecordAsset(mEditorHelperContract);
    if (audioAsset == null) {
      return;
    }
    EditorSdk2.AudioFilterParam audioFilterParam = audioAsset.audioFilterParam;
    if (audioFilterParam == null) {
      return;
    }
    Karaoke.Builder karaokeBuilder = mKaraokeDraft.ensureFirstBuilder();
    // Type 0 goes into the draft's VoiceChange and the asset's change type; any other type goes
    // into KaraokeMixing and the effect type.
    if (info.mType == 0) {
      // Tapping the item that is already selected returns before the asset, draft or project are
      // touched.
      if (KtvEditParamsHolder.get().getChangeId() == info.mSdkId) {
        return;
      }
      audioFilterParam.audioChangeType = info.mSdkId;
      KtvEditParamsHolder.get().setChangeId(info.mSdkId);

      // The draft message is edited through a builder copy and then set back; its attributes pass
      // through DraftUtils.touch on each change.
      VoiceChange.Builder voiceChangeBuilder = karaokeBuilder.getVoiceChange().toBuilder();
      voiceChangeBuilder.setFeatureId(FeatureId.newBuilder().setInternal(info.mFeatureId))
          .setAttributes(DraftUtils.touch(voiceChangeBuilder.getAttributes()))
          .setSdkType(info.mSdkId);
      karaokeBuilder.setVoiceChange(voiceChangeBuilder);
    } else {
      if (KtvEditParamsHolder.get().getEffectId() == info.mSdkId) {
        return;
      }
      audioFilterParam.audioEffectType = info.mSdkId;
      KtvEditParamsHolder.get().setEffectId(info.mSdkId);
      // Only mixing effects are saved to preferences, and onCreate reads this value back the next
      // time the fragment is created.
      AppPreferences.setKtvSelectedReverberationItem(info.mSdkId);
      KaraokeMixing.Builder mixingBuilder = karaokeBuilder.getMixing().toBuilder();
      mixingBuilder.setFeatureId(FeatureId.newBuilder().setInternal(info.mFeatureId))
          .setAttributes(DraftUtils.touch(mixingBuilder.getAttributes()))
          .setSdkType(info.mSdkId);
      karaokeBuilder.setMixing(mixingBuilder);
    }
    // Runs after both the filter parameters and the draft have changed, so the update sees both
    // new values.
    KtvEditUtils.updateProject(mEditorHelperContract);

    Log.i("ktv_log", "setEffect " + info.mSdkId);
  }

  private static class KtvEffectHolder extends RecyclerView.ViewHolder {

    public KwaiImageView mImageView;

    public SizeAdjustableTextView mTextView;

    public ImageView mIndicator;

    public KtvEffectHolder(@NonNull View itemView) {
      super(itemView);
      mImageView = itemView.findViewById(R.id.preview);
      mTextView = itemView.findViewById(R.id.name);
      mIndicator = itemView.findViewById(R.id.indicator);
    }
  }

  /**
   * Copies the holder's current change and effect ids into the recorded track's filter parameters
   * without touching the draft. It does nothing when there is no holder, no record asset or no
   * filter parameters.
   */
  public void updateProject(EditorHelperContract editorHelperContract) {
    if (KtvEditParamsHolder.get() == null) {
      return;
    }
    EditorSdk2.AudioAsset audioAsset = KtvEditUtils.getRecordAsset(editorHelperContract);
    if (audioAsset == null) {
      return;
    }
    EditorSdk2.AudioFilterParam audioFilterParam = audioAsset.audioFilterParam;
    if (audioFilterParam != null) {
      audioFilterParam.audioChangeType = KtvEditParamsHolder.get().getChangeId();
      audioFilterParam.audioEffectType = KtvEditParamsHolder.get().getEffectId();
    }
  }
}
