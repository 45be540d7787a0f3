/*
 * Holds one column record with its place in a tree (level, parent id, root id) and its direct
 * children as ChildListBean items. Every property is mutable and defaults to zero or null.
 */
package com.project.courses.bean

class ColmunTextBean {

    var id: Int = 0
    var columnLevel: Int = 0
    var columnParentId: Int = 0
    var columnRootId: Int = 0
    var columnName: String? = null
    var columnIconUrl: String? = null
    var columnType: Int = 0
    var columnRecommend: Int = 0
    var columnIndex: Int = 0
    var mdValue: String? = null
    var visibleState: Int = 0
    var createTime: Long = 0
    var createUser: Int = 0
    var updateTime: Long = 0
    var updateUser: Int = 0
    var state: Int = 0
    /**
     * Only the first level is typed. Each child's own childList is List<*>, so deeper entries need
     * a cast before use.
     */
    var childList: List<ChildListBean>? = null

    /**
     * A data class, unlike the outer class, so equals and hashCode compare all constructor
     * properties, isClick and childList included. Because every parameter has a default, it can be
     * built with no arguments.
     */
    data class ChildListBean(var id: Int = 0,
                             var columnLevel: Int = 0,
                             var columnParentId: Int = 0,
                             var columnRootId: Int = 0,
                             var columnName: String? = null,
                             var columnIconUrl: String? = null,
                             var columnType: Int = 0,
                             var columnRecommend: Int = 0,
                             var columnIndex: Int = 0,
                             var mdValue: String? = null,
                             var visibleState: Int = 0,
                             var createTime: Long = 0,
                             var createUser: Int = 0,
                             var updateTime: Long = 0,
                             var updateUser: Int = 0,
                             var state: Int = 0,
                             var childList: List<*>? = null,
                             var isClick: Boolean = false)
}
