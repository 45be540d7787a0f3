/*
 * Lives in ARouter's core package so it can reach Warehouse. It clears the warehouse, then fills
 * its group and provider indexes from the generated root and provider tables of the arouterapi and
 * app modules. It must be called before ARouter is initialised.
 */
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.routes.ARouter$$Providers$$app;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

/**
 * On a device ARouter finds its generated route tables by scanning the APK's dex files;
 * Robolectric has none, so this loads the same tables into ARouter's warehouse, before init.
 */
public class RobolectricRoutes {
    public static void load() {
        Warehouse.clear(); // routes a test put in stay otherwise
        new ARouter$$Root$$arouterapi().loadInto(Warehouse.groupsIndex);
        new ARouter$$Providers$$arouterapi().loadInto(Warehouse.providersIndex);
        new ARouter$$Root$$app().loadInto(Warehouse.groupsIndex);
        new ARouter$$Providers$$app().loadInto(Warehouse.providersIndex);
    }
}
