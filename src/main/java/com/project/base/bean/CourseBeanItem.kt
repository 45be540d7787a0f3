/*
 * Holds one column's fields and its Child list; only columnIconUrl may be null.
 */
package com.project.base.bean

data class CourseBeanItem(
    var childList: List<Child>,
    var columnIconUrl: String?,
    var columnIconUrlCategory: String,
    var columnName: String,
    var columnType: Int,
    var id: Int
)
