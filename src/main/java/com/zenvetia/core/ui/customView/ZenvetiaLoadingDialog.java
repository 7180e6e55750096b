/*
 * Dialog whose only content is a ProgressBar created in code, with no layout resource.
 */
package com.zenvetia.core.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中的对话框：只有一个进度圈
 */
public class ZenvetiaLoadingDialog extends Dialog {

    public ZenvetiaLoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
