/*
 * Builds a photo widget: the user gathers photos, optionally crops each one, picks a size (S, M or
 * L) and a refresh interval, then asks the launcher to pin the matching widget provider. Picked
 * photos arrive as a JSON list of PhotoModel and are appended after the current selection. They
 * are mirrored into two index-aligned adapters: an editable list and a preview carousel. Tapping
 * add widget registers a receiver, shows a loading view and has the view model crop the photos.
 * When listPathCrop emits, the result travels in a broadcast PendingIntent passed to
 * requestPinAppWidget, and a later success broadcast shows a dialog and starts
 * UpdateWidgetService.
 */
package com.fendedor.ios.widget.ui.widget.photo

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.base.BaseActivity
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.common.hasNetworkConnection
import com.fendedor.ios.widget.common.setOnClickAffect
import com.fendedor.ios.widget.common.showToast
import com.fendedor.ios.widget.databinding.ActivityWidgetPhotoBinding
import com.fendedor.ios.widget.databinding.ItemEmptyBinding
import com.fendedor.ios.widget.model.PhotoModel
import com.fendedor.ios.widget.model.SlidePhoto
import com.fendedor.ios.widget.ui.adapters.SelectedPhotoAdapter
import com.fendedor.ios.widget.ui.adapters.SlidePhotoAdapter
import com.fendedor.ios.widget.ui.dialog.DialogSelectRefreshTime
import com.fendedor.ios.widget.ui.dialog.DialogSuccessBuilder
import com.fendedor.ios.widget.ui.permission.PermissionActivity
import com.fendedor.ios.widget.utils.RefreshTime
import com.fendedor.ios.widget.utils.WidgetSize
import com.fendedor.ios.widget.widget.UpdateWidgetService
import com.fendedor.ios.widget.widget.photo.PhotoWidgetL
import com.fendedor.ios.widget.widget.photo.PhotoWidgetM
import com.fendedor.ios.widget.widget.photo.PhotoWidgetS
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.UUID

class WidgetPhotoActivity: BaseActivity<ActivityWidgetPhotoBinding>() {
    /**
     * Holds the editable selection; its data is what gets cropped and sent, and its positions must
     * match slidePhotoAdapter because removals and crop results use the same index in both.
     */
    private val selectedAdapter: SelectedPhotoAdapter = SelectedPhotoAdapter()
    /**
     * Drives the provider class, the crop aspect ratio, the square flag passed to cropPhoto and
     * the carousel placeholder.
     */
    private var selectedSize: WidgetSize = WidgetSize.SIZE_S
    private lateinit var viewModel: WidgetPhotoViewModel
    private var square: Boolean = true
    private val slidePhotoAdapter: SlidePhotoAdapter = SlidePhotoAdapter()
    private lateinit var folderCache: File
    /**
     * Target file and list position of the crop in progress; set on item click and read back when
     * UCrop returns.
     */
    private var cropPath: String = ""
    private var selectedCrop: Int = -1
    /**
     * Sent to the provider in seconds under "refresh_time".
     */
    private var refreshTime: RefreshTime = RefreshTime.TIME_1_MIN
    /**
     * Guards against a second registerReceiver and tells onDestroy whether unregisterReceiver is
     * needed.
     */
    private var isRegister = false
    override fun inflateViewBinding(): ActivityWidgetPhotoBinding = ActivityWidgetPhotoBinding.inflate(layoutInflater)

