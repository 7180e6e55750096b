package com.zenvetia.core.ui.base;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.R;

/** Test-only BaseActivity whose content holds a toolbar before BaseActivity.onCreate looks for it. */
public class ToolbarTestActivity extends BaseActivity {
    public int beforeFinishCalls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        LinearLayout root = new LinearLayout(this);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar);
        root.addView(toolbar);
        setContentView(root);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBeforeFinish() {
        beforeFinishCalls++;
    }
}
