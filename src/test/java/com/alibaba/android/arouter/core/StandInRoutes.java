package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

/**
 * For screens of other areas not yet in the build: a path whose group has no generated table is
 * sent to a plain activity, so a test can see what the app asked to open.
 */
public class StandInRoutes {
    public static void route(String path, Class<?> activity) {
        String group = path.split("/")[1];
        if (!Warehouse.groupsIndex.containsKey(group) && !Warehouse.routes.containsKey(path)) {
            Warehouse.routes.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path, group, -1, Integer.MIN_VALUE));
        }
    }
}
