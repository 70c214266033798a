// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig; firebase-config
// is not on the class path). Defaults come from the XML resource given to setDefaultsAsync (<entry><key/>
// <value/></entry> items); fetch() reads the remote values from a local JSON object file named by the system
// property "remoteconfig.file" (default <filesDir>/remote_config.json) and fails as with no network when it
// is missing; activate() makes the fetched values current. Getters read the active values, then the
// defaults, then give the zero value.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.io.File
import java.io.IOException

class FirebaseRemoteConfig private constructor(private val context: Context) {

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    private var fetched: Map<String, String>? = null

    @Volatile
    private var active: Map<String, String> = emptyMap()

    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    @Volatile
    var customSignals: Map<String, String> = emptyMap()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setCustomSignals(signals: CustomSignals): Task<Void> {
        customSignals = customSignals + signals.signals
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void> = try {
        defaults = context.resources.getXml(resourceId).use(::readDefaults)
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** Reads the remote values into the fetched set; fails when the file cannot be read. */
    fun fetch(): Task<Void> {
        val file = remoteFile()
        return try {
            if (!file.isFile) throw IOException("No network: remote config source $file is missing")
            val json = JSONObject(file.readText())
            fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /** True when fetched values were made current; false when there was nothing new to activate. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        active = values
        fetched = null
        return Tasks.forResult(true)
    }

    fun fetchAndActivate(): Task<Boolean> = fetch().continueWithTask { task ->
        if (task.isSuccessful) activate() else Tasks.forException(task.exception!!)
    }

    /** The active and default values are held in memory from the start, so this is complete at once. */
    fun ensureInitialized(): Task<Void> = Tasks.forResult(null)

    fun getString(key: String): String = value(key) ?: ""

    fun getBoolean(key: String): Boolean = value(key)?.lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = value(key)?.trim()?.toDoubleOrNull() ?: 0.0

    private fun value(key: String): String? = active[key] ?: defaults[key]

    private fun remoteFile(): File =
        File(System.getProperty(FILE_PROPERTY) ?: File(context.filesDir, DEFAULT_FILE_NAME).path)

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val values = LinkedHashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) values[key] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        return values
    }

    companion object {
        /** System property naming the file that plays the Remote Config server. */
        const val FILE_PROPERTY = "remoteconfig.file"
        private const val DEFAULT_FILE_NAME = "remote_config.json"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        private val instances = HashMap<String, FirebaseRemoteConfig>()

        /**
         * The instance of the default app. This app ships no Firebase project file, so without a default
         * FirebaseApp the instance is kept for the process's Application.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            val default = FirebaseApp.getApps(currentApplication()).firstOrNull {
                it.name == FirebaseApp.DEFAULT_APP_NAME
            }
            return if (default != null) getInstance(default) else instanceFor(FirebaseApp.DEFAULT_APP_NAME, currentApplication())
        }

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = instanceFor(app.name, app.applicationContext)

        /** One instance per app name and application (a new Application, as in each test, gets a new one). */
        @Synchronized
        private fun instanceFor(name: String, context: Context): FirebaseRemoteConfig {
            val appContext = context.applicationContext
            val existing = instances[name]
            if (existing != null && existing.context === appContext) return existing
            return FirebaseRemoteConfig(appContext).also { instances[name] = it }
        }

        private fun currentApplication(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
