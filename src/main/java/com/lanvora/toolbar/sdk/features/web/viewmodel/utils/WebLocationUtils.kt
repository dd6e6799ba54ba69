/*
 * Decides whether two URLs point to the same place by host and path alone.
 */
package com.lanvora.toolbar.sdk.features.web.viewmodel.utils

import android.net.Uri
import com.lanvora.toolbar.sdk.features.web.extensions.withoutEndingSlash
import javax.inject.Inject

class WebLocationUtils @Inject constructor() {

    fun isSameWebLocation(url: String, anotherUrl: String): Boolean {
        val uri = Uri.parse(url)
        val anotherUri = Uri.parse(anotherUrl)

        val hostAndPath = "${uri.host}${uri.path}".withoutEndingSlash()
        val anotherHostAndPath = "${anotherUri.host}${anotherUri.path}".withoutEndingSlash()

        return hostAndPath == anotherHostAndPath
    }
}
