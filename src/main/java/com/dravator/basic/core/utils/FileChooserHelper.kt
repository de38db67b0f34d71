/*
 * Answers a web page's file-chooser and geolocation requests from a WebChromeClient by driving a
 * BaseFragment3 through permission requests and activity launches. A chooser request goes straight
 * to photo or video capture when the page asks for capture; otherwise a bottom sheet offers
 * capture, gallery or cancel. Each launch path first asks for a permission, then stores a one-shot
 * handler in fragment.startActivityBack and launches its intent through
 * fragment.startActivityLauncher. Outcomes reach the page through the ValueCallback, with null
 * meaning cancellation. Capture paths create the target file first and hand its URI to the camera
 * app.
 */
package com.dravator.basic.core.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.dravator.basic.common.base.BottomListDialog
import com.dravator.basic.core.base.BaseFragment3
import com.dravator.basic.core.base.checkAndRequestAudioCameraFragmentPermissions
import com.dravator.basic.core.base.requestCameraFragmentPermission
import com.dravator.basic.core.base.requestCoarseLocationFragmentPermission
import com.dravator.basic.core.base.requestStorageFragmentPermissions
import java.io.File

/**
 * Holds only companion functions, so callers use it without creating an instance.
 */
open class FileChooserHelper {
    companion object{

        /**
         * 打开文件选择器
         */
        fun onShowFileChooser(fragment:BaseFragment3,callback: ValueCallback<Array<Uri>>?, param: WebChromeClient.FileChooserParams?){
            // With capture enabled, no menu is shown and only the first accepted MIME type decides
            // between photo and video.
            if (param != null && param.isCaptureEnabled){
                // An empty accept list gives nothing to route on, so the request is cancelled
                // rather than left pending.
                if (param.acceptTypes.isNotEmpty()) {
                    val type = param.acceptTypes[0]
                    openChooserByType(fragment,callback,type)
                } else {
                    cancelFileChooser(callback)
                }
            }else{
                // The item positions here must stay in step with the 0/1/2 mapping in
                // onCaptureOptionSelected.
                val dialog = BottomListDialog.Builder(fragment.requireActivity())
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addItem(BottomListDialog.BottomListItem("拍摄"))
                    .addItem(BottomListDialog.BottomListItem("从相册选择"))
                    .addItem(BottomListDialog.BottomListItem("取消"))
                    .setOnItemClickListener({ adapter, view, position ->
                        onCaptureOptionSelected(param, callback, fragment, adapter, view, position)
                    })
                    .setOnCancelListener{
                        // Dismissing the sheet by back press or an outside touch still resolves
                        // the callback with null.
                        onCaptureCancelled(callback,it)
                    }
                    .build()
                dialog.showDialog()
            }
        }

        private fun onCaptureCancelled(callback: ValueCallback<Array<Uri>>?, curDialog: DialogInterface) {
            cancelFileChooser(callback)
        }

        // 0: 拍摄, 1: 从相册选择, 2: 取消
        private fun onCaptureOptionSelected(
            param: WebChromeClient.FileChooserParams?,
            callback: ValueCallback<Array<Uri>>?,
            fragment: BaseFragment3,
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {
            // getOrNull keeps an empty acceptTypes array from throwing; a null param or a missing
            // first type cancels whichever item was tapped.
            val type = param?.acceptTypes?.getOrNull(0)
            if (param != null && type != null) {
                when (position) {
                    0 -> {
                        openChooserByType(fragment,callback,type)
                    }
                    1 -> {
                        // Multiple selection is requested only when the page's mode is
                        // MODE_OPEN_MULTIPLE.
                        openFileChooser(fragment, callback, type, param.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE)
                    }
                    2 -> {
                        cancelFileChooser(callback)
                    }
                }
            } else {
                cancelFileChooser(callback)
            }
        }

        /**
         * Opens a GET_CONTENT picker after storage permission and converts the returned Intent
         * into the URI array the page expects.
         */
        fun openFileChooser(
            fragment: BaseFragment3,
            callback: ValueCallback<Array<Uri>>?,
            mimeType: String?,
            multi: Boolean
        ) {
            fragment.requestStorageFragmentPermissions{
                // The permission result maps each permission to whether it was granted; a single
                // denial cancels.
                if (it.containsValue(false)) {
                    cancelFileChooser(callback)
                } else {
                    val intent = buildGetContentIntent(mimeType, multi)
                    // Assigned before launching so that the result of this launch reaches this
                    // handler.
                    fragment.startActivityBack = {
                        if (it.data != null) {
                            callback?.onReceiveValue(
                                try {
                                    // A single pick comes back as the Intent's data string;
                                    // several picks come back in clipData, each item mapped to its
                                    // URI, so three selected images give a three-element array.
                                    if (it.data!!.dataString != null) {
                                        arrayOf(Uri.parse(it.data!!.dataString!!))
                                    } else {
                                        if (it.data!!.clipData != null) {
                                            val clipData = it.data!!.clipData!!
                                            val uris = Array(clipData.itemCount) { index ->
                                                clipData.getItemAt(index).uri
                                            }
                                            uris
                                        } else {
                                            // With neither form present, the page receives an
                                            // empty array, a selection of nothing rather than a
                                            // cancel.
                                            arrayOf()
                                        }
                                    }
                                } catch (_: Exception) {
                                    // Any exception while reading the result also becomes an empty
                                    // array.
                                    arrayOf()
                                }
                            )
                        } else {
                            // A result with no Intent data is reported as cancellation.
                            cancelFileChooser(callback)
                        }
                    }
                    fragment.startActivityLauncher.launch(intent)
                }
            }
        }

        fun openChooserByType(
            fragment: BaseFragment3,
            callback: ValueCallback<Array<Uri>>?,
            contentType: String
        ) {
            if (contentType.isNotEmpty()) {
                if (contentType.contains("image")) {
                    openImageChooser(fragment, callback)
                } else if (contentType.contains("video")) {
                    openVideoChooser(fragment, callback)
                } else {
                    cancelFileChooser(callback)
                }
            } else {
                cancelFileChooser(callback)
            }
        }

        fun openImageChooser(fragment: BaseFragment3, callback: ValueCallback<Array<Uri>>?) {
            // Only camera permission is requested here, while the video path also asks for audio.
            fragment.requestCameraFragmentPermission{
                if (it.containsValue(false)) {
                    cancelFileChooser(callback)
                } else {
                    //  真正调起的时候才创建临时图片
                    var imageUri:Uri? = null
                    // The file and its URI are created only after permission is granted; the
                    // handler below captures imageUri, so the result refers to the same file
                    // handed to the camera.
                    val imageIntent = fragment.requireContext().let {
                        imageUri = createPhotoUri(it)
                        buildImageCaptureIntent(imageUri)
                    }
                    fragment.startActivityBack = {
                        if (it.resultCode == Activity.RESULT_OK) {
                            // The camera writes to EXTRA_OUTPUT, so success is judged by RESULT_OK
                            // and the URI created earlier is returned.
                            callback?.onReceiveValue(arrayOf(imageUri!!))
                        } else {
                            cancelFileChooser(callback)
                        }
                    }
                    fragment.startActivityLauncher.launch(imageIntent)
                }
            }
        }

        fun openVideoChooser(fragment: BaseFragment3, callback: ValueCallback<Array<Uri>>?) {
            // Recording video needs both audio and camera grants; a denial of either cancels.
            fragment.checkAndRequestAudioCameraFragmentPermissions{
                if (it.containsValue(false)) {
                    cancelFileChooser(callback)
                } else {
                    // Same pattern as the photo path: the URI is created before launch and reused
                    // in the result handler.
                    var videoUri : Uri? = null
                    val videoIntent = fragment.requireContext().let {
                        videoUri = createVideoUri(it)
                        buildVideoCaptureIntent(videoUri)
                    }
                    fragment.startActivityBack = {
                        if (it.resultCode == Activity.RESULT_OK) {
                            callback?.onReceiveValue(arrayOf(videoUri!!))
                        } else {
                            cancelFileChooser(callback)
                        }
                    }
                    fragment.startActivityLauncher.launch(videoIntent)
                }
            }
        }

        /**
         * Passing null tells the web view the chooser was dismissed; with a null callback this
         * does nothing.
         */
        fun cancelFileChooser(callback: ValueCallback<Array<Uri>>?) {
            callback?.onReceiveValue(null)
        }

        fun buildPickIntent(mimeType: String?): Intent {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = if (mimeType.isNullOrEmpty()) "*/*" else mimeType
            return intent
        }

        fun buildGetContentIntent(mimeType: String?, multi: Boolean): Intent {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = if (mimeType.isNullOrEmpty()) "*/*" else mimeType
            // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The multi flag is forwarded so providers that support it can return several items
            // through clipData.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi)
            return intent
        }

        /**
         * Document-picker variant with the same empty-type fallback and multiple-selection flag,
         * but without the openable category.
         */
        fun buildOpenDocumentIntent(mimeType: String?, multi: Boolean): Intent {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = if (mimeType.isNullOrEmpty()) "*/*" else mimeType
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi)
            return intent
        }

        /**
         * Records video into the given URI; the grant flags let the camera app write to and read a
         * FileProvider URI.
         */
        fun buildVideoCaptureIntent(uri: Uri?): Intent {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            return intent
        }

        /**
         * Photo counterpart of buildVideoCaptureIntent, with the same output extra and grant
         * flags.
         */
        fun buildImageCaptureIntent(uri : Uri?): Intent {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            return intent
        }

        /**
         * On Q and later the photo goes in the app-specific Pictures directory, which needs no
         * storage permission; earlier versions use a folder under the external storage root.
         */
        fun createPhotoUri(context: Context): Uri {
            val photoPath: String?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // getExternalFilesDir returns null when external storage is unavailable, leaving
                // photoPath null.
                photoPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
            } else {
                photoPath =  Environment.getExternalStorageDirectory().toString() + File.separator + "WebViewFilePickerProvider" + File.separator
            }
            val File_Path_Dir = photoPath?.let { File(it) }
            // mkdirs creates any missing parent folders and returns false without throwing when
            // they already exist.
            File_Path_Dir?.mkdirs()
            // A millisecond timestamp gives each capture its own name, in the form
            // "img_<millis>.png".
            val photoFileName = "img_" + System.currentTimeMillis() + ".png"
            val newFile = File(File_Path_Dir, photoFileName)
            // From N onward, file URIs can't be shared with other apps, so a content URI comes
            // from the FileProvider whose authority is the package name plus
            // ".WebViewFilePickerProvider"; that authority must match the provider declared in the
            // manifest.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".WebViewFilePickerProvider",
                    newFile
                )
            } else {
                // Older versions pass the raw file URI directly.
                Uri.fromFile(newFile)
            }
        }

        /**
         * Same as createPhotoUri, but uses the Movies directory on Q and later and writes a
         * "video_" name ending in ".mp4".
         */
        fun createVideoUri(context: Context): Uri {
            val photoPath: String?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                photoPath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
            } else {
                photoPath =  Environment.getExternalStorageDirectory().toString() + File.separator + "WebViewFilePickerProvider" + File.separator
            }
            val File_Path_Dir = photoPath?.let { File(it) }
            File_Path_Dir?.mkdirs()
            val photoFileName = "video_" + System.currentTimeMillis() + ".mp4"
            val newFile = File(File_Path_Dir, photoFileName)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".WebViewFilePickerProvider",
                    newFile
                )
            } else {
                Uri.fromFile(newFile)
            }
        }

        /**
         * 权限处理
         */
        fun requestGeolocationPermission(
            fragment: BaseFragment3,
            origin: String,
            callback: GeolocationPermissionsCallback,
            onRefuse: () -> Unit ) {
            // Geolocation prompts are answered after the coarse location request; the third
            // argument false keeps the decision from being retained, so the page asks again next
            // time.
            fragment.requestCoarseLocationFragmentPermission{
                if (it.containsValue(false)){
                    callback.invoke(origin,false,false)
                    // onRefuse runs only on denial, after the page has been told false.
                    onRefuse.invoke()
                }else {
                    callback.invoke(origin, true, false)
                }
            }
        }
    }
}
