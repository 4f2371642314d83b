package com.velbeno.gifshow.camera.record.intelligentidentify.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend.DescAllMap;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend.RecommendResponse;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.networking.RecordApiServiceManager;
import com.velbeno.retrofit.consumer.ResponseFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import shared.record.transport.proto.recommend.nano.RecommendRequestParam;

/**
 * The intelligent identify's data, shared through IIContext: the last result of the camera's
 * recognition (set by IntelligentIdentifySdkHelper, heard by OnRecogResultChanged listeners), the
 * recommendation asked for with it (the list the page shows: the "object" item first, then the
 * recommended faces), and the categories' descriptions for the discern panel.
 */
public class IIDataManager {

  public interface OnRecogResultChanged {
    void onDataChanged();
  }

  private final BehaviorSubject<List<MagicEmoji.EvdeLia>> mRecommendDataList =
      BehaviorSubject.createDefault(new ArrayList<>());
  private final List<OnRecogResultChanged> mRecogListeners = new CopyOnWriteArrayList<>();
  private String mRecogResult;
  private String mRecommendTitle;
  private DescAllMap mDescAllMap;

  @NonNull
  public BehaviorSubject<List<MagicEmoji.EvdeLia>> getRecommendDataList() {
    return mRecommendDataList;
  }

  @Nullable
  public String getRecommendTitle() {
    return mRecommendTitle;
  }

  /** A null or invalid response clears the list. */
  public void setRecommendResponse(@Nullable RecommendResponse response) {
    List<MagicEmoji.EvdeLia> list = new ArrayList<>();
    if (response != null && response.isValid()) {
      mRecommendTitle = response.mTitle;
      list.add(RecommendResponse.getShiwuMagicFac());
      list.addAll(response.mEvdeLias);
    } else {
      mRecommendTitle = null;
    }
    mRecommendDataList.onNext(list);
  }

  public void addRecogDataChangedListener(OnRecogResultChanged listener) {
    mRecogListeners.add(listener);
  }

  public void removeRecogDataChangedListener(OnRecogResultChanged listener) {
    mRecogListeners.remove(listener);
  }

  /** A new result of the recognition (the engine's text); every listener hears it. */
  public void setRecogResult(String result) {
    mRecogResult = result;
    for (OnRecogResultChanged listener : mRecogListeners) {
      listener.onDataChanged();
    }
  }

  /**
   * The request for recommendations built from the last recognition result, null while there is
   * none; consume forgets the result, so the next request waits for a new one.
   */
  @Nullable
  public RecommendRequestParam getRecommendRequestParam(boolean consume) {
    if (TextUtils.isEmpty(mRecogResult)) {
      return null;
    }
    RecommendRequestParam param = new RecommendRequestParam();
    param.recognitionResult = mRecogResult;
    if (consume) {
      mRecogResult = null;
    }
    return param;
  }

  /**
   * The description of the category last recognised, on the main thread; DEFAULT_CATEGORY_DESC
   * when the descriptions do not know it. The descriptions are fetched once.
   */
  public Observable<DescAllMap.CategoryDesc> getCurrentCategoryDesc() {
    String category = getCategory(mRecogResult);
    Observable<DescAllMap> descs = mDescAllMap != null
        ? Observable.just(mDescAllMap)
        : RecordApiServiceManager.getApiService().getRecognizeAllDesc()
            .map(new ResponseFunction<>())
            .map(DescAllMap::new)
            .doOnNext(map -> mDescAllMap = map);
    return descs.map(map -> map.get(category)).observeOn(AndroidSchedulers.mainThread());
  }

  /** The result's "category" when it is a JSON object, else the result text itself. */
  private static String getCategory(String result) {
    if (TextUtils.isEmpty(result)) {
      return null;
    }
    try {
      return new JSONObject(result).optString("category", null);
    } catch (JSONException e) {
      return result;
    }
  }
}
