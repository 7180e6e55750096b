package com.sunlands.usercenter.ui.main.entity

/**
 * 专业对应的省份
 */
data class HomeLearnProvince(val provinceId: Int = 0, val provinceName: String? = null)
