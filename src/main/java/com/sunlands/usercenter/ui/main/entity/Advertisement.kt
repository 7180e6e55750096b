package com.sunlands.usercenter.ui.main.entity

/**
 * 首页广告：礼包图和二维码图
 */
class Advertisement(val giftImage: String, val qrcodeImage: String)
