package app.module;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于注册Module的抽象类,各自的Module Manager可以继承这个类，完成自己的
 * Module注册
 */

public abstract class ModuleRegistry<T> {

    public Map<String,T> mPModuleMap = new HashMap<String,T>();

    /**
     * 获取指定id的Module实体
     * @param sid Module id
     * @return Module
     * */
    public T get(String sid){
        return mPModuleMap.get(sid);
    }

    public boolean isRegisted(String sid){
        // An id registered with a null module counts as not registered.
        return !(null == mPModuleMap.get(sid));
    }

    /**
     * 初始化Module注册信息
     * */
    public abstract void init();

    /**
     * 注册Module，通过Module Id 关联Module实体
     * @param sModuleId Module id
     * */
    public void register(String sModuleId, T module){
        // Registering an existing id replaces the earlier module. The map is not synchronized.
        mPModuleMap.put(sModuleId,module);
    }

}
