package com.lanvora.toolbar.sdk

import android.content.Context
import com.lanvora.toolbar.sdk.model.ToolbarCredentials

/**
 * Entry point of the SDK. Call initialize first: the other methods rely on objects it injects, and
 * several of them only log a warning when called earlier. The showByDefault default is declared
 * here because Kotlin forbids overrides from redeclaring default values, so callers that omit it
 * get true.
 */
interface LanvoraToolbar {
    /**
     * Initializes the Toolbar SDK with necessary configurations and credentials.
     *
     * @param context The context of the application.
     * @param baseUrl The network URL of the backend.
     * @param credentials The credentials required for authentication.
     * @param showByDefault Flag indicating whether the toolbar should be shown by default.
     */
    fun initialize(
        context: Context,
        baseUrl: String,
        credentials: ToolbarCredentials,
        showByDefault: Boolean = true
    )

    /**
     * Opens the settings screen for configuration.
     */
    fun openSettings()

    /**
     * Enables or disables debug mode for additional logging and debugging features.
     *
     * @param isEnabled A boolean indicating whether to enable debug mode.
     */
    fun enableDebugMode(isEnabled: Boolean)

    /**
     * Sets a callback to handle errors, receiving a String and the corresponding throwable.
     *
     * @param errorsCallback A lambda function that takes a String and a Throwable.
     */
    fun setErrorsCallback(errorsCallback: (String, Throwable?) -> Unit)

    /**
     * Sets a listener for action events triggered by the toolbar.
     *
     * @param listener A lambda function that handles the action events, receiving a String.
     */
    fun setActionClickListener(listener: (String) -> Unit)

    /**
     * Sets a clean web view cache flag used to determine whether to auto clean web view cache or not.
     *
     * @param isEnabled A boolean indicating whether to auto clean the web view cache.
     */
    fun enableAutoCleanWebViewCache(isEnabled: Boolean)

    /**
     * Sets a test parameter to be used by the toolbar for testing purposes.
     *
     * @param parameter A String representing the test parameter value.
     */
    fun setTestParameter(parameter: String)

    /**
     * Shows or hides the toolbar.
     *
     * @param isVisible A boolean indicating whether the toolbar should be visible.
     */
    fun setVisible(isVisible: Boolean)
}
