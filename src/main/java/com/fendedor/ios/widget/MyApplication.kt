package com.fendedor.ios.widget

import android.app.Application
import com.fendedor.ios.widget.common.SharePrefUtils

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        SharePrefUtils.init(this)
    }
}
