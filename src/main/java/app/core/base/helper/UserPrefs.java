/*
 * Subclass that only forwards the context to AppPreferences and adds no state or behavior of its
 * own.
 */
package app.core.base.helper;

import android.content.Context;

import app.user.AppPreferences;

/** The user preferences under the name the base classes use: the same store as AppPreferences. */
public class UserPrefs extends AppPreferences {
    public UserPrefs(Context ctx) {
        super(ctx);
    }
}
