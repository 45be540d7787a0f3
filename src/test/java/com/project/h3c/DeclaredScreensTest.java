/*
 * Checks that screens are declared, in two scans. The first reads every file under src/main/java,
 * finds quoted literals shaped like a route path ending in Activity, completes each through
 * ARouter's route table and asserts that the package manager resolves its destination. The second
 * walks the compiled classes under target/classes/com/project, loads each class whose name ends in
 * Activity and asserts that every concrete Activity subclass resolves in the manifest. Both roots
 * are relative paths, so the test must run from the module directory after compilation.
 */
package com.project.h3c;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertNotNull;

/** Every path the code builds has its screen's route, and every screen of the app is in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class DeclaredScreensTest {

    @Test
    public void everyRoutePathAndActivityIsDeclared() throws Exception {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // Matches a double quote, a slash, word characters, a slash, then word characters and
        // slashes ending in Activity, and a closing quote. Group 1 holds the path without quotes,
        // for example /courses/activitys/CourseDetailsActivity.
        Pattern path = Pattern.compile("\"(/\\w+/[\\w/]+Activity)\"");
        for (Path file : files("src/main/java")) {
            // Reads the whole file as UTF-8 text, so literals in comments match too.
            Matcher m = path.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            while (m.find()) {
                Postcard card = ARouter.getInstance().build(m.group(1));
                LogisticsCenter.completion(card); // a path no @Route holds throws here
                assertNotNull(m.group(1), packages.resolveActivity(new Intent(RuntimeEnvironment.getApplication(), card.getDestination()), 0));
            }
        }
        for (Path file : files("target/classes/com/project")) {
            // Turns target/classes/com/project/h3c/activity/MainActivity.class into
            // com.project.h3c.activity.MainActivity; this relies on the filesystem using '/' as
            // its separator.
            String name = Paths.get("target/classes").relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
            if (!name.endsWith("Activity")) continue;
            // initialize false loads the class without running its static initialisers.
            Class<?> type = Class.forName(name, false, getClass().getClassLoader());
            // Interfaces and abstract base activities can't be started, so they are skipped.
            if (Activity.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                assertNotNull(name, packages.resolveActivity(new Intent(RuntimeEnvironment.getApplication(), type), 0));
            }
        }
    }

    private static List<Path> files(String root) throws Exception {
        // The walk is collected into a list inside try-with-resources, so the directory stream is
        // closed before the list is used.
        try (Stream<Path> walk = Files.walk(Paths.get(root))) {
            return walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
    }
}
