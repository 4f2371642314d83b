/*
 * Holds the beauty, slimming, makeup, colour filter, enhance colour filter and fine-tuning
 * settings used to prettify a picture, together with resource file paths for the filters. The
 * draft constructor hands the new object to four PicturePrettifyDraftUtils helpers in turn, each
 * given either the workspace draft or the enhance colour filter draft taken from it. Otherwise the
 * fields are public and are also read and written through plain getters and setters.
 */
package com.velbeno.gifshow.edit.previewer.models;

import com.kuaishou.edit.draft.Beauty;
import com.kuaishou.edit.draft.BeautyFilter;
import com.kuaishou.edit.draft.ColorFilter;
import com.kuaishou.edit.draft.EnhanceColorFilter;
import com.kuaishou.edit.draft.FineTuningParam;
import com.kuaishou.edit.draft.Makeup;
import com.kuaishou.edit.draft.Slimming;
import com.velbeno.gifshow.edit.draft.DraftGetUtils;
import com.velbeno.gifshow.edit.draft.model.filter.EnhanceColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.PicturePrettifyDraftUtils;

import java.util.ArrayList;
import java.util.List;

public class PrettifyInfo {
  public Beauty mEditBeauty;
  public Slimming mSlimming;
  public Makeup mMakeup;
  public ColorFilter mColorFilter;
  /**
   * Starts as an empty list in both constructors, unlike the single-value fields, which start
   * null.
   */
  public List<EnhanceColorFilter> mEnhanceColorFilterList = new ArrayList<>();
  public BeautyFilter mBeautyFilter;
  /**
   * Starts null in both constructors, so callers of getFineTuningParamList can receive null.
   */
  public List<FineTuningParam> mFineTuningParamList;
  public String[] mColorFilterResourceFilePaths;
  public String mColorFilerUnzipFilePath;
  public List<String[]> mEnhanceColorFilterResourceFilePathsList = new ArrayList<>();

  public PrettifyInfo(WorkspaceDraft workspaceDraft) {
    // Cleared before the fill helpers run, so it stays null unless one of the helpers below
    // assigns it.
    mFineTuningParamList = null;
    // The enhance colour filter draft is looked up once from the workspace and passed on, so the
    // enhance helper never receives the workspace draft itself.
    EnhanceColorFilterDraft enhanceColorFilterDraft = DraftGetUtils.getEnhanceColorFilterDraft(workspaceDraft);

    // The helpers run in this order on the same object: beauty, colour filter, enhance colour
    // filter, then fine tuning.
    PicturePrettifyDraftUtils.fillBeautyToPrettifyInfo(this, workspaceDraft);
    PicturePrettifyDraftUtils.fillColorFilterToPrettifyInfo(this, workspaceDraft);
    PicturePrettifyDraftUtils.fillEnhanceColorFilterToFilterInfo(this, enhanceColorFilterDraft);
    PicturePrettifyDraftUtils.fillFineTuningToPrettifyInfo(this, workspaceDraft);
  }

  /**
   * Leaves the two list fields empty and every other field null, for callers that fill the object
   * through the setters.
   */
  public PrettifyInfo() {}

  public BeautyFilter getBeautyFilter() {
    return mBeautyFilter;
  }

  public String getColorFilerUnzipFilePath() {
    return mColorFilerUnzipFilePath;
  }

  public ColorFilter getColorFilter() {
    return mColorFilter;
  }

  public String[] getColorFilterResourceFilePaths() {
    return mColorFilterResourceFilePaths;
  }

  public Beauty getEditBeauty() {
    return mEditBeauty;
  }

  public List<EnhanceColorFilter> getEnhanceColorFilterList() {
    return mEnhanceColorFilterList;
  }

  public List<String[]> getEnhanceColorFilterResourceFilePathsList() {
    return mEnhanceColorFilterResourceFilePathsList;
  }

  public List<FineTuningParam> getFineTuningParamList() {
    return mFineTuningParamList;
  }

  public Makeup getMakeup() {
    return mMakeup;
  }

  public Slimming getSlimming() {
    return mSlimming;
  }

  public void setBeautyFilter(BeautyFilter beautyFilter) {
    mBeautyFilter = beautyFilter;
  }

  public void setColorFilter(ColorFilter colorFilter) {
    mColorFilter = colorFilter;
  }

  public void setColorFilterResourceFilePaths(String[] colorFilterResourceFilePaths) {
    mColorFilterResourceFilePaths = colorFilterResourceFilePaths;
  }

  public void setColorFilterUnzipFilePath(String colorFilerUnzipFilePath) {
    mColorFilerUnzipFilePath = colorFilerUnzipFilePath;
  }

  public void setEditBeauty(Beauty editBeauty) {
    mEditBeauty = editBeauty;
  }

  /**
   * Stores the given reference as is, so passing null here replaces the empty default list.
   */
  public void setEnhanceColorFilterList(List<EnhanceColorFilter> enhanceColorFilterList) {
    mEnhanceColorFilterList = enhanceColorFilterList;
  }

  public void setEnhanceColorFilterResourceFilePathsList(List<String[]> enhanceColorFilterResourceFilePathsList) {
    mEnhanceColorFilterResourceFilePathsList = enhanceColorFilterResourceFilePathsList;
  }

  public void setFineTuningParamList(List<FineTuningParam> fineTuningParamList) {
    mFineTuningParamList = fineTuningParamList;
  }

  public void setMakeup(Makeup makeup) {
    mMakeup = makeup;
  }

  public void setSlimming(Slimming slimming) {
    mSlimming = slimming;
  }
}
