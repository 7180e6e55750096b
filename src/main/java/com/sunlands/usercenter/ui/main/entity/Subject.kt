package com.sunlands.usercenter.ui.main.entity

/**
 * 省份下的科目，nodeId 是做题页拉题的节点
 */
class Subject(val subjectId: Int = 0, val subjectName: String? = null, val nodeId: Int = 0)
