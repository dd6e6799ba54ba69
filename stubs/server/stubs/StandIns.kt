// Stand-in for the toolbar's remote services, which this machine cannot reach:
// - the gRPC configuration service `ToolbarServiceAPI` (TLS, port 443 of what "localhost" resolves to), and
// - the HTTPS analytics events endpoint and icon host (port 443 of what "events.toolbar.example" resolves to).
// Both answer from stubs/data/toolbar.json (apps and their secrets, configurations, word list, trends) and
// stubs/data/icons/; the certificate is stubs/certs/ (the SDK's res/raw/ribbon_toolbar_cert).
package stubs

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.protobuf.MessageLite
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.TlsServerCredentials
import io.grpc.okhttp.OkHttpServerBuilder
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import toolbarservice.ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineImplBase
import toolbarservice.ToolbarServiceApi.AppContext
import toolbarservice.ToolbarServiceApi.AuthenticateRequest
import toolbarservice.ToolbarServiceApi.AuthenticateResponse
import toolbarservice.ToolbarServiceApi.GetAutoCompleteSuggestionsRequest
import toolbarservice.ToolbarServiceApi.GetAutoCompleteSuggestionsResponse
import toolbarservice.ToolbarServiceApi.GetNotificationConfigurationRequest
import toolbarservice.ToolbarServiceApi.GetNotificationConfigurationResponse
import toolbarservice.ToolbarServiceApi.GetOnboardingConfigurationRequest
import toolbarservice.ToolbarServiceApi.GetOnboardingConfigurationResponse
import toolbarservice.ToolbarServiceApi.GetSearchTrendsRequest
import toolbarservice.ToolbarServiceApi.GetSearchTrendsResponse
import toolbarservice.ToolbarServiceApi.GetSettingsConfigurationRequest
import toolbarservice.ToolbarServiceApi.GetSettingsConfigurationResponse

/**
 * Starts the stand-ins once per JVM and lets tests read what they received. Robolectric loads this class once
 * per sandbox, so the state lives in JDK types under a system property that every copy shares.
 */
@Suppress("UNCHECKED_CAST")
object StandIns {
    private const val PASSWORD = "changeit"
    private val data: JsonObject by lazy { JsonParser.parseString(File("stubs/data/toolbar.json").readText()).asJsonObject }
    private val shared = synchronized(System.getProperties()) {
        System.getProperties().getOrPut("stubs.StandIns") { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
    }
    /** Issued token → app id. */
    private val tokens = shared.getOrPut("tokens") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>
    /** Each received event as JSON text, in arrival order. */
    private val events = shared.getOrPut("events") { CopyOnWriteArrayList<String>() } as MutableList<String>

    /** Starts the gRPC service and the events endpoint; later calls (from any class loader) do nothing. */
    fun start() = synchronized(shared) {
        if (shared.containsKey("started")) return
        val certs = File("stubs/certs")
        OkHttpServerBuilder.forPort(
            InetSocketAddress(InetAddress.getByName("localhost"), 443),
            TlsServerCredentials.create(File(certs, "cert.pem"), File(certs, "key.pem"))
        ).addService(ToolbarService()).build().start()
        val keyStore = KeyStore.getInstance("PKCS12").apply { File(certs, "server.p12").inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD.toCharArray()) }.keyManagers
        val ssl = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        var eventsServer: HttpsServer? = null
        shared["eventsStart"] = Runnable {
            if (eventsServer == null) eventsServer = HttpsServer.create(InetSocketAddress(InetAddress.getByName("events.toolbar.example"), 443), 0).apply {
                httpsConfigurator = HttpsConfigurator(ssl)
                createContext("/v1/events", ::receiveEvents)
                createContext("/icons/", ::serveIcon)
                start()
            }
        }
        shared["eventsStop"] = Runnable { eventsServer?.stop(0); eventsServer = null }
        startEventsEndpoint()
        shared["started"] = true
    }

    /** Events the endpoint accepted (with a valid token), oldest first. */
    fun receivedEvents(): List<JsonObject> = events.map { JsonParser.parseString(it).asJsonObject }

    fun clearReceivedEvents() = events.clear()

    /** The last `Authenticate` request received, known credentials or not (package name, user and device info). */
    fun lastAuthentication(): AuthenticateRequest? = (shared["lastAuthentication"] as ByteArray?)?.let(AuthenticateRequest::parseFrom)

    /** Forgets every issued token, so the next call with one fails UNAUTHENTICATED (gRPC) or 401 (events). */
    fun forgetTokens() = tokens.clear()

    /** Takes the events endpoint (and icon host) down, so posting fails with a connection error. */
    fun stopEventsEndpoint() = (shared["eventsStop"] as Runnable).run()

    fun startEventsEndpoint() = (shared["eventsStart"] as Runnable).run()

    private fun app(appId: String): JsonObject? = data["apps"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["appId"].asString == appId }

    /** The app id of the session the context's token belongs to, else UNAUTHENTICATED. */
    private fun appOf(context: AppContext): JsonObject =
        tokens[context.authToken]?.let(::app) ?: throw StatusException(Status.UNAUTHENTICATED.withDescription("Unknown auth token"))

