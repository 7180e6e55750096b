/*
 * Keeps the site id in a companion. Only saveSiteId writes it, and null is accepted.
 */
package app.util

/**
 * 站点配置：保存广告接口下发的站点id
 */
class SiteConfig {
    companion object {
        var siteId: String? = null
            private set

        fun saveSiteId(id: String?) {
            siteId = id
        }
    }
}
