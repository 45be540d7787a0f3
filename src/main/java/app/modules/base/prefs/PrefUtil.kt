/*
 * PrefUtil adds a static accessor, callable from Java as PrefUtil.getRootcompanyid(), that returns
 * AppPreferences' root company id.
 */
package app.modules.base.prefs

import android.content.Context
import app.user.AppPreferences

/**
 * 用户偏好：与 AppPreferences 是同一份存储
 */
class PrefUtil(context: Context) : AppPreferences(context) {
    companion object {
        @JvmStatic
        fun getRootcompanyid(): String = AppPreferences.getRootCompanyId()
    }
}
