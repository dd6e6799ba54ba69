/*
 * Assembles the UserInfo protobuf message that describes the host app, SDK version, connection
 * type and device. It is built afresh on each create call from the injected helpers, and device
 * details come from DeviceInfoFactory. Advertising data is attached only when its helper has a
 * value.
 */
package com.lanvora.toolbar.sdk.data.network.factories

import android.content.Context
import com.lanvora.toolbar.sdk.data.network.qatools.QAToolsParameter
import com.lanvora.toolbar.sdk.data.network.utils.AdvertisingIdInfoUtil
import com.lanvora.toolbar.sdk.data.network.utils.AppVersionNameUtil
import com.lanvora.toolbar.sdk.data.network.utils.ConnectionTypeUtil
import javax.inject.Inject
import toolbarservice.ToolbarServiceApi.AdvertisingDto
import toolbarservice.ToolbarServiceApi.UserInfo

internal class UserInfoFactory @Inject constructor(
    private val context: Context,
    private val deviceInfoFactory: DeviceInfoFactory,
    private val appVersionNameUtil: AppVersionNameUtil,
    private val connectionTypeUtil: ConnectionTypeUtil,
    private val advertisingIdInfoUtil: AdvertisingIdInfoUtil,
) {
    fun create(): UserInfo {
        // A non-null QA package name overrides the host app's real package name; the SDK version
        // is a fixed literal.
        val userInfoBuilder = UserInfo.newBuilder()
            .setAppPackageName(QAToolsParameter.qaToolPackageName ?: context.packageName)
            .setSdkVersion("1.6.3")
            .setAppVersionName(appVersionNameUtil.getAppVersionName())
            .setConnectionType(connectionTypeUtil.getConnectionType())
            .setDeviceInfo(deviceInfoFactory.create())

        // When advertisingIdInfo is null the field stays unset, so the message carries neither an
        // advertising id nor a limit-tracking flag.
        advertisingIdInfoUtil.advertisingIdInfo?.let {
            userInfoBuilder.setAdvertisingInfo(
                AdvertisingDto.newBuilder()
                    .setId(it.id)
                    .setIsLimitedAdTracking(it.isLimitAdTrackingEnabled).build()
            )
        }

        return userInfoBuilder.build()
    }
}
