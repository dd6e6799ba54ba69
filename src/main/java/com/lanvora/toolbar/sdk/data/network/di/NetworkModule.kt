/*
 * Supplies the SDK's network clients to Dagger along two separate paths. On the first path, a TLS
 * context built from a certificate bundled as a raw resource feeds the gRPC channel behind the
 * singleton coroutine stub for the toolbar service. On the second, an OkHttp client feeds a
 * Retrofit instance that creates the events API. The two paths share no state, and each provider
 * receives its inputs from the graph.
 */
package com.lanvora.toolbar.sdk.data.network.di

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.data.network.BackendConfig
import com.lanvora.toolbar.sdk.data.network.BuildConfig
import com.lanvora.toolbar.sdk.data.network.R
import com.lanvora.toolbar.sdk.data.network.api.events.EventsServiceApi
import com.lanvora.toolbar.sdk.data.network.factories.RawJsonConverterFactory
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.grpc.CompressorRegistry
import io.grpc.ManagedChannelBuilder
import io.grpc.android.AndroidChannelBuilder
import io.grpc.okhttp.OkHttpChannelBuilder
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import toolbarservice.ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub

@Module
class NetworkModule {

    @Provides
    @Reusable
    fun provideSSLConnectionsFactory(context: Context): SSLContext {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // Parses the bundled resource as an X.509 certificate; use closes the stream even when
        // parsing throws.
        val certificate = context.resources.openRawResource(R.raw.ribbon_toolbar_cert).buffered()
            .use(certificateFactory::generateCertificate) as X509Certificate
        // Starts from an empty keystore of the platform default type, which ends up holding only
        // this one certificate.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // load(null, null) initialises the empty keystore, and it must run before
        // setCertificateEntry or the keystore rejects the call.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", certificate)
        val trustManagerFactory: TrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Server chains are validated against this keystore alone, not the system store, so a
        // backend certificate that does not chain to the bundled one fails the handshake.
        trustManagerFactory.init(keyStore)
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null)
        return sslContext
    }

    /**
     * Singleton scope gives one gRPC channel and stub for the whole component.
     */
    @Provides
    @Singleton
    fun provideConfigurationServiceStub(
        toolbarLogger: ToolbarLogger,
        sslContext: SSLContext,
        context: Context
    ): ToolbarServiceAPICoroutineStub {

        // The cast requires gRPC to pick its OkHttp transport as the channel provider; otherwise
        // it throws ClassCastException.
        val channelBuilder = ManagedChannelBuilder.forAddress(
            BackendConfig.baseUrl,
            443
        ) as OkHttpChannelBuilder
        Log.d("NetworkModule", "BackendConfig Base Url: " + BackendConfig.baseUrl)
        channelBuilder.sslSocketFactory(sslContext.socketFactory)

        // Wrapping the OkHttp builder with a context lets the Android builder follow network
        // changes; retries are enabled and capped at 1, and calls run on the Default dispatcher's
        // threads.
        val okHttpChannel = AndroidChannelBuilder
            .usingBuilder(channelBuilder)
            .context(context)
            .maxRetryAttempts(1)
            .enableRetry()
            .userAgent(System.getProperty("http.agent"))
            .keepAliveTimeout(800, TimeUnit.MILLISECONDS)
            .compressorRegistry(CompressorRegistry.getDefaultInstance())
            .executor(Dispatchers.Default.asExecutor())
            .build()

        return ToolbarServiceAPICoroutineStub(okHttpChannel)

    }

    /**
     * Unscoped, so each injection gets a new client with OkHttp's default settings.
     */
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient().newBuilder().build()
    }

    @Provides
    fun provideConnectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Also unscoped; every consumer gets its own Retrofit pointed at the events base URL from
     * BuildConfig.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BuildConfig.EVENT_SERVICE_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(RawJsonConverterFactory())
            .build()
    }

    @Provides
    fun provideEventsServiceApi(retrofit: Retrofit): EventsServiceApi {
        return retrofit.create(EventsServiceApi::class.java)
    }

    companion object

}
