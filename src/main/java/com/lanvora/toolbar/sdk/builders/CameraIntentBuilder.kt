/*
 * Returns a new intent on every call. IntentBuilderImpl hands it out as the camera intent.
 */
package com.lanvora.toolbar.sdk.builders

import android.content.Intent
import android.provider.MediaStore
import javax.inject.Inject

/**
 * The intent that opens the device's camera app in still-image mode.
 */
class CameraIntentBuilder @Inject constructor() {
    fun build(): Intent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
}
