/*
 * childList and columnIconUrlCategory throw if read before being assigned.
 */
package com.project.base.bean

class Child(var columnName: String, var columnIconUrl: String?, var columnType: Int) {
    lateinit var childList: List<Any>
    var id: Int = 0
    lateinit var columnIconUrlCategory: String//分类图标
}
