/*
 * Each constant carries the lowercase string that analytics receives instead of the enum name.
 */
package com.lanvora.toolbar.sdk.features.web.model.analytics

/**
 * How the user left the web screen, sent as the close event's source.
 */
enum class WebViewCloseSource(val sourceName: String) {
    CLOSE_BUTTON("close_button"),
    BACK_BUTTON("back_button"),
}