    override fun initView() {
        loadBanner()
        viewModel = ViewModelProvider(this)[WidgetPhotoViewModel::class.java]
        initFolderWidget()
        // A missing extra counts as square, so the screen then opens on size S; false opens it on
        // M.
        square = intent?.extras?.getBoolean("square", true) ?: true
        if (square) {
            // SlidePhoto.widgetSize uses 0 for S, 1 for M and 2 for L, the same codes selectSize
            // writes again just below.
            SlidePhoto.widgetSize = 0
            selectSize(WidgetSize.SIZE_S)
        } else {
            SlidePhoto.widgetSize = 1
            selectSize(WidgetSize.SIZE_M)
        }
        val layoutManager = NpaLinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
        // Set when this screen is opened with photos already chosen; getListPhoto reads them from
        // this launch intent.
        if (intent.extras?.getBoolean("from_pick_photo") == true) {
            getListPhoto()
        }
        (binding.slidePhoto.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.slidePhoto.layoutManager = layoutManager
        binding.slidePhoto.adapter = slidePhotoAdapter
        // Snap to the nearest page once scrolling settles
        binding.slidePhoto.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val view = layoutManager.findViewByPosition(lastVisibleItemPosition)
                    // Fraction of the carousel width at which the last visible item starts. For a
                    // width of 1000 and a left edge at 600, the ratio is 0.6, so less than half is
                    // shown and the carousel snaps back one item (never below 0). At 300 it snaps
                    // forward to that item. With no view the ratio is 0.
                    val leftOffset = view?.let { it.left / binding.slidePhoto.width.toFloat() } ?: 0f
                    if (leftOffset > 0.5) {
                        recyclerView.smoothScrollToPosition(maxOf(lastVisibleItemPosition - 1, 0))
                    } else {
                        recyclerView.smoothScrollToPosition(lastVisibleItemPosition)
                    }

                }
            }
        })
        // Serves as the add tile while the selection is empty. Without storage permission it opens
        // PermissionActivity with "from_photo" and finishes this screen, unlike btnAddPhoto, which
        // keeps it open.
        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.item_empty_view_add_photo, null, false)
        emptyView.setOnClickAffect {
            if (!isStoragePermissionGranted()) {
                val intent = Intent(this, PermissionActivity::class.java)
                intent.putExtra("from_photo", true)
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, PickPhotoActivity::class.java)
                // Gives the picker the current count.
                intent.putExtra("total_photo", selectedAdapter.data.size)
                pickImageLauncher.launch(intent)
            }
        }
        selectedAdapter.setEmptyView(emptyView)
        selectedAdapter.draggableModule.isDragEnabled = true
        // Removes the same position from both adapters to keep them aligned. Shows the add button
        // again because the count has dropped below the limit.
        selectedAdapter.setOnItemChildClickListener { _, _, position ->
            binding.btnAddPhoto.isVisible = true
            selectedAdapter.removeAt(position)
            slidePhotoAdapter.removeAt(position)
            setEnableAddWidget()
        }
        selectedAdapter.setOnItemClickListener { _, _, position ->
            val croppedDestinationFile = File(folderCache, "${UUID.randomUUID()}.jpg")
            cropPath = croppedDestinationFile.path
            selectedCrop = position
            val item = selectedAdapter.getItem(position)
            UCrop.of(
                Uri.fromFile(File(item.path)),
                Uri.fromFile(croppedDestinationFile)
            )
                .withAspectRatio((if (selectedSize == WidgetSize.SIZE_M) 2 else 1).toFloat(), 1f)
                .start(this)
        }
        binding.rvPhoto.adapter = selectedAdapter
        binding.btnAddPhoto.setOnClickAffect {
            // Caps the selection at ten from this button; the toast explains the refusal.
            if (selectedAdapter.data.size >= 10) {
                Toast.makeText(this, R.string.limit_photo, Toast.LENGTH_SHORT).show()
            } else {
                if (!isStoragePermissionGranted()) {
                    startActivity(Intent(this, PermissionActivity::class.java))
                } else {
                    val intent = Intent(this, PickPhotoActivity::class.java)
                    intent.putExtra("total_photo", selectedAdapter.data.size)
                    pickImageLauncher.launch(intent)
                }
            }
        }
        binding.btnBack.setOnClickAffect {
            finish()
        }
        binding.btnAddWidget.setOnClickAffect {
            // The receiver is registered on the first tap only, and isRegister lets onDestroy
            // unregister it. The pinned widget's callback broadcasts "create_widget_success" from
            // outside this activity, which is why it is exported.
            if (!isRegister) registerReceiver(
                createWidgetReceiver,
                IntentFilter("create_widget_success"),
                RECEIVER_EXPORTED
            )
            isRegister = true
            addWidgetToHome()
        }
        binding.btnSizeS.setOnClickAffect {
            selectSize(WidgetSize.SIZE_S)
        }
        binding.btnSizeM.setOnClickAffect {
            selectSize(WidgetSize.SIZE_M)
        }
        binding.btnSizeL.setOnClickAffect {
            selectSize(WidgetSize.SIZE_L)
        }
        binding.tvRefreshTime.setOnClickAffect {
            // The dialog starts on the current interval, and the callback stores the choice and
            // refreshes the label.
            val dialog = DialogSelectRefreshTime(this, refreshTime){
                refreshTime = it
                setTextRefresh()
            }
            dialog.show()
        }
        // Fires once the view model finishes cropping. The loading view shown by addWidgetToHome
        // is hidden first, so it is cleared even when pinning is unsupported.
        viewModel.listPathCrop.observe(this) {
            binding.viewLoading.visibility = View.GONE
            val appWidgetManager = AppWidgetManager.getInstance(this)
            // Each size has its own provider class, so the launcher pins a widget of the chosen
            // size.
            val providerClass = when (selectedSize) {
                WidgetSize.SIZE_S -> PhotoWidgetS::class.java
                WidgetSize.SIZE_M -> PhotoWidgetM::class.java
                WidgetSize.SIZE_L -> PhotoWidgetL::class.java
            }
            val providerComponent = ComponentName(this, providerClass)
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                val createWidget = Intent(this, providerClass)
                // These extras ride on the callback intent, so they reach the provider only when
                // the launcher fires it after the user accepts the pin.
                createWidget.putExtra("data", Gson().toJson(it))
                createWidget.putExtra("create_widget", true)
                createWidget.putExtra("size", selectedSize.toString())
                createWidget.putExtra("refresh_time", refreshTime.seconds)
                // With request code 0, the same provider class and FLAG_UPDATE_CURRENT, a repeated
                // tap reuses the pending intent and replaces its extras with the latest data.
                val successCallback = PendingIntent.getBroadcast(this, 0, createWidget, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                appWidgetManager.requestPinAppWidget(providerComponent, null, successCallback)
            } else {
                showToast(this@WidgetPhotoActivity, R.string.not_support)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * Applies the same merge as pickImageLauncher, but reads the list from the intent that opened
     * this activity.
     */
    private fun getListPhoto() {
        intent.extras?.let {
            val listPhoto = it.getString("list_photo")
            listPhoto?.let { json ->
                val listPhotoSelect: MutableList<PhotoModel> =
                    Gson().fromJson(json, object : TypeToken<MutableList<PhotoModel>>() {}.type)
                val listCombine: MutableList<PhotoModel> =
                    listPhotoSelect.apply {
                        addAll(0, selectedAdapter.data)
                    }
                // The add button is hidden once ten or more photos are selected.
                binding.btnAddPhoto.visibility = if (listCombine.size < 10) View.VISIBLE else View.GONE
                selectedAdapter.setNewInstance(listCombine)
                slidePhotoAdapter.setNewInstance(listCombine.map { photoModel: PhotoModel ->
                    SlidePhoto(
                        photoModel.cropPath.ifEmpty { photoModel.path })
                }.toMutableList())
                Log.e("TAG", "getListPhoto: $listPhoto")
                setEnableAddWidget()
            }
        }
    }


    private fun addWidgetToHome() {
        binding.viewLoading.visibility = View.VISIBLE
        // The third argument is true for S and L and false for M, the same split as the crop
        // aspect ratio.
        viewModel.cropPhoto(this, selectedAdapter.data, selectedSize != WidgetSize.SIZE_M)
    }

    /**
     * Clears all three highlights and marks the chosen one. It also swaps the carousel placeholder
     * for a preview of that size, updates SlidePhoto.widgetSize, and rebinds every slide so
     * existing items pick up the new size.
     */
    private fun selectSize(size: WidgetSize) {
        binding.btnSizeS.setBackgroundResource(0)
        binding.btnSizeM.setBackgroundResource(0)
        binding.btnSizeL.setBackgroundResource(0)
        selectedSize = size
        when (size) {
            WidgetSize.SIZE_S -> {
                binding.btnSizeS.setBackgroundResource(R.drawable.bg_selected_size)
            }

            WidgetSize.SIZE_M -> {
                binding.btnSizeM.setBackgroundResource(R.drawable.bg_selected_size)
            }

            WidgetSize.SIZE_L -> {
                binding.btnSizeL.setBackgroundResource(R.drawable.bg_selected_size)
            }
        }
        SlidePhoto.widgetSize = when (selectedSize) {
            WidgetSize.SIZE_S -> {
                val view = ItemEmptyBinding.inflate(layoutInflater, null, false)
                // Placeholder sizes follow the widget shapes: 350×350 for S, 500×350 for M,
                // 500×500 for L.
                Glide.with(this).load(R.drawable.image_preview_photo_s).override(350, 350).into(view.tvEmpty)
                slidePhotoAdapter.setEmptyView(view.root)
                0
            }

            WidgetSize.SIZE_M -> {
                val view = ItemEmptyBinding.inflate(layoutInflater, null, false)
                Glide.with(this).load(R.drawable.image_preview_photo_m).override(500, 350).into(view.tvEmpty)
                slidePhotoAdapter.setEmptyView(view.root)
                1
            }

            WidgetSize.SIZE_L -> {
                val view = ItemEmptyBinding.inflate(layoutInflater, null, false)
                Glide.with(this).load(R.drawable.image_preview_photo_l).override(500, 500).into(view.tvEmpty)
                slidePhotoAdapter.setEmptyView(view.root)
                2
            }
        }
        slidePhotoAdapter.notifyDataSetChanged()
    }

    /**
     * With no photos the add widget button is disabled and dimmed to 40% opacity; otherwise it is
     * fully enabled.
     */
    private fun setEnableAddWidget() {
        if (selectedAdapter.data.isEmpty()) {
            binding.btnAddWidget.isEnabled = false
            binding.btnAddWidget.alpha = 0.4f
        } else {
            binding.btnAddWidget.isEnabled = true
            binding.btnAddWidget.alpha = 1f
        }
    }
    private fun initFolderWidget() {
        // Crop outputs go under cacheDir/crop_photo. mkdirs returns false if the folder already
        // exists, and that result is ignored.
        folderCache = File("$cacheDir/crop_photo/")
        folderCache.mkdirs()
    }
    /**
     * Registered in a property initializer, that is during construction, which
     * registerForActivityResult requires before the activity starts.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        if (result?.resultCode == RESULT_OK)
            result.data?.let {
                val listPhoto = it.getStringExtra("list_photo")
                listPhoto?.let { json ->
                    val listPhotoSelect: MutableList<PhotoModel> =
                        Gson().fromJson(json, object : TypeToken<MutableList<PhotoModel>>() {}.type)
                    val listCombine: MutableList<PhotoModel> =
                        listPhotoSelect.apply {
                            addAll(0, selectedAdapter.data)
                        }
                    binding.btnAddPhoto.visibility = if (listCombine.size < 10) View.VISIBLE else View.GONE
                    selectedAdapter.setNewInstance(listCombine)
                    slidePhotoAdapter.setNewInstance(listCombine.map { photoModel: PhotoModel ->
                        SlidePhoto(
                            photoModel.cropPath.ifEmpty { photoModel.path })
                    }.toMutableList())
                    setEnableAddWidget()
                }
            }
    }
    /**
     * Handles only UCrop results. Results with no data intent, including most cancellations, are
     * ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (resultCode) {
                RESULT_OK -> {
                    if (requestCode == UCrop.REQUEST_CROP) {
                        // Writes the crop into the model at the position saved on item click. It
                        // then refreshes that row and swaps the matching slide, so both adapters
                        // show the cropped file.
                        selectedAdapter.data[selectedCrop].cropPath = cropPath
                        selectedAdapter.notifyItemChanged(selectedCrop)
                        slidePhotoAdapter.setData(selectedCrop, SlidePhoto(cropPath))
                        Log.d("crop_log", "onActivityResult.RESULT_OK: $cropPath")
                    }
                }

                UCrop.RESULT_ERROR -> {
                    // UCrop carries its failure inside the result intent; it is only logged, and
                    // the selection keeps its previous image.
                    val cropError: Throwable? = UCrop.getError(data)
                    Log.e("crop_log", "onActivityResult.RESULT_ERROR: ${cropError?.message}")
                }
            }
        }
    }

    private val createWidgetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the "create_widget_success" action is handled; any other intent is ignored.
            if (intent?.action == "create_widget_success") {
                viewModel.folderItem = null
                Log.e("widget_log", "onReceive111111: create_widget_success", )
                showDialogGotIt(getString(R.string.widget_done))
                try {
                    // Any exception, such as the platform refusing a foreground service start, is
                    // caught and printed so the success dialog still stays up.
                    startForegroundService(
                        Intent(
                            this@WidgetPhotoActivity,
                            UpdateWidgetService::class.java
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Deletes the crop folder through the view model when the screen goes away.
        viewModel.deleteFolderCrop()
        // Unregisters only if registered, since unregistering a receiver that was never registered
        // throws.
        if (isRegister) {
            unregisterReceiver(createWidgetReceiver)
            isRegister = false
        }
    }

    private fun showDialogGotIt(text: String) {
        val dialog =
            DialogSuccessBuilder(this).setTitle(getString(R.string.notice))
                .setMessage(text).setPositiveButton(getString(R.string.got_it)) {
                    // The positive button behaves like a back press, so confirming leaves this
                    // screen.
                    onBackPressedDispatcher.onBackPressed()
                }.build()
        // Skips showing the dialog on a finishing activity, whose window could no longer host it.
        if (!isFinishing) {
            dialog.show()
        }
        dialog.setOnDismissListener {
        }
    }
    /**
     * Maps each RefreshTime value to its label. In this activity it runs only from the dialog
     * callback, so the label keeps its layout text until the user picks an interval.
     */
    private fun setTextRefresh() {
        binding.tvRefreshTime.text = when (refreshTime) {
            RefreshTime.TIME_1_MIN -> {
                getString(R.string._1_minutes)
            }
            RefreshTime.TIME_5_MIN -> {
                getString(R.string._5_minutes)
            }
            RefreshTime.TIME_30_MIN -> {
                getString(R.string._30_minutes)
            }
            RefreshTime.TIME_1_HOUR -> {
                getString(R.string._1_hour)
            }
            RefreshTime.TIME_6_HOUR -> {
                getString(R.string._6_hours)
            }
        }
    }
    private fun loadBanner() {
        // A banner loads only when there is a network connection, consent allows ad requests and
        // the remote flag is on. Otherwise the banner container is hidden so it takes no space.
        if (hasNetworkConnection(this@WidgetPhotoActivity) && ConsentHelper.getInstance(this).canRequestAds() && RemoteConfig.isLoadBannerAll) {
            val config = BannerPlugin.Config()
            config.defaultAdUnitId =  getString(R.string.banner_all)
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive
            Admob.getInstance().loadBannerPlugin(
                this,
                findViewById(R.id.rl_banner),
                findViewById(R.id.banner),
                config
            )
        } else {
            binding.rlBanner.visibility = View.GONE
        }
    }
}
