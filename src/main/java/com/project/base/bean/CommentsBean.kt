/*
 * Holds one comment's fields, all set through the constructor and all mutable.
 */
package com.project.base.bean

class CommentsBean(var createTime: Long, var cryptonym: Int, var headimg: String,
                   var id: Int, var nickname: String, var qzHdDesc: String, var qzHdPic: String, var userId: Int, var userStatus: Int,var followersStatus:Int)
