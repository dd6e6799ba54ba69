/*
 * Renders configuration strings that hold HTML as styled text, separating block elements with
 * single line breaks.
 */
package com.lanvora.toolbar.sdk.features.onboarding.util

import android.text.Html
import android.widget.TextView

/**
 * Shows configuration text that may carry simple HTML markup (bold, line breaks, links).
 */
internal fun TextView.setHtmlText(text: String) {
    this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
}
