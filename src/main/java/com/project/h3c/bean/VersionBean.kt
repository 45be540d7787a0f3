/*
 * Mutable data holder pairing an integer id with version description and number strings.
 */
package com.project.h3c.bean

data class VersionBean(
        var id: Int,
        var versionsDesc: String,
        var versionsNo: String
)
