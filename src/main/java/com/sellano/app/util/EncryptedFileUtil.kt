package com.sellano.app.util

import android.content.Context

import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException

object EncryptedFileUtil {

    fun createOutputStream(context: Context?, file: File) : OutputStream? {

        var output: OutputStream? = null

        try {
            // The master key is kept in the Android Keystore and created on first use, so both
            // streams share it.
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

            val encryptedFile = EncryptedFile.Builder(
                file,
                context!!,
                masterKeyAlias,
                EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build()

            if (file.exists()) file.delete()
            output = BufferedOutputStream(encryptedFile.openFileOutput())

        } catch (gse: GeneralSecurityException ){

            /*
             * Encryption is not possible, nothing is written
             */
            gse.printStackTrace()
            // On a crypto failure no stream is opened, so nothing is written as plain bytes.

        } catch (ioe: IOException) {
            /*
             * File cannot be accessed.
             */
            ioe.printStackTrace()

        }

        // Null when the encrypted stream could not be opened; callers must check.
        return output
    }

    fun createInputStream(context: Context?, file: File) : InputStream? {

        var input: InputStream? = null

        try {
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

            val encryptedFile = EncryptedFile.Builder(
                file,
                context!!,
                masterKeyAlias,
                EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build()

            // Reading a plain, unencrypted file may fail here or later, since it has no
            // encrypted header.
            input = BufferedInputStream( encryptedFile.openFileInput() )

        } catch (gse: GeneralSecurityException ){

            /*
             * Decryption is not possible, read normally
             */
            gse.printStackTrace()
            try {
                input = FileInputStream( file )
            } catch ( fnfe: FileNotFoundException ){ /* do nothing */ }

        } catch (ioe: IOException) {
            /*
             * File cannot be accessed.
             */
            ioe.printStackTrace()
            try {
                input = FileInputStream(file)
            } catch ( fnfe: FileNotFoundException ){ /* do nothing */ }

        }

        // Null when neither encrypted nor plain opening succeeded.
        return input
    }

}
