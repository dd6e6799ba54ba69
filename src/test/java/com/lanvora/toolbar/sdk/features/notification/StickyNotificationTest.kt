package com.lanvora.toolbar.sdk.features.notification

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.features.notification.model.models.ItemLayoutPlaceholder
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickyNotificationTest {
    private val sdk = NotificationSdk()
    private val context = sdk.context

    @After
    fun tearDown() = sdk.close()

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** The centre pixel of an image view's bitmap, against the stand-in's icon file. */
    private fun View.showsIcon(id: Int, icon: String): Boolean {
        val bitmap = (requireViewById<ImageView>(id).drawable as BitmapDrawable).bitmap
        val file = ImageIO.read(File("stubs/data/icons/$icon.png"))
        return bitmap.getPixel(24, 24) == file.getRGB(24, 24)
    }

    @Test
    fun recreatedNotificationShowsTheCachedToolbarWithStandInIcons() {
        assertTrue(sdk.sync().toString(), sdk.sync() is DomainResult.Success)
        org.robolectric.shadows.ShadowLog.stream = System.err
        sdk.recreateNotification()

        val notification = sdk.posted()!!
        assertEquals("action_toolbar", notification.channelId)
        val expanded = notification.bigContentView.inflate(context)
        assertEquals("Search the web", expanded.text(R.id.textView_searchBar_title))
        assertTrue(expanded.showsIcon(R.id.imageView_searchBar_logo, "search"))
        val items = ItemLayoutPlaceholder.values()
        assertEquals(listOf("News", "Weather", "Camera", "Shop"), items.map { expanded.text(it.titleId) })
        assertEquals(listOf(true, true, true, true), items.zip(listOf("news", "weather", "camera", "shop")).map { (item, icon) -> expanded.showsIcon(item.iconId, icon) })
        // Onboarding is pending: the help icon takes the settings place and opens onboarding.
        assertEquals(View.VISIBLE, expanded.requireViewById<View>(R.id.relativeLayout_onboarding_buffer).visibility)
        val help = expanded.tap(R.id.imageView_actionItem_settings)
        assertTrue(help.getParcelableExtra<NotificationItemModel>("notification_action_clicked") is NotificationItemModel.OnboardingViewItem)
    }
}
