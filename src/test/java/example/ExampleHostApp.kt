/*
 * Starts the toolbar SDK when the application is created, using the same app id and secret that
 * DataLayer saves. It prints every toolbar tap and every SDK error; a null error prints as an
 * empty string.
 */
package example

import android.app.Application
import com.lanvora.toolbar.sdk.LanvoraToolbarSDK
import com.lanvora.toolbar.sdk.model.ToolbarCredentials

/**
 * The example host: starts the toolbar with credentials registered with the stand-in service and
 * listens to its taps and errors. Nothing more is the host's part.
 */
open class ExampleHostApp : Application() {
    override fun onCreate() {
        super.onCreate()
        val toolbar = LanvoraToolbarSDK.getInstance()
        toolbar.initialize(this, "localhost", ToolbarCredentials("demo-app", "demo-secret"))
        toolbar.setActionClickListener { action -> println("host heard a toolbar tap: $action") }
        toolbar.setErrorsCallback { text, error -> println("host heard an SDK error: $text ${error ?: ""}") }
    }
}
