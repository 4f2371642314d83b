/*
 * Abstract Room database whose only declared accessor returns the precache DAO.
 */
package com.kwai.yoda.db;

import androidx.room.RoomDatabase;

public abstract class H5PreCacheDB extends RoomDatabase {
    public abstract PreCacheDao preCacheDao();
}
