package app.ext

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/**
 * @Description: 文件操作帮助类
 */
val Context.fileDirPath: String
    get() = filesDir.absolutePath  // 包名下的files目录

val Context.cacheDirPath: String
    get() = cacheDir.absolutePath // 包名下的cache目录

/**
 *外部文件夹私有的目录
 */
val Context.externalFileDirPath: String?
    get() = getExternalFilesDir("")?.absolutePath

/**
 *外部缓存目录
 */
val Context.externalCacheDirPath: String?
    get() = externalCacheDir?.absolutePath

/**
 * 系统的图片目录
 */
val publicDownloadDir: String
    get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath

/**
 * 获取普通路径转为 Uri
 */
fun Context.getUri(outPath: File): Uri {
    return if (Build.VERSION.SDK_INT < 24) {
        Uri.fromFile(outPath)
    } else {
        // The authority must match a FileProvider declared with this package-name suffix. A file
        // outside that provider's configured paths throws IllegalArgumentException.
        FileProvider.getUriForFile(
            this,
            "$packageName.album.camera.provider",
            outPath
        )//通过FileProvider创建一个content类型的Uri
    }
}

/**
 * 外部存储是否可写
 */
val isExternalStorageWritable: Boolean
    get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

/**
 * 路径转为File
 *
 * @param filePath String
 * @return if blank, return `null`, else return [File]
 */
fun toFile(filePath: String): File? {
    // Whitespace-only input such as "  " also gives null.
    return if (filePath.isBlank()) null else File(filePath)
}

/**
 * 某个目录是否存在
 *
 * 判空应在调用处处理
 *
 * @receiver File
 * @return Boolean
 */
val File.isDirExists: Boolean
    get() = exists() && isDirectory


/**
 * 某个目录是否存在
 *
 * @param filePath String
 * @return Boolean
 */
fun isDirPath(filePath: String) = toFile(filePath)?.run {
    // A blank path gives false instead of an exception.
    isDirExists
} ?: false


/**
 * 某个文件是否存在
 *
 * 判空应在调用处处理
 *
 * @receiver File
 * @return Boolean
 */
val File.isFileExists: Boolean
    get() = exists() && isFile


/**
 * 某个文件是否存在
 *
 * @param filePath String
 * @return Boolean
 */
fun isFilePath(filePath: String) = toFile(filePath)?.run {
    isFileExists
} ?: false
