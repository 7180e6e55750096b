package app.home.presenter

/**
 * 首页逻辑处理
 */
interface HomePresenter {

    /**
     * 解绑View
     */
    fun detachView()

    /**
     * 加载广告
     */
    fun loadAdvertisement()

    /**
     * 加载省份
     */
    fun loadProvinces(majorId: Int)

    /**
     * 加载科目
     */
    fun loadSubjects(majorId: Int, provinceId: Int)
}
