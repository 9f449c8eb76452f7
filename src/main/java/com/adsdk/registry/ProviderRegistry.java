/*
 * Keeps one static, class-keyed table of service implementations and returns it through
 * ServiceIndex. The static initializer fills the table once, mapping ManagerService to a single
 * ManagerServiceImpl at index 0.
 */
package com.adsdk.registry;

import android.util.SparseArray;

import java.util.HashMap;

import platform.core.common.module.core.ServiceIndex;
import platform.core.common.module.core.platform.ManagerService;
import platform.core.platform.service.ManagerServiceImpl;

public final class ProviderRegistry implements ServiceIndex {

    // 以服务类为key，注册其实现对象的SparseArray
    public static final HashMap<Class, SparseArray<Object>> PROVIDERS = new HashMap<>();

    static {
        SparseArray<Object> managerSideServices = new SparseArray<>();

        managerSideServices.put(0, new ManagerServiceImpl());

        PROVIDERS.put(ManagerService.class,
                managerSideServices);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getServices() {
        // The shared map itself is returned, so a change made by one caller is seen by every other
        // caller.
        return PROVIDERS;
    }
}
