/*
 * Pairs a text label with a mutable selected flag.
 */
package com.project.base.bean

class AlwaysAllBean(var text: String, var isSelect:Boolean)
