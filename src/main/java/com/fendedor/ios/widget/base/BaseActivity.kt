/*
 * Base for the app's screens. Subclasses supply the binding and initView. The class adds helpers
 * that start another activity with optional extras and that check the storage or camera
 * permission. The storage permission set depends on the SDK level.
 */
package com.fendedor.ios.widget.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.fendedor.ios.widget.common.SharePrefUtils
import java.util.Locale

/**
 * Inflates the binding, sets it as the content and calls initView, all in onCreate. The stored
 * language, once chosen, is the locale of every screen.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Assigned in onCreate before initView runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun inflateViewBinding(): VB

    abstract fun initView()

    /**
     * Runs before onCreate, so every resource lookup of the activity already uses the chosen
     * locale. SharePrefUtils must be initialised by then, which MyApplication.onCreate does before
     * any activity is created.
     */
    override fun attachBaseContext(newBase: Context) {
        // Built on a copy so that the configuration of the incoming context is left untouched.
        val config = Configuration(newBase.resources.configuration)
        // An empty language (none chosen yet) keeps the system locale.
        val language = SharePrefUtils.language
        if (language.isNotEmpty()) config.setLocale(Locale(language))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and initView, which both use it.
        binding = inflateViewBinding()
        setContentView(binding.root)
        initView()
    }

    fun showActivity(clazz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    /**
     * READ_MEDIA_IMAGES from Android 13, read and write external storage before.
     */
    fun getStoragePermission(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * True only when every permission returned for this SDK level is granted.
     */
    fun isStoragePermissionGranted(): Boolean {
        return getStoragePermission().all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }
}
