/*
 * Initialises the router and the image library in onCreate, before any activity starts, so ARouter
 * navigation (such as LoginRouter's) and Fresco image views work. Fresco is set to buffer-memory
 * chunks, with its native code turned off through the experiment settings.
 */
package com.sunlands.usercenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * 应用入口：在任何页面启动前初始化路由和图片库
 */
public class UserCenterApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config);
    }
}
