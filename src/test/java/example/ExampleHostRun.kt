/*
 * Boots the example host on a Robolectric device and prints what the SDK did. The test waits first
 * for a posted notification, then for events at the endpoint, and finally asserts that the
 * notification carries text.
 */
package example

import com.lanvora.toolbar.sdk.WiredSdk
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandIns

/** Runs the example host on a Robolectric device with the stand-ins and prints what the SDK did. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleHostRun.Device::class)
class ExampleHostRun {
    class Device : ExampleHostApp() {
        override fun onCreate() {
            // Runs before super.onCreate, so WiredSdk's device setup is in place when
            // ExampleHostApp initializes the toolbar.
            WiredSdk.device(this)
            super.onCreate()
        }
    }

    @Test
    fun start() {
        WiredSdk.await("the sticky notification") { WiredSdk.posted() != null }
        val texts = WiredSdk.texts(WiredSdk.posted()!!)
        println("posted notification 100 on channel ${WiredSdk.posted()!!.channelId}: $texts")
        WiredSdk.await("events at the endpoint") { StandIns.receivedEvents().isNotEmpty() }
        StandIns.receivedEvents().forEach { println("events endpoint received: $it") }
        assertTrue(texts.isNotEmpty())
    }
}
