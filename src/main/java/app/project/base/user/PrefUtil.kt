package app.project.base.user

/**
 * 用户偏好：与 AppPreferences 是同一份存储
 */
typealias PrefUtil = app.user.AppPreferences
