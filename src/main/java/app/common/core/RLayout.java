/*
 * Gives shared base UI code the layout ids it inflates, each equal to the R.layout entry of the
 * same name; the private constructor prevents instances.
 */
package app.common.core;

import app.R;

/** Layouts used by the shared base UI. */
public final class RLayout {
    public static final int custom_actionbar_home_common = R.layout.custom_actionbar_home_common;
    public static final int fragment_simple_view_single_recycler_view = R.layout.fragment_simple_view_single_recycler_view;
    public static final int no_network = R.layout.no_network;

    private RLayout() {
    }
}
