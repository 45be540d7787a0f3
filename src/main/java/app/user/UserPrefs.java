/*
 * Adds nothing to AppPreferences; the constructor only passes the context up.
 */
package app.user;

import android.content.Context;

/** The user preferences under the name the logout and report helpers use: the same store as AppPreferences. */
public class UserPrefs extends AppPreferences {
    public UserPrefs(Context ctx) {
        super(ctx);
    }
}