    /** The data file's [section] with `disabled` set when the app carries [disabledFlag]. */
    private fun <T : MessageLite> configuration(type: Class<T>, section: String, app: JsonObject, disabledFlag: String? = null): T {
        val json = data[section].asJsonObject.deepCopy()
        if (disabledFlag != null && app[disabledFlag]?.asBoolean == true) json.addProperty("disabled", true)
        return message(type, json)
    }

    /** Builds a protobuf-lite message from JSON whose keys are the fields' camelCase names. */
    private fun <T> message(type: Class<T>, json: JsonObject): T {
        val builder = type.getMethod("newBuilder").invoke(null)
        fun setter(name: String) = builder.javaClass.methods.first {
            it.name == name && it.parameterCount == 1 && !MessageLite.Builder::class.java.isAssignableFrom(it.parameterTypes[0])
        }
        fun value(type: Class<*>, json: JsonElement): Any = when {
            type == String::class.java -> json.asString
            type == Boolean::class.javaPrimitiveType -> json.asBoolean
            type == Float::class.javaPrimitiveType -> json.asFloat
            type.isEnum -> type.getMethod("valueOf", String::class.java).invoke(null, json.asString)
            else -> message(type, json.asJsonObject)
        }
        for ((key, element) in json.entrySet()) {
            val field = key.replaceFirstChar(Char::uppercaseChar)
            if (element.isJsonArray) setter("add$field").let { add -> element.asJsonArray.forEach { add.invoke(builder, value(add.parameterTypes[0], it)) } }
            else setter("set$field").let { it.invoke(builder, value(it.parameterTypes[0], element)) }
        }
        return builder.javaClass.getMethod("build").invoke(builder) as T
    }

    private class ToolbarService : ToolbarServiceAPICoroutineImplBase() {
        override suspend fun authenticate(request: AuthenticateRequest): AuthenticateResponse {
            shared["lastAuthentication"] = request.toByteArray()
            app(request.appId)?.takeIf { it["secret"].asString == request.appSecret }
                ?: throw StatusException(Status.UNAUTHENTICATED.withDescription("Unknown app id or secret"))
            val token = UUID.randomUUID().toString()
            tokens[token] = request.appId
            return AuthenticateResponse.newBuilder().setAuthToken(token).setInstallationId(UUID.randomUUID().toString()).build()
        }

        override suspend fun getNotificationConfiguration(request: GetNotificationConfigurationRequest) =
            configuration(GetNotificationConfigurationResponse::class.java, "notificationConfiguration", appOf(request.appContext), "toolbarDisabled")

        override suspend fun getOnboardingConfiguration(request: GetOnboardingConfigurationRequest) =
            configuration(GetOnboardingConfigurationResponse::class.java, "onboardingConfiguration", appOf(request.appContext), "onboardingDisabled")

        override suspend fun getSettingsConfiguration(request: GetSettingsConfigurationRequest) =
            configuration(GetSettingsConfigurationResponse::class.java, "settingsConfiguration", appOf(request.appContext))

        override suspend fun getAutoCompleteSuggestions(request: GetAutoCompleteSuggestionsRequest): GetAutoCompleteSuggestionsResponse {
            appOf(request.appContext)
            val keyword = request.keyword.trim().lowercase()
            val words = if (keyword.isEmpty()) emptyList() else data["words"].asJsonArray.map { it.asString }.filter { it.startsWith(keyword) }
            return GetAutoCompleteSuggestionsResponse.newBuilder()
                .addAllSuggestions(words.map { GetAutoCompleteSuggestionsResponse.Suggestion.newBuilder().setValue(it).build() }).build()
        }

        override suspend fun getSearchTrends(request: GetSearchTrendsRequest): GetSearchTrendsResponse {
            appOf(request.appContext)
            return GetSearchTrendsResponse.newBuilder()
                .addAllTrends(data["trends"].asJsonArray.map { GetSearchTrendsResponse.SearchTrend.newBuilder().setTitle(it.asString).build() }).build()
        }
    }

    /** POST /v1/events with `Authorization: <token>` and body {"events":[{...},...]}; 401 for a token not issued. */
    private fun receiveEvents(exchange: HttpExchange) = exchange.use {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        when {
            exchange.requestMethod != "POST" -> respond(exchange, 405)
            token == null || token !in tokens -> respond(exchange, 401)
            else -> {
                val body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
                body["events"].asJsonArray.forEach { events += (if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it).toString() }
                respond(exchange, 200, "{}".toByteArray(), "application/json")
            }
        }
    }

    /** GET /icons/NAME.png: the placeholder PNGs in stubs/data/icons. */
    private fun serveIcon(exchange: HttpExchange) = exchange.use {
        val name = exchange.requestURI.path.removePrefix("/icons/")
        val file = File("stubs/data/icons", name)
        if (name.matches(Regex("[a-z0-9_-]+\\.png")) && file.isFile) respond(exchange, 200, file.readBytes(), "image/png")
        else respond(exchange, 404)
    }

    private fun respond(exchange: HttpExchange, code: Int, body: ByteArray = ByteArray(0), type: String? = null) {
        type?.let { exchange.responseHeaders.add("Content-Type", it) }
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
    }
}
