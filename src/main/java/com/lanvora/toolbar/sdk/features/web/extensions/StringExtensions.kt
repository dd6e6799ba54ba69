package com.lanvora.toolbar.sdk.features.web.extensions

/**
 * Drops one trailing slash, so "x/" and "x" name the same page.
 */
internal fun String.withoutEndingSlash(): String = removeSuffix("/")
