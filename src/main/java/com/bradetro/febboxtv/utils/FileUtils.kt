/*
 * Stateless helpers over java.io.File and StatFs that report most failures as false, 0 or an empty
 * result instead of throwing. The write helpers share one path: createOrExistsFile makes the
 * parent folders and the file, and then the content replaces what was there or is appended to it.
 */
package com.bradetro.febboxtv.utils

import android.net.Uri
import android.os.StatFs
import com.bradetro.febboxtv.utils.tool.Utils
import com.bradetro.febboxtv.listener.WriteProgressListener
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale

/**
 * Files on the device: readable sizes, names, space, and writing streams and text to files.
 */
object FileUtils {

    /** Bytes as a readable size: "512 B", "1.50 KB", "2.00 MB", "1.25 GB". */
    @JvmStatic
    fun byte2FitMemorySize(byteSize: Long): String {
        // Below 1024 the exact count is kept; above that, the value is divided by 1024 until it is
        // under 1024 or reaches TB, so 3145728 gives 3072 KB and then 3.00 MB.
        if (byteSize < 1024) return "$byteSize B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var size = byteSize / 1024.0
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f %s", size, units[unit])
    }

    /** The extension after the last dot of the file name, without the dot; "" if none. */
    @JvmStatic
    fun getFileExtension(path: String?): String {
        // The name is cut from the path first, so a dot in a folder name is not taken: "a.b/file"
        // gives "" and "x/b.tar.gz" gives "gz".
        val name = path?.substringAfterLast(File.separatorChar) ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot == -1) "" else name.substring(dot + 1)
    }

    /** The file name without its folders and its extension. */
    @JvmStatic
    fun getFileNameNoExtension(path: String?): String {
        val name = path?.substringAfterLast(File.separatorChar) ?: return ""
        val dot = name.lastIndexOf('.')
        // Only the last extension is removed, so "x/b.tar.gz" gives "b.tar".
        return if (dot == -1) name else name.substring(0, dot)
    }

    /**
     * StatFs throws on a path it cannot read, and runCatching turns that into 0, as it does in
     * getTotalSpace.
     */
    @JvmStatic
    fun getAvailableSpace(path: String): Long = runCatching { StatFs(path).availableBytes }.getOrDefault(0L)

    @JvmStatic
    fun getTotalSpace(path: String): Long = runCatching { StatFs(path).totalBytes }.getOrDefault(0L)

    /** A file of this name in the app's cache folder. */
    @JvmStatic
    fun getCacheFile(fileName: String): File = File(Utils.getApp().cacheDir, fileName)

    @JvmStatic
    fun file2URI(file: File): String = Uri.fromFile(file).toString()

    /**
     * True if the folder is already there or was made along with its parents; an existing file of
     * that name gives false.
     */
    @JvmStatic
    fun createOrExistsDir(file: File?): Boolean =
        file != null && if (file.exists()) file.isDirectory else file.mkdirs()

    /**
     * True if the file is already there or was made; an existing folder of that name gives false,
     * and missing parent folders are made first.
     */
    @JvmStatic
    fun createOrExistsFile(file: File?): Boolean {
        if (file == null) return false
        if (file.exists()) return file.isFile
        if (!createOrExistsDir(file.parentFile)) return false
        return runCatching { file.createNewFile() }.getOrDefault(false)
    }

    /** Deletes a file, or a folder with all it holds. */
    @JvmStatic
    fun delete(file: File?): Boolean = file != null && (!file.exists() || file.deleteRecursively())

    /** Empties a folder, keeping the folder. */
    @JvmStatic
    fun deleteFilesInDir(dir: File?): Boolean {
        // A missing folder is already empty, so the result is true.
        if (dir == null || !dir.exists()) return true
        if (!dir.isDirectory) return false
        // all stops at the first child that fails to delete, so later children are not tried.
        return dir.listFiles()?.all { it.deleteRecursively() } ?: true
    }

    /** The files and folders directly in [dir]; empty if it is no folder. */
    @JvmStatic
    fun listFilesInDir(dir: File?): List<File> = dir?.listFiles()?.toList() ?: emptyList()

    @JvmStatic
    fun writeFileFromIS(file: File, input: InputStream?): Boolean =
        writeFileFromIsWithListener(file, input, null)

    /** Copies the stream into the file, reporting the bytes written so far; closes the stream. */
    @JvmStatic
    fun writeFileFromIsWithListener(file: File, input: InputStream?, listener: WriteProgressListener?): Boolean {
        if (input == null || !createOrExistsFile(file)) return false
        return try {
            // use closes the stream and the file even when a write throws, and FileOutputStream
            // replaces any earlier content.
            input.use { ins ->
                FileOutputStream(file).use { out ->
                    val buffer = ByteArray(8192)
                    // Counts the bytes written so far and reports them after each read of up to
                    // 8192 bytes; a 20000-byte stream read in full buffers reports 8192, then
                    // 16384, then 20000.
                    var total = 0L
                    while (true) {
                        val n = ins.read(buffer)
                        if (n == -1) break
                        out.write(buffer, 0, n)
                        total += n
                        listener?.onProgress(total)
                    }
                }
            }
            true
        } catch (e: java.io.IOException) {
            // Any IOException while copying gives false.
            false
        }
    }

    @JvmStatic
    fun writeFileFromString(file: File, content: String?, append: Boolean): Boolean {
        if (content == null || !createOrExistsFile(file)) return false
        return try {
            // Kotlin's appendText and writeText write UTF-8 by default.
            if (append) file.appendText(content) else file.writeText(content)
            true
        } catch (e: java.io.IOException) {
            false
        }
    }

    @JvmStatic
    fun write(file: File, content: String?, append: Boolean): Boolean = writeFileFromString(file, content, append)
}
