/*
 * Small helpers for the client clock in milliseconds and for mapping order key names to contact
 * DAO sort columns.
 */
package com.kwai.middleware.artorias.util;

import com.kwai.middleware.artorias.db.dao.KMAContactDao;

import org.greenrobot.greendao.Property;

public class KmaUtils {

    public static long getClinetTime() {
        return System.currentTimeMillis();
    }

    public static Property orderKey2Properties(String key) {
        if (key.equals("createTime")) {
            return KMAContactDao.Properties.CreateTime;
        } else if (key.equals("updateTime")) {
            return KMAContactDao.Properties.UpdateTime;
        }
        // Any other key sorts by update time instead of failing.
        return KMAContactDao.Properties.UpdateTime;
    }
}
