/*
 * Drives the home screen: each load shows the view's loading state, asks HomeRepository for the
 * data, and passes the result or an error call on to the view. The view is a nullable field that
 * every callback reaches through a safe call, so once detachView clears it, later responses are
 * dropped without touching the screen.
 */
package app.home.presenter

import android.content.Context
import app.net.ResultCallback
import com.sunlands.usercenter.ui.main.entity.Advertisement
import com.sunlands.usercenter.ui.main.entity.HomeLearnProvince
import com.sunlands.usercenter.ui.main.entity.Subject

/**
 * 首页逻辑处理
 */
class HomePresenterImpl(context: Context, private var view: HomeView?) : HomePresenter {

    /**
     * Built here from the context and not shared, so the repository's cancel-previous handling of
     * subject requests covers only this presenter's own calls.
     */
    private val repository = HomeRepository(context)

    override fun detachView() {
        this.view = null
    }

    override fun loadAdvertisement() {
        view?.showLoading()
        repository.loadAdvertisement(object : ResultCallback<Advertisement>() {
            override fun onSuccess(t: Advertisement) {
                view?.showAdvertisement(t)
            }

            override fun onFailure(e: Exception) {
                view?.showAdvertisementError()
                view?.hideLoading()
            }

        })
    }

    override fun loadProvinces(majorId: Int) {
        view?.showLoading()
        repository.loadProvinces(majorId,object : ResultCallback<HomeLearnProvince>() {
            override fun onFailure(e: Exception) {
                view?.showProvinceError()
                view?.hideLoading()
            }

            override fun onSuccess(entity: HomeLearnProvince) {
                view?.showProvince(entity)
            }

        })
    }

    override fun loadSubjects(majorId: Int, provinceId: Int) {
        view?.showLoading()
        repository.loadSubjects(majorId, provinceId,
                object : ResultCallback<MutableList<Subject>>() {
                    override fun onFailure(e: Exception) {
                        view?.hideLoading()
                        view?.showSubjectsError()
                    }

                    override fun onSuccess(entity: MutableList<Subject>) {
                        // Loading is hidden before the list is shown, in the same order as the
                        // failure branch above.
                        view?.hideLoading()
                        view?.showSubjects(entity)
                    }

                })
    }
}
