/*
 * Decides where a template file or preview comes from. The downloaded asset pack is checked first,
 * then LogoTextUtils.findLogoFile, and then a fallback that differs per method. Callers of
 * resolvePreview must handle a String, a File or a Firebase StorageReference, because all three
 * can be returned.
 */
package app.template.ui

import android.content.Context
import com.lanbenix.sportgaminglogomaker.model.template.AssetTemplate
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplate
import com.lanbenix.sportgaminglogomaker.model.template.Template
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager
import com.google.firebase.storage.FirebaseStorage
import java.io.File

object TemplateFileResolver {

    fun resolvePath(context: Context, fileName: String): String {
        val assetFile = AssetPackFiles.findFile(context, fileName)
        val logoFile = LogoTextUtils.findLogoFile(context, fileName)

        return when {
            // For example, "logo.png" is searched in the pack as "template/logo.png", and if
            // neither lookup finds it, "logo.png" itself is returned.
            assetFile != null -> assetFile.path
            logoFile != null -> logoFile.path
            else -> fileName
        }
    }

    fun resolveJsonFile(context: Context, file: File, fileName: String): File {
        // With file.path "football" and fileName "data", the name becomes "football/data.json",
        // which the pack lookup turns into "template/football/data.json".
        val assetFile = AssetPackFiles.findFile(context, "${file.path}/$fileName.json")
        val logoFile = LogoTextUtils.findLogoFile(context, "${file.path}/$fileName.json")

        return when {
            assetFile != null -> assetFile
            logoFile != null -> logoFile
            else -> AppFileManager.getInstance(context).getFileIn("$fileName.json", file)!!
        }
    }

    fun resolvePreview(context: Context, template: Template, title: String): Any {
        return when (template) {
            is AssetTemplate -> "${template.assetPath}/preview.webp"

            is CloudTemplate -> {
                val previewFile = "${template.name}/preview.webp"

                // The pack lookup uses the lowercased title while findLogoFile uses the title as
                // given. Each `return it` leaves resolvePreview with the found File.
                AssetPackFiles.findFile(context,
                    "${title.lowercase()}/$previewFile")?.let { return it }

                LogoTextUtils.findLogoFile(context,
                    "$title/$previewFile")?.let { return it }

                val downloaded = "$title/${template.previewPath}"
                // The reference points to esport_gaming_logo_maker/template/<title>/<previewPath>,
                // and building it with child() does not contact the network.
                FirebaseStorage.getInstance().reference
                    .child("esport_gaming_logo_maker/template")
                    .child(downloaded)
            }

            else -> ""
        }
    }
}
