/*
 * Registers an activity route for a path only when neither the generated group table nor the
 * existing routes already hold it. Real routes and earlier registrations therefore always win. The
 * route is built from the path's group, and the given class becomes the activity that opens.
 */
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

/**
 * For screens not in the build: a path no generated table holds is sent to a
 * plain activity, so a test can see what the app asked to open.
 */
public class StandInRoutes {
    public static void route(String path, Class<?> activity) {
        // The group is the first path segment. For example,
        // "/courses/teacher/activity/TeacherMapDetailsActivity" splits into ["", "courses", …],
        // giving "courses". A path without a "/" throws here.
        String group = path.split("/")[1];
        java.util.Map<String, RouteMeta> generated = new java.util.HashMap<>();
        Class<? extends com.alibaba.android.arouter.facade.template.IRouteGroup> table = Warehouse.groupsIndex.get(group);
        if (table != null) {
            try {
                // The generated table is loaded into a throwaway map only to check whether it
                // holds the path. Nothing from it is added to Warehouse.routes.
                table.getConstructor().newInstance().loadInto(generated);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // A path that is already known is left alone, so a repeated call with the same path does
        // nothing.
        if (!generated.containsKey(path) && !Warehouse.routes.containsKey(path)) {
            Warehouse.routes.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path, group, -1, Integer.MIN_VALUE));
        }
    }
}
