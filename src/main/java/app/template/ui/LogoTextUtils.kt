package app.template.ui

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * Files and display names of templates: the downloaded cloud list (templates_cloud/), downloaded
 * template files (filesDir/template/) and the translated titles of categories and styles.
 */
object LogoTextUtils {

    private fun cloudFolder(context: Context) = File(context.filesDir, "templates_cloud")

    fun hasDownloadedTemplates(context: Context): Boolean =
        File(cloudFolder(context), "template_design_v5.json").exists()

    fun deleteDownloadedTemplates(context: Context) {
        cloudFolder(context).deleteRecursively()
    }

    // Names without the template folder prefix are looked up inside it, as in AssetPackFiles.
    fun findLogoFile(context: Context, name: String): File? {
        val path = if (!name.startsWith("template")) "template/$name" else name
        return File(context.filesDir, path).takeIf { it.exists() }
    }

    // A string resource named after the key ("Christmas" -> R.string.christmas) gives the
    // translation; other keys are shown as they are.
    fun translate(name: String, context: Context): String {
        val key = name.trim().lowercase(Locale.ROOT).replace(' ', '_')
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else name
    }

    fun formatTitle(title: String, context: Context): String =
        translate(title, context).replace('_', ' ')
            .replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
