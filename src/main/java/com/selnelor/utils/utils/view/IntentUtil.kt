/*
 * Launches the system document picker for images or a video and turns the returned Intent into a
 * list of URIs. selectImage and selectVideo both delegate to selectFile, which builds an
 * openable-document intent for one MIME type and starts it under a request code. The caller's
 * activity result then passes the result data to parseImages.
 */
package com.selnelor.utils.utils.view

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import java.util.ArrayList

object IntentUtil {
    /**
     * 选图片
     */
    const val REQUEST_IMAGE_GET = 101

    /**
     * 拍照
     */
    const val REQUEST_IMAGE_CAMERA_GET = 102

    /**
     * 视频
     */
    const val REQUEST_VIDEO_GET = 104
    private var mCameraUri: Uri? = null
    private var mCropImagePath = ""

    /**
     * 选择图片
     *
     * @param activity    上下文
     * @param isMultiple  是否多选
     */
    fun selectImage(activity: FragmentActivity, isMultiple: Boolean = false) {
        selectFile(activity,isMultiple,"image/*", REQUEST_IMAGE_GET)
    }
    /**
     * 选择短视频
     * @param activity    上下文
     */
    fun selectVideo(activity: FragmentActivity) {
        // Video selection always passes false, so only one video can be picked.
        selectFile(activity,isMultiple = false,"video/*", REQUEST_VIDEO_GET)
    }
    /**
     * 选择文件
     *
     * @param activity     上下文
     * @param isMultiple   是否多选
     * @param mimeType     媒体类型
     * @param requestCode  请求码
     */
    private fun selectFile(activity: FragmentActivity, isMultiple: Boolean, mimeType: String?, requestCode: Int) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = mimeType
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // With true the picker may return several items in clipData instead of a single data
            // URI.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple)
            activity.startActivityForResult(intent, requestCode)
    }
    /**
     * 解析图片列表
     *
     * @param data 返回值
     * @param maxNumber 最多解析数量，-1 为不限
     */
    fun parseImages(data: Intent?, maxNumber:Int=-1): ArrayList<Uri> {
        val images = ArrayList<Uri>()
        if (data?.clipData != null) {
            val clip = data.clipData
            if (clip != null) {
                if (clip.itemCount > 0) {
                    for (i  in 0 until clip.itemCount) {
                        // Indices at or above maxNumber are skipped, so maxNumber 2 with 5 picked
                        // items keeps items 0 and 1, and -1 keeps all of them.
                        if (maxNumber == -1 || i < maxNumber) {
                            val item = clip.getItemAt(i)
                            val uri = item.uri
                            images.add(uri)
                        }
                    }
                    // A non-empty clipData returns here, so data.data is not also added.
                    return images
                }
            }
        }
        // A single selection arrives as data.data; a null Intent or null URI yields an empty list.
        if (data?.data != null) {
            val uri = data.data
            if (uri != null) {
                images.add(uri)
            }
        }
        return images
    }
}
