/*
 * Keeps parameter objects in memory keyed by their hashCode, hands them to activities, and records
 * which activities hold each one in both directions so entries can be dropped once nobody holds
 * them. Activity lifecycle callbacks drive it: destroy releases an activity's holds, the next
 * resume purges entries still unheld, and saving state writes the Serializable entries to a file
 * on a background task. Restore reads that file back, both at construction and when an activity is
 * recreated with the bundle flag set. mRestoreState is the lock for every map, and restore closes
 * it while reading; put and get call block on it.
 */
package com.velbeno.utility.repo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.concurrent.KwaiConditionVariable;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.thread.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Repo {
  /**
   * Set to true only for an activity that holds entries, so that only its recreation schedules a
   * restore.
   */
  public static final String KEY_REPO_NEED_RESTORE = "KEY_REPO_NEED_RESTORE";
  public static final String FILE_NAME = "repo_save";
  public static Repo sInstance;

  public final KwaiConditionVariable mRestoreState = new KwaiConditionVariable(true);
  /**
   * Keys are params.hashCode(), so two params with equal hashCodes, such as two equal Strings,
   * share one key, and the later put replaces the earlier holder.
   */
  public final Map<Integer, ParamsHolder> mModels = new HashMap<>();

  /**
   * Keys whose holder lost its last owner; each is removed from mModels on the next resume only if
   * the holder still has no owners then.
   */
  public final Set<Integer> mUnreferedKeys = new HashSet<>();
  /**
   * Owner keys are String.valueOf(activity.hashCode()); for example, an activity hash of 12345
   * gives the owner "12345".
   */
  public final Map<String, Set<ParamsHolder>> mOwnerModelMapping = new HashMap<>();
  /**
   * Set only after this process has fully written the file, which lets later saves replace it.
   * Volatile because save runs on a TaskExecutor thread.
   */
  private volatile boolean mSavedInProcess;

  public Repo(Application application) {
    restoreAsync();
    application.registerActivityLifecycleCallbacks(mCallback);
  }

  public static Repo getInstance(Application application) {
    if (sInstance == null) {
      synchronized (Repo.class) {
        if (sInstance == null) {
          sInstance = new Repo(application);
        }
      }
    }
    return sInstance;
  }

  public Application.ActivityLifecycleCallbacks mCallback = new Application.ActivityLifecycleCallbacks() {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
      if (bundle != null && bundle.getBoolean(KEY_REPO_NEED_RESTORE, false)) {
        restoreAsync();
      }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
      synchronized (mRestoreState) {
        // A get after release adds an owner back, so that holder survives the purge even though
        // its key was listed.
        for (int key : mUnreferedKeys) {
          ParamsHolder paramsHolder = mModels.get(key);
          if (paramsHolder != null && paramsHolder.mOwners.isEmpty()) {
            mModels.remove(key);
          }
        }
        // Clears every listed key, including those whose holders regained owners, since those are
        // no longer unreferenced.
        mUnreferedKeys.clear();
      }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      synchronized (mRestoreState) {
        // Derived the same way as in get and release, so this matches the owners that get
        // registered.
        String owner = String.valueOf(activity.hashCode());
        if (mOwnerModelMapping.containsKey(owner)) {
          bundle.putBoolean(KEY_REPO_NEED_RESTORE, true);
          saveAsync();
        }
      }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      // Only marks ownerless entries; their removal waits for the next resume.
      release(activity);
    }
  };

  private void release(Activity activity) {
    synchronized (mRestoreState) {
      String owner = String.valueOf(activity.hashCode());
      Set<ParamsHolder> referrers = mOwnerModelMapping.remove(owner);
      if (referrers != null) {
        for (ParamsHolder model : referrers) {
          model.mOwners.remove(owner);
          if (model.mOwners.isEmpty()) {
            // Recomputes the key put returned; the two match only while the params' hashCode stays
            // the same.
            int key = model.mParams.hashCode();
            mUnreferedKeys.add(key);
          }
        }
        referrers.clear();
      }
    }
  }

  private void restore() {
    AppDirManager appDirManager = Singleton.get(AppDirManager.class);
    File saveFile = new File(appDirManager.getRootDirCompat(), FILE_NAME);
    // Returns before close, so mRestoreState stays open when there is nothing to load.
    if (!saveFile.exists()) {
      return;
    }

    // Closed before reading and reopened in the finally block, so calls to block are released even
    // when reading fails.
    mRestoreState.close();
    ObjectInputStream inputStream = null;
    try {
      inputStream = new ObjectInputStream(new FileInputStream(saveFile));
      //noinspection unchecked
      Map<Integer, ParamsHolder> params = (HashMap<Integer, ParamsHolder>) inputStream.readObject();
      synchronized (mRestoreState) {
        // putAll replaces any in-memory entries with the same key by the saved holders, whose
        // owner sets are empty.
        mModels.putAll(params);
      }
      inputStream.close();
      // Deleted once read, or in the catch below when it cannot be read. Until then a save from a
      // new process skips writing.
      saveFile.delete();
    } catch (Exception e) {
      e.printStackTrace();
      saveFile.delete();
    } finally {
      CloseableUtil.closeQuietly(inputStream);
      mRestoreState.open();
    }
  }

  private void restoreAsync() {
    TaskExecutor.execute(this::restore);
  }

  private void save() {
    AppDirManager appDirManager = Singleton.get(AppDirManager.class);
    File saveFile = new File(appDirManager.getRootDirCompat(), FILE_NAME);

    // An existing file not written by this process is a save not yet read back, so it is kept and
    // this save is skipped.
    if (saveFile.exists() && !mSavedInProcess) {
      return;
    }
    try {
      saveFile.createNewFile();
      FileOutputStream fileOutputStream = null;
      try {
        // The snapshot is taken under the lock and written outside it, so the file I/O does not
        // hold the maps locked.
        Map<Integer, ParamsHolder> saveParams = new HashMap<>();
        synchronized (mRestoreState) {
          for (Map.Entry<Integer, ParamsHolder> entry : mModels.entrySet()) {
            // Holders whose params are not Serializable are left out and are not restored after
            // process death.
            if (entry.getValue().mParams instanceof Serializable) {
              saveParams.put(entry.getKey(), entry.getValue());
            }
          }
        }
        fileOutputStream = new FileOutputStream(saveFile);
        ObjectOutputStream outputStream = new ObjectOutputStream(fileOutputStream);
        outputStream.writeObject(saveParams);
        outputStream.close();
        mSavedInProcess = true;
      } catch (IOException e) {
        e.printStackTrace();
        CloseableUtil.closeQuietly(fileOutputStream);
        // Removes a partly written file so a later restore does not read it.
        saveFile.delete();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void saveAsync() {
    TaskExecutor.execute(this::save);
  }

  /**
   * Returns the key the caller later passes to get. Removing it from mUnreferedKeys keeps a
   * pending purge from dropping the new entry.
   */
  public <T> int put(T params) {
    synchronized (mRestoreState) {
      mRestoreState.block();
      ParamsHolder<T> model = new ParamsHolder<>(params);
      int key = model.mParams.hashCode();
      mModels.put(key, model);
      mUnreferedKeys.remove(key);
      return key;
    }
  }

  /**
   * Records the activity as an owner of the holder and the holder under that activity, which
   * release later undoes.
   */
  public <T> T get(int key, Activity owner) {
    synchronized (mRestoreState) {
      mRestoreState.block();
      ParamsHolder model = mModels.get(key);
      if (model == null) {
        // A miss returns null once any running restore has finished.
        return null;
      }
      mRestoreState.block();
      String ownerKey = String.valueOf(owner.hashCode());
      model.mOwners.add(ownerKey);

      Set<ParamsHolder> referrers = mOwnerModelMapping.get(ownerKey);
      if (referrers == null) {
        referrers = new HashSet<>();
        mOwnerModelMapping.put(ownerKey, referrers);
      }

      referrers.add(model);
      // Unchecked cast: the caller's T must match the type given to put, or the ClassCastException
      // appears at the caller.
      return (T) model.mParams;
    }
  }
}
