package com.utils.library.application

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader
import com.tencent.mmkv.MMKV
import music.AudioDownloader
import java.io.File

/**
 * The app's Application: sets up the key-value store, the downloader and the folder that
 * downloaded music is kept in.
 */
class CBApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // instance() throws until this assignment has run.
        app = this
        // Must come before any defaultMMKV() call, such as the ones CheckInManager makes.
        MMKV.initialize(this)
        FileDownloader.setup(this)
        // Music is kept under the app's private files folder.
        AudioDownloader.basePath = File(filesDir, "music").absolutePath
    }

    companion object {
        private lateinit var app: CBApplication

        fun instance(): CBApplication = app
    }
}
