/*
 * Sets and cancels an exact wall-clock alarm that broadcasts to ScheduledAlarmReceiver and wakes
 * the device if it is asleep. Every method builds its PendingIntent with the same request code and
 * intent. So cancel() removes the alarm that schedule() set, and a new schedule replaces the
 * pending alarm instead of adding a second one.
 */
package com.lanvora.toolbar.sdk.features.notification.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.lanvora.toolbar.sdk.features.notification.presentation.receivers.ScheduledAlarmReceiver
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StickyNotificationAlarmScheduler @Inject constructor(
    private val context: Context,
) {
    /**
     * The system service is looked up once, from the application context, the first time
     * alarmManager is read.
     */
    private val alarmManagerLazy: Lazy<AlarmManager> = lazy {
        context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    val alarmManager: AlarmManager
        get() {
            return alarmManagerLazy.value
        }

    private fun createAlarmIntent(): PendingIntent {
        val alarmIntent =
            Intent(context, ScheduledAlarmReceiver::class.java)
        // FLAG_IMMUTABLE states the mutability that newer Android targets require.
        // FLAG_UPDATE_CURRENT reuses the existing PendingIntent and refreshes its contents.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(
            context,
            1024,
            alarmIntent,
            flags
        )
    }

    fun cancel() {
        val pendingIntent = createAlarmIntent()
        alarmManager.cancel(pendingIntent)
    }

    fun schedule() {
        val startTime = System.currentTimeMillis()
        // For example, at currentTimeMillis 1,000,000 the alarm fires at 1,900,000, which is
        // 900,000 ms later.
        val delay = TimeUnit.MINUTES.toMillis(15)
        val endTime = startTime + delay // 15 mins
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, endTime, createAlarmIntent())
    }

    fun scheduleImmediately() {
        // A trigger time of 0 lies in the past, so AlarmManager delivers the alarm at once.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, 0, createAlarmIntent())
    }

    companion object
}
