/*
 * A Dagger module that supplies the SDK's shared objects, each scoped by @Singleton to the
 * component that installs it. The Context comes from the SDK singleton, and most other providers
 * take that Context. So the SDK instance must have its appContext set before the graph resolves
 * anything. Several providers bind an interface to its implementation: logger, navigator, intent
 * builder, event bus and notification util. NotificationUtil is then built from the alarm
 * scheduler, WorkManager and the other notification collaborators.
 */
package com.lanvora.toolbar.sdk.di.modules

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkManager
import com.lanvora.toolbar.sdk.LanvoraToolbarImpl
import com.lanvora.toolbar.sdk.LanvoraToolbarSDK
import com.lanvora.toolbar.sdk.builders.CameraIntentBuilder
import com.lanvora.toolbar.sdk.builders.IntentBuilderImpl
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.builders.IntentBuilder
import com.lanvora.toolbar.sdk.core.navigation.Navigator
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil
import com.lanvora.toolbar.sdk.features.notification.ActionEventBusImpl
import com.lanvora.toolbar.sdk.features.notification.ActionEventsBus
import com.lanvora.toolbar.sdk.features.notification.alarm.StickyNotificationAlarmScheduler
import com.lanvora.toolbar.sdk.features.notification.model.repository.StickyNotificationRepository
import com.lanvora.toolbar.sdk.features.notification.presentation.view.factories.StickyNotificationFactory
import com.lanvora.toolbar.sdk.logging.DebugLogTagger
import com.lanvora.toolbar.sdk.logging.LogOutputDelegate
import com.lanvora.toolbar.sdk.logging.ToolbarLoggerImpl
import com.lanvora.toolbar.sdk.navigation.NavigatorImpl
import com.lanvora.toolbar.sdk.utils.NotificationUtilImpl
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LibraryModule {
    @Provides
    @Singleton
    fun provideApplicationContext(): Context = (LanvoraToolbarSDK.getInstance() as LanvoraToolbarImpl).appContext

    @Provides
    @Singleton
    fun providePicasso(context: Context) = Picasso
        .Builder(context)
        .build()

    @Provides
    @Singleton
    fun provideToolbarLogger(
        logOutputDelegate: LogOutputDelegate,
        tagger: DebugLogTagger,
    ): ToolbarLogger = ToolbarLoggerImpl(logOutputDelegate, tagger)

    @Provides
    @Singleton
    fun provideKeyGuardManager(
        context: Context,
    ): KeyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    @Provides
    @Singleton
    fun provideNavigator(
        context: Context,
        logger: ToolbarLogger,
        intentBuilder: IntentBuilder,
    ): Navigator = NavigatorImpl(context = context, intentBuilder = intentBuilder, logger = logger)

    @Provides
    @Singleton
    fun provideIntentBuilder(
        context: Context,
        cameraIntentBuilder: CameraIntentBuilder,
    ): IntentBuilder = IntentBuilderImpl(context, cameraIntentBuilder)


    @Provides
    @Singleton
    fun provideEventsListener(): ActionEventsBus = ActionEventBusImpl()


    @Provides
    @Singleton
    fun providesWorkManager(context: Context,): WorkManager = WorkManager.getInstance(context)


    @Provides
    @Singleton
    fun provideNotificationUtils(
        context: Context,
        alarmScheduler: StickyNotificationAlarmScheduler,
        workManager: WorkManager,
        oneTimeWorkerScheduler: OneTimeWorkerScheduler,
        toolbarLogger: ToolbarLogger,
        notificationManager: NotificationManager,
        stickyNotificationRepository: StickyNotificationRepository,
        stickyNotificationFactory: StickyNotificationFactory,
    ): NotificationUtil =
        NotificationUtilImpl(
            context = context,
            workManager = workManager,
            alarmScheduler = alarmScheduler,
            oneTimeWorkerScheduler = oneTimeWorkerScheduler,
            logger = toolbarLogger,
            notificationManager = notificationManager,
            stickyNotificationRepository = stickyNotificationRepository,
            stickyNotificationFactory = stickyNotificationFactory
        )
}
