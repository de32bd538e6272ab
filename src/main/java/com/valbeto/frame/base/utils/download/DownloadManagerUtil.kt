/*
 * Wraps the system DownloadManager to check whether the downloads provider is enabled, enqueue APK
 * and picture downloads into the app-specific external Downloads folder, read a download's
 * percent, and remove a download. The id that downloadApk or downloadPicture returns, or -1 when
 * enqueueing fails, is the key that getDownloadPercent and clearCurrentTask take. When
 * checkDownloadManagerEnable returns false, it has already sent the user to a settings screen.
 */
package com.valbeto.frame.base.utils.download

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.widget.Toast

/**
 * 下载助手
 */
class DownloadManagerUtil(private val mContext: Context) {
    /**
     * Created on first access, so constructing the helper touches no system service; the enqueue
     * and query calls share this instance.
     */
    val downloadManager: DownloadManager by lazy {
        mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
    检测是否禁用下载管理器
     */
    fun checkDownloadManagerEnable(): Boolean {
        // Any exception from the lookup ends in false without opening settings, for example the
        // IllegalArgumentException thrown when the package is not installed.
        try {
            val state: Int =
                mContext.packageManager.getApplicationEnabledSetting(
                    "com.android.providers.downloads"
                )
            // Three disabled states count as off, while the default and enabled states fall
            // through to true.
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
            ) {
                // Opens the downloads provider's app details page so the user can re-enable it; if
                // no activity handles that, it falls back to the general app list.
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:com.android.providers.downloads")
                    mContext.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                    // If this screen is also missing, its ActivityNotFoundException reaches the
                    // outer catch, which likewise returns false.
                    mContext.startActivity(intent)
                }
                // False means downloads cannot start now, so the caller has to check again after
                // the user returns from settings.
                return false
            }
            return true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
    下载apk
    @param:
    url：            下载链接
    fileName：  文件名
    desc：          描述
     */
    @SuppressLint("WrongConstant")
    fun downloadApk(url: String, fileName: String, desc: String): Long {
        val uri = Uri.parse(url)
        // The request allows Wi-Fi and mobile data, keeps the notification visible during and
        // after the download, and saves as fileName plus ".apk", e.g. "update" gives update.apk.
        val request: DownloadManager.Request = DownloadManager.Request(uri)
        //设置在哪些网络下能够进行下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        //通知栏中显示下载通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        //指定下载的文件路径 : 7.0 path 不能以根目录开头
        request.setDestinationInExternalFilesDir(
            mContext,
            Environment.DIRECTORY_DOWNLOADS,
            "$fileName.apk"
        )
        //设置通知栏的标题
        request.setTitle(fileName)
        //设置通知栏描述
        request.setDescription(desc)
        //设置文件的MIME类型
        request.setMimeType("application/vnd.android.package-archive")
        //设置文件是否能被系统多媒体扫描
        request.allowScanningByMediaScanner()
        //设置下载文件是否可见UI
        request.setVisibleInDownloadsUi(true)
        //请求下载，并返回代表下载请求的标识符。失败时返回-1。在此之后，可以使用返回的ID来引用此下载请求。
        return try {
            //异常 找不到下载文件 -1
            downloadManager.enqueue(request)
        } catch (e: Exception) {
            // Any enqueue failure shows a short toast and returns -1, so callers have to treat -1
            // as no download before using the id.
            Toast.makeText(mContext, "找不到下载文件", Toast.LENGTH_SHORT).show()
            -1
        }
    }

    /**
    下载图片
    @param:
    url：          下载链接
    title：        标题
    desc：        描述
     */
    @SuppressLint("WrongConstant")
    fun downloadPicture(url: String, title: String, desc: String): Long {
        val uri = Uri.parse(url)
        val request: DownloadManager.Request = DownloadManager.Request(uri)

        //设置在哪些网络下能够进行下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        //通知栏中显示下载通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        var mimeType: String = FileUtil2.getMIMEType(url)
        val extension: String
        if (mimeType == "*/*") {
            extension = ".png"
            mimeType = "image/png"
        }else{
            // Title and extension are joined with nothing between them, so the extension supplies
            // any separator itself.
            extension = FileUtil2.getFielExt(url)
        }
        //指定下载的文件路径 : 7.0 path 不能以根目录开头
        request.setDestinationInExternalFilesDir(
            mContext,
            Environment.DIRECTORY_DOWNLOADS,
            "$title$extension"
        )
        //设置通知栏的标题
        request.setTitle(title)
        //设置通知栏描述
        request.setDescription(desc)
        //设置文件的MIME类型
        request.setMimeType(mimeType)
        //设置文件是否能被系统多媒体扫描
        request.allowScanningByMediaScanner()
        //设置下载文件是否可见UI
        request.setVisibleInDownloadsUi(true)
        //请求下载，并返回代表下载请求的标识符。失败时返回-1。在此之后，可以使用返回的ID来引用此下载请求。
        return try { //异常 找不到下载文件 -1
            // Same failure contract as downloadApk: toast and -1.
            downloadManager.enqueue(request)
        } catch (e: Exception) {
            Toast.makeText(mContext, "找不到下载文件", Toast.LENGTH_SHORT).show()
            -1
        }
    }


    /**
    获取下载信息
     */
    fun getDownloadPercent(downloadId: Long): Int {
        // Stays 0 when the id matches no row.
        var progress = 0
        //通过downloadId查询下载的信息
        val query = DownloadManager.Query().setFilterById(downloadId)
        //把数据赋值给Cursor类来遍历数据信息
        val cursor: Cursor = downloadManager.query(query)
        // Only the first row is read; the cursor is closed before returning.
        if (cursor.moveToFirst()) {
            //已下载的字节大小
            val total = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            //下载文件的总大小
            val file = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            // Percent by integer division, e.g. 512 of 2048 bytes gives 25; it stays 0 while the
            // total is unknown (-1) or 0.
            val size = cursor.getLong(file)
            if (size > 0) {
                progress = (cursor.getLong(total) * 100 / size).toInt()
            }
        }
        cursor.close()
        return progress
    }

    /**
    清除当前任务
     */
    fun clearCurrentTask(downloadId: Long) {
        val downloadMgr: DownloadManager =
            mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        try {
            // Cancels the download if it is running and deletes any partial or complete file; an
            // IllegalArgumentException is only printed.
            downloadMgr.remove(downloadId)
        } catch (e: java.lang.IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
