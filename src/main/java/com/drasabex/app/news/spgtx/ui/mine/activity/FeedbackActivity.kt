/*
 * Collects a feedback message, one of four categories, an optional contact and up to four images,
 * then posts the text fields to the server. initView wires the tabs, the character counter and the
 * add-image tile. Images come from the gallery picker or from the camera, which writes into a
 * FileProvider file prepared just before launch. Every source appends to the shared imageUris
 * list, capped at 4, and then calls refreshImageList to redraw the thumbnails. Submitting checks
 * that the text is non-empty and hands everything to postFeedback, which closes the screen on
 * success.
 */
package com.drasabex.app.news.spgtx.ui.mine.activity

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.binding.CardFormBinding
import app.binding.NewsItemFrameBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.ui.http.model.AddFeedbackApi
import com.drasabex.app.news.spgtx.ui.http.model.HttpDataConfig
import com.drasabex.app.news.spgtx.util.ChannelUtils
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileInputStream

/**
 * Each result launcher is registered as a field initializer, so registration happens during
 * construction, before the activity is started, as the Activity Result API requires.
 */
class FeedbackActivity : MrBaseActivity<CardFormBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    /**
     * Holds the label of the selected tab. The default equals the first tab's label, and
     * setupCategoryTabs sets it again through performClick.
     */
    private var category = "功能异常"
    /**
     * Selected images in display order. A position in this list is also the index that
     * onRemoveImage deletes. Every path that adds to it enforces the cap of 4.
     */
    private val imageUris = mutableListOf<Uri>()
    /**
     * Set together with photoFile in launchCamera before the camera starts, and read back in the
     * TakePicture callback, which receives only a success flag.
     */
    private var pendingPhotoUri: Uri? = null
    private var photoFile: File? = null

    // 相册多选（最多4张）
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNullOrEmpty()) return@registerForActivityResult
        // Example: with 3 images already chosen and 5 picked, remaining is 1, so take(1) keeps
        // only the first pick.
        val remaining = 4 - imageUris.size
        if (remaining <= 0) return@registerForActivityResult
        imageUris += uris.take(remaining)
        refreshImageList()
    }

    // 拍照（用预先分配的 pendingPhotoUri）
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        val uri = pendingPhotoUri
        // success is false when the user backs out of the camera. The photo is added first and
        // then copied to the gallery from its file.
        if (success && uri != null && imageUris.size < 4) {
            imageUris += uri
            refreshImageList()
            photoFile?.let { saveImageToGallery(it) }
        }
    }

    // 相机权限
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        binding.cardview.visibility = View.GONE
        if (granted) {
            launchCamera()
        } else {
            Toast.makeText(this, "需要相机权限才能拍摄照片凭证，请在设置中开启", Toast.LENGTH_SHORT).show()
        }
    }

    // 存储权限（选图相册）
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        binding.cardview.visibility = View.GONE
        if (granted) {
            pickImageLauncher.launch("image/*")
        } else {
            Toast.makeText(this, "需要存储权限才能选择图片，请在设置中开启", Toast.LENGTH_SHORT).show()
        }
    }

    override fun createBinding() = CardFormBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarView(binding.viewLine)
            .keyboardEnable(true)
            .init()
        binding.simpleCardStatView.tvTitle.text = "意见反馈"
        binding.simpleCardStatView.ivIcon.setOnClickListener { onCloseClick(it) }
        // text7 acts as the submit button and re1 as the add-image tile.
        binding.text7.setOnClickListener { onSubmitClick(it) }
        setupCategoryTabs()
        binding.re1.setOnClickListener { onAddImageClick(it) }
        binding.editPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The counter shows the current length against 300. For example, 12 characters
                // gives "12/300", and a null editable counts as 0.
                val count = editable?.length ?: 0
                binding.text5.text = count.toString() + "/300"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The first refresh draws "0/4" and makes the add tile visible.
        refreshImageList()
    }

    // ─── 事件 ───────────────────────────────────────────────

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onSubmitClick(v: View) {
        submitFeedback()
    }

    private fun onAddImageClick(v: View) {
        // Checking here stops the sheet from opening when the cap is already reached. The result
        // callbacks still re-check it.
        if (imageUris.size >= 4) {
            Toast.makeText(this, "最多上传4张图片", Toast.LENGTH_SHORT).show()
            return
        }
        showImagePickerSheet()
    }

    private fun submitFeedback() {
        // Both fields are trimmed, so content made only of whitespace is rejected as empty.
        val content = binding.editPwd.text.toString().trim()
        val contact = binding.editName.text.toString().trim()

        if (content.isEmpty()) {
            Toast.makeText(this, "请先输入您的问题或建议描述", Toast.LENGTH_SHORT).show()
            return
        }

        // The contact text goes into the phone parameter, and a fixed "0" is passed as age.
        postFeedback(category, content, "0", contact, imageUris)
    }

    /**
     * Stores the chosen category, then restyles every tab. The matching tab gets the selected
     * drawable, color and bold font; all other tabs are reset to the default style.
     */
    private fun selectCategory(cat: String, tabs: List<Pair<TextView, String>>, v: View) {
        category = cat
        tabs.forEach { (tv, tabCat) ->
            if (tabCat == category) {
                tv.setBackgroundResource(R.drawable.me_shape_five)
                tv.setTextColor(Color.parseColor("#EB2B2B"))
                tv.typeface = Typeface.DEFAULT_BOLD
            } else {
                tv.setBackgroundResource(R.drawable.me_shape_five_one)
                tv.setTextColor(Color.parseColor("#4E5969"))
                tv.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Bottom sheet with camera, gallery and cancel actions. Each action dismisses the dialog
     * before doing anything else.
     */
    private fun showImagePickerSheet() {
        val dialog = BottomSheetDialog(this)
        val sheetView = LayoutInflater.from(this).inflate(R.layout.calculator_layout_two, null)
        sheetView.findViewById<View>(R.id.action_take_photo).setOnClickListener { onTakePhotoChosen(dialog, it) }
        sheetView.findViewById<View>(R.id.action_pick_gallery).setOnClickListener { onPickFromGalleryChosen(dialog, it) }
        sheetView.findViewById<View>(R.id.action_cancel).setOnClickListener { onSheetCancel(dialog, it) }
        dialog.setContentView(sheetView)
        dialog.show()
    }

    private fun onTakePhotoChosen(dialog: BottomSheetDialog, v: View) {
        dialog.dismiss()
        openCamera()
    }

    private fun onPickFromGalleryChosen(dialog: BottomSheetDialog, v: View) {
        dialog.dismiss()
        openGallery()
    }

    private fun onSheetCancel(dialog: BottomSheetDialog, v: View) {
        dialog.dismiss()
    }

    /**
     * With the permission already granted, the camera opens at once. Otherwise the card is shown
     * and cameraPermissionLauncher's callback decides whether to continue.
     */
    private fun openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            launchCamera()
        } else {
            binding.cardview.visibility = View.VISIBLE
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Goes straight to the system content picker for any image type.
     */
    private fun openGallery() {
        pickImageLauncher.launch("image/*")
    }

    /**
     * Uses the app-specific Pictures directory, or cacheDir when external storage is unavailable.
     * The millisecond timestamp gives each shot its own file name. getUriForFile throws if the
     * authority or the directory is not configured for the FileProvider, and the catch turns that
     * failure into a toast.
     */
    private fun launchCamera() {
        try {
            val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: cacheDir
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, "feedback_${System.currentTimeMillis()}.jpg")
            val uri = FileProvider.getUriForFile(this, "com.drasabex.app.news.spgtx.fileprovider", file)
            photoFile = file
            pendingPhotoUri = uri
            takePictureLauncher.launch(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "调起相机失败，请检查系统设置", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies a captured photo into the shared gallery. The media scan runs on every API level. On
     * Android Q and later, the file is also copied into DCIM/Camera through MediaStore. Errors are
     * printed and swallowed, so the feedback flow continues.
     */
    private fun saveImageToGallery(file: File) {
        try {
            MediaScannerConnection.scanFile(
                applicationContext,
                arrayOf(file.absolutePath),
                arrayOf("image/jpeg")
            ) { _, _ -> }

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera")
                    // IS_PENDING=1 hides the entry from other apps while the bytes are copied. It
                    // is cleared to 0 once the copy ends.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                // insert can return null, for example when the volume is unavailable, and then the
                // copy is skipped.
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
                contentResolver.openOutputStream(uri)?.use { out ->
                    FileInputStream(file).use { inp -> inp.copyTo(out) }
                }
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                contentResolver.update(uri, values, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds each tab view to its category label. The same list is passed to selectCategory so it
     * can restyle every tab on each click.
     */
    private fun setupCategoryTabs() {
        val tabList: List<Pair<TextView, String>> = listOf(
            binding.text1 to "功能异常",
            binding.text2 to "内容建议",
            binding.text3 to "体验问题",
            binding.text4 to "其他问题"
        )
        tabList.forEach { (tv, cat) ->
            tv.setOnClickListener { selectCategory(cat, tabList, it) }
        }
        // Selecting the first tab programmatically applies the selected style at startup.
        binding.text1.performClick()
    }

    /**
     * Rebuilds all thumbnails from imageUris on every call, so each captured index stays in step
     * with the list after removals. Also updates the "n/4" counter and hides the add tile at 4.
     */
    private fun refreshImageList() {
        binding.edittextLl.removeAllViews()
        binding.text6.text = "${imageUris.size}/4"
        imageUris.forEachIndexed { index, uri ->
            val imageBinding = NewsItemFrameBinding.inflate(
                LayoutInflater.from(this),
                binding.edittextLl,
                false
            )

            Glide.with(this)
                .load(uri)
                .into(imageBinding.imageSecond)

            imageBinding.imageFirst.setOnClickListener { onRemoveImage(index, it) }
            binding.edittextLl.addView(imageBinding.root)
        }

        binding.re1.visibility = if (imageUris.size >= 4) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Removing shifts the later images down, which is why the whole list is redrawn right after.
     */
    private fun onRemoveImage(index: Int, v: View) {
        imageUris.removeAt(index)
        refreshImageList()
    }

    /**
     * Prefixes the category to the text. For example, content "crash" with a category becomes
     * "[category] crash". The request sends this description, age and phone, plus fixed package
     * and platform values and the current channel name.
     */
    private fun postFeedback(
        category: String,
        content: String,
        age: String,
        phone: String,
        imageUris: List<Uri>,
    ) {
        val desc = if (category.isNotEmpty()) {
            "[$category] $content"
        } else {
            content
        }

        EasyHttp.post(this)
            .api(
                AddFeedbackApi()
                    .setPkg("com.drasabex.app.news.spgtx")
                    .setChannel(ChannelUtils.instance.channelName)
                    .setPlatform("android")
                    .setDesc(desc)
                    .setAge(age)
                    .setPhone(phone)
            )
            .request(object : OnHttpListener<HttpDataConfig<Any?>> {
                override fun onHttpSuccess(result: HttpDataConfig<Any?>) {
                    // Either a code of 0 or the wrapper's success flag counts as success.
                    // Otherwise the server message is shown, or a default text when it is null.
                    if (result.code == 0 || result.isRequestSucceed) {
                        Toast.makeText(this@FeedbackActivity, "感谢您的反馈，我们会尽快处理！", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(this@FeedbackActivity, result.message ?: "提交失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    }
                }

                // A transport failure only shows a toast and keeps the screen open, so the input
                // stays available for another try.
                override fun onHttpFail(throwable: Throwable) {
                    Toast.makeText(this@FeedbackActivity, "网络开小差了，提交失败", Toast.LENGTH_SHORT).show()
                }
            })
    }
}
