package app.common.core;

import app.R;

/** Drawables used by the shared base UI. */
public final class RDrawable {
    public static final int app_online_preonline = R.drawable.app_online_preonline;

    private RDrawable() {
    }
}
