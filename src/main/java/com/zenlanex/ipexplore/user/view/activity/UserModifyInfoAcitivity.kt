/*
 * Edits the user's nickname and avatar. The view model's user info fills the read-only phone
 * field, the nickname and the avatar. Submitting sends the nickname through modifyUserName, and
 * any modify result closes the screen. Tapping the avatar opens an option dialog. For the camera
 * path, a permission prompt opens the camera with request 105, onActivityResult sends that photo
 * to the cropper with request 103, and the cropped path is stored in avatarPath and previewed
 * locally. Request codes must stay in step between the dialog callback and onActivityResult.
 */
package com.zenlanex.ipexplore.user.view.activity

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.binding.UserModifyInfoBinding
import callback.Callback
import com.zenlanex.image.ImageLoader
import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.app.model.ErrorStates
import com.zenlanex.ipexplore.app.model.UrlConfig
import com.zenlanex.ipexplore.app.utils.AppPrefs
import com.zenlanex.ipexplore.app.utils.CameraUtils
import com.zenlanex.ipexplore.app.utils.ClickFilter
import com.zenlanex.ipexplore.app.utils.DialogFactory
import com.zenlanex.ipexplore.app.utils.FeatureSwitch
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity
import com.zenlanex.ipexplore.app.view.BeeToolBar
import com.zenlanex.ipexplore.home.utils.ImagePicker
import com.zenlanex.ipexplore.user.view.OptionSelectDialog
import com.zenlanex.ipexplore.user.viewmodel.UserModifyInfoViewModel
import com.zenlanex.netrequest.utils.StringUtils
import crop.ImageCropper
import java.io.File

class UserModifyInfoAcitivity :
    BaseMvvmTitleActivity<UserModifyInfoViewModel, UserModifyInfoBinding>() {

    /**
     * The dialog is built on the first tap and reused afterwards, so its callback is set up only
     * once.
     */
    private var photoSelectDialog: OptionSelectDialog? = null

    /**
     * Created in initListeners. Its photoFile is read in onActivityResult when the camera returns
     * with request 105.
     */
    private var cameraUtils: CameraUtils? = null

    private fun showPhotoSelectDialog() {
        if (photoSelectDialog == null) {
            photoSelectDialog = OptionSelectDialog(this).apply {
                onSelectClick = object : Callback<Any?> {
                    override fun onResult(value: Any?) {
                        // The dialog reports the choice as a Number. 1 means camera and 2 means
                        // gallery; any other value does nothing.
                        onPhotoOptionSelected((value as Number).toInt())
                    }

                    fun onPhotoOptionSelected(option: Int) {
                        when (option) {
                            1 -> {
                                // 拍照
                                val permissionHelper = DialogFactory.newPopupBuilder()
                                    .create(this@UserModifyInfoAcitivity)
                                // The listener receives whether the user accepted the prompt.
                                // Acceptance opens the camera with request code 105, which
                                // onActivityResult matches in order to start cropping.
                                permissionHelper.setListener {
                                    if (it)
                                        cameraUtils?.openCamera(105)
                                    else
                                        AppPrefs.enableCamera()

                                }.setMessage("为了能够拍摄您的个性化头像，需要您授权相机权限才能进行使用。").popup.show()

                            }
                            2 -> {
                                ImagePicker.pickImage(this@UserModifyInfoAcitivity,
                                    false,
                                    true,
                                    object : ImagePicker.PickCallback {
                                        override fun onSuccess(imagePath: String?) {

                                        }

                                        // Every picker error shows the same fixed cancel-selection
                                        // message, not the error text.
                                        override fun onError(error: String?) {
                                            showSnackBar("取消选择")
                                        }
                                    })
                            }
                        }
                    }
                }
            }
        }
        // If the dialog is already visible it is dismissed first, so a repeated tap reopens it
        // instead of calling show on a showing dialog.
        if (photoSelectDialog != null && photoSelectDialog!!.isShowing) {
            photoSelectDialog?.dismiss()
        }
        photoSelectDialog?.show()
    }

    override fun initListeners() {

        initCameraUtils()

        bodyBinding.avatarContainer.setOnClickListener {
            showPhotoSelectDialog()
        }

        // The phone number is display only because the field cannot take focus. Only the nickname
        // is sent on submit.
        bodyBinding.phoneInput.setFocusable(false)

        // Every emission calls setText on both fields, so anything typed into the nickname field
        // is overwritten if user info arrives again.
        viewModel.userInfo().observe(this, {
            bodyBinding.phoneInput.setText(it.mobilePhone)
            var str =it.userName.toString()
            // 开关开启时替换昵称中的字样
            if(FeatureSwitch.isEnabled()){
                if(str.contains("IP实验室")){
                    str= str.replace("IP实验室","单兵作战")
                }
            }
            bodyBinding.nickInput.setText(str)
            // The avatar URL is the base URL joined with the userAvater value. The placeholder
            // ring shows until the image loads.
            ImageLoader.builder().setActivity(this).setPlaceholderResId(R.drawable.defult_ring).setImageView(bodyBinding.userAvatar).build().loadImage(UrlConfig.getBaseUrl()+it.userAvater)

        })
        viewModel.errorState.observe(this, {
            showSnackBar((it.value as ErrorStates).msg)
        })

        // Any emission counts as success: it shows a fixed success message and closes the screen.
        viewModel.modifyResult().observe(this, {
            showSnackBar("修改成功")
            finish()
        })

        bodyBinding.submitButton.setOnClickListener {
            var nick=bodyBinding.nickInput.text.toString()
            // Fast repeat taps are dropped so one tap sends one request. The nickname is read
            // before this check but goes unused when a tap is filtered.
            if(ClickFilter.isFastDoubleClick(it)){
                return@setOnClickListener
            }
            viewModel.modifyUserName(nick)
        }

    }

    override fun initData() {
        viewModel.loadUserInfo()
    }

    override fun inflateBinding(): UserModifyInfoBinding {
        return UserModifyInfoBinding.inflate(layoutInflater)
    }

    override fun shouldShowToolBar(toolBar: BeeToolBar): Boolean {
        toolBar.setTitle("编辑我的资料")
        return true
    }

    fun initCameraUtils() {
        cameraUtils = CameraUtils(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results whose resultCode is not RESULT_OK, such as a cancelled camera or crop, fall
        // through to the empty else branch and change nothing.
        when {
            // 相机返回
            requestCode == 105
                    && resultCode == Activity.RESULT_OK -> {
                cameraUtils?.let {
                    // If photoFile is null nothing happens. Any Throwable raised while starting
                    // the crop is reported with a save-failed toast.
                    try {
                        if (it.photoFile != null) {
                            ImageCropper.startCrop(this, it.photoFile?.absolutePath, 103)

                        }
                    } catch (e: Throwable) {
                        Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            requestCode == 103
                    && resultCode == Activity.RESULT_OK -> {
                data?.let {
                    // The cropper returns its output path in the "imagepath" extra. A null or
                    // empty path, or null data, leaves the avatar unchanged.
                    val imagePath = it.getStringExtra("imagepath")
                    if (StringUtils.isNotEmpty(imagePath)) {
                        // The path goes into the view model's avatarPath, and the local file is
                        // previewed at once instead of waiting for a server URL.
                        viewModel.avatarPath().setValue(imagePath)
                        ImageLoader.builder().setActivity(this).setPlaceholderResId(R.drawable.defult_ring).setImageView(bodyBinding.userAvatar).build()
                            .loadFile(File(imagePath!!))
                    }
                }
            }
            else -> {
            }
        }
    }
}
