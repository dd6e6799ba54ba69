/*
 * Creates one LanvoraToolbarImpl when the object is first loaded and returns that same instance
 * from every getInstance call.
 */
package com.lanvora.toolbar.sdk

/**
 * Holds the one toolbar instance: a host starts with `LanvoraToolbarSDK.getInstance().initialize(...)`,
 * and the DI graph reads its context from the same instance.
 */
object LanvoraToolbarSDK {
    private val instance: LanvoraToolbar = LanvoraToolbarImpl()

    @JvmStatic
    fun getInstance(): LanvoraToolbar = instance
}
