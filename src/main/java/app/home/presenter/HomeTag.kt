package app.home.presenter

/**
 * 首页模块的标记接口
 */
interface HomeTag
