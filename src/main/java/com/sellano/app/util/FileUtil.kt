/*
 * Groups the app's file helpers. It gets the App from Koin once and builds a folder named after
 * the app under public Pictures for makeFile. It also enqueues downloads with the system
 * DownloadManager, copies streams, prunes the cache directory, and writes and reads text through
 * EncryptedFile with a key from MasterKeys. Content types are guessed by URLConnection from the
 * bare file name. Both context and OUTPUT_PATH are set when FileUtil is first accessed, so Koin
 * must already provide App by then.
 */
package com.sellano.app.util

import android.app.DownloadManager
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import com.sellano.app.App
import com.sellano.app.R
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.URLConnection
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object FileUtil {

    /**
     * The throwaway KoinComponent's lazy property is read at once, so the App is resolved during
     * object initialisation rather than on first use of context.
     */
    val context: App = object : KoinComponent {
        val value: App by inject()
    }.value

    /**
     * Runs once, creating the folder if it is absent so that Files from makeFile point into an
     * existing directory.
     */
    private val OUTPUT_PATH: String = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name)
    ).absolutePath.also { folder ->
        File(folder).run {
            if (!exists()) { mkdirs() }
        }
    }


    /**
     * The system service does the transfer after enqueue and the returned id is dropped, so
     * callers cannot track or cancel this download.
     */
    fun downloadFile(context: Context, url: String, filename: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val dl = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dl.enqueue(request)
    }
    /**
     * Copies in 1 KB chunks until read returns 0 or -1, so a 2500-byte input is written as 1024,
     * 1024 and 452 bytes. Both streams are closed only on the success path.
     */
    fun copyStream(from: InputStream, to: OutputStream) =
        try {
            ByteArray(1024).apply {
                var count = from.read(this, 0, this.size)
                while (count > 0) {
                    to.write(this, 0, count)
                    count = from.read(this, 0, this.size)
                }
            }
            from.close()
            to.close()
            true
        } catch (e: IOException) {
            false
        }

    /**
     * Each top-level entry whose current time minus lastModified exceeds nDaysOld is deleted.
     * listFiles yields null when cacheDir cannot be listed, and the !! turns that into an
     * exception.
     */
    fun cleanupCacheDir(context: Context, nDaysOld: Long) {
        val files = context.cacheDir.listFiles()
        val currentTimeMillis = currentTimeMillis()
        for (file in files!!) {
            if (currentTimeMillis - file.lastModified() > nDaysOld) {
                file.delete()
            }
        }
    }

    fun makeFile(filename: String): File = File(OUTPUT_PATH, filename)

    /**
     * The old file is deleted first because EncryptedFile will not open output over an existing
     * file. The MasterKeys key is created on first use and reused afterwards.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun saveEncrypted(file: File, context: Context, text: String) {
        val encryptedFile = EncryptedFile.Builder(file, context, MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build()
        file.delete()
        encryptedFile.openFileOutput().bufferedWriter().use { writer ->
            writer.write(text)
        }
    }
    /**
     * Uses the same key spec and scheme as saveEncrypted, so it reads back what that method wrote.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun readEncrypted(file: File, context: Context): String {
        val encryptedFile = EncryptedFile.Builder(file, context, MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build()
        // The whole text is read back as saved, line breaks included; text "a\nb" saved by
        // saveEncrypted reads back as "a\nb".
        return encryptedFile.openFileInput().bufferedReader().use { it.readText() }
    }
    /**
     * Returns false if the name has no known extension, because guessContentTypeFromName then
     * returns null.
     */
    fun isImage(filename: String) = URLConnection.guessContentTypeFromName(File(filename).name)?.split("/")?.get(0)?.equals("image", ignoreCase = true) == true
    /**
     * An unknown name falls back to the type guessed for "image.png", giving "image", or
     * "image/png" when doGetFull is set; "a.txt" gives "text" or "text/plain".
     */
    fun fileType(filename: String, doGetFull: Boolean = false): String = File(filename).name.run {
        URLConnection.guessContentTypeFromName(this) ?: URLConnection.guessContentTypeFromName("image.png")
    }.let {
        if (!doGetFull) {
            it.split("/")[0]
        } else {
            it
        }
    }


    /**
     * The timestamp has one-second resolution, so two calls within the same second return the same
     * File.
     */
    fun createFile(): File {
        val folder = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "df" )
        folder.mkdirs()
        val time = SimpleDateFormat("yyyy_MM_ddHHmmssZ").format(timeNow())
        val fileName = "file_$time" +".df"
        return File(folder, fileName)
    }

    /**
     * The authority must match a FileProvider declared for the app, or getUriForFile throws
     * IllegalArgumentException.
     */
    fun toFileProviderUri(file: File): Uri = FileProvider.getUriForFile(context, "com.sellano.legalleads.fileprovider", file)

    /**
     * Lines are joined without separators, so lines "a" and "b" return "ab". On an IOException the
     * trace is printed and whatever was read so far is returned.
     */
    fun textFileFromAssets(resources: Resources, filePath: String): String {
        val args = StringBuilder()
        try {
            resources.assets.open(filePath).run {
                BufferedReader(InputStreamReader(this)).useLines { lines ->
                    lines.forEach {
                        args.append(it)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return args.toString()
    }

}
