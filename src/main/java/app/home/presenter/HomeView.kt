/*
 * Callbacks the home presenter drives: a show and an error method for each load, plus the loading
 * methods it uses from BaseView.
 */
package app.home.presenter

import app.common.core.base.view.BaseView
import com.sunlands.usercenter.ui.main.entity.Advertisement
import com.sunlands.usercenter.ui.main.entity.HomeLearnProvince
import com.sunlands.usercenter.ui.main.entity.Subject

/**
 * 首页接口View
 */
interface HomeView : BaseView {

    fun showAdvertisement(entity: Advertisement?)

    fun showAdvertisementError()

    fun showProvince(entity: HomeLearnProvince?)

    fun showProvinceError()

    fun showSubjects(subjects: MutableList<Subject>?)

    fun showSubjectsError()
}
