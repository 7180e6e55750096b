/*
 * Copies view ids from the app's R.id into constants, so shared base UI code reads them all from
 * one class. Each field equals the R.id entry of the same name, so renaming or removing an id in
 * the layouts breaks this class at build time rather than at run time.
 */
package app.common.core;

import app.R;

/** View ids used by the shared base UI. */
public final class RId {
    public static final int toolbar = R.id.toolbar;
    public static final int actionbarButtonBack = R.id.actionbarButtonBack;
    public static final int actionbarTitle = R.id.actionbarTitle;
    public static final int actionbarAppOnline = R.id.actionbarAppOnline;
    public static final int recyclerView = R.id.recyclerView;
    public static final int root_view = R.id.root_view;
    public static final int iv_no_network_picture = R.id.iv_no_network_picture;
    public static final int tv_no_network_tips = R.id.tv_no_network_tips;
    public static final int btn_no_network_refresh = R.id.btn_no_network_refresh;
    public static final int dialog_share_iv_wechat = R.id.dialog_share_iv_wechat;
    public static final int dialog_share_iv_wxtimeline = R.id.dialog_share_iv_wxtimeline;
    public static final int dialog_share_layout_items = R.id.dialog_share_layout_items;
    public static final int dialog_share_tv_cancel = R.id.dialog_share_tv_cancel;
    public static final int dialog_share_iv_icon = R.id.dialog_share_iv_icon;

    /**
     * Private, so the class only holds constants and has no instances.
     */
    private RId() {
    }
}
