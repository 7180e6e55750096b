package app.common.core.base.view;

/**
 * 页面的公共能力：加载框和网络状态
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    /** Views that can tell (BaseActivity) override this; others, e.g. BaseFragment, report online. */
    default boolean isNetworkAvailable() {
        return true;
    }
}
