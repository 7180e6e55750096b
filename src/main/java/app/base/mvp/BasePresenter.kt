package app.base.mvp

/**
 * Presenter 的公共类型，V 为它服务的 View
 */
interface BasePresenter<V>
