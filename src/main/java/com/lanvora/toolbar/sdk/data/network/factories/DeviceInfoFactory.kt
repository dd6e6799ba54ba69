/*
 * Builds a DeviceInfo protobuf message from the values DeviceInfoUtil exposes when create runs, so
 * each call reads them anew; UserInfoFactory embeds the result in its UserInfo.
 */
package com.lanvora.toolbar.sdk.data.network.factories

import com.lanvora.toolbar.sdk.core.utils.DeviceInfoUtil
import javax.inject.Inject
import toolbarservice.ToolbarServiceApi.DeviceInfo

internal class DeviceInfoFactory @Inject constructor(
    private val deviceInfoUtil: DeviceInfoUtil,
) {
    /**
     * Returns a newly built message on every call.
     */
    fun create(): DeviceInfo = DeviceInfo.newBuilder()
        .setLocale(deviceInfoUtil.locale)
        .setUserAgent(deviceInfoUtil.userAgent)
        .setOsVersion(deviceInfoUtil.OSVersion)
        .setModel(deviceInfoUtil.deviceModel)
        .setManufacturer(deviceInfoUtil.deviceManufacturer)
        .setScreenDensity(deviceInfoUtil.screenDensity)
        .setScreenWidthInPixels(deviceInfoUtil.screenWidthInPixels)
        .setScreenHeightInPixels(deviceInfoUtil.screenHeightInPixels)
        .setDeviceId(deviceInfoUtil.deviceId)
        .build()
}
