/*
 * Builds the lists of template categories and the templates inside each one. Asset categories are
 * read from template_info.json, after the bundled template folder has been copied to internal
 * storage. Cloud categories come from loadCloudCategories, and fetching them also stores them in
 * CategoryRepository. zipCategories runs both loaders as Singles and pairs their results.
 * loadTemplates relies on that cached repository state. For asset categories it lists template
 * folders on disk, ordered by a numeric name prefix, and appends the cloud templates whose
 * category has the same title. Cloud categories are looked up by their position in the list.
 */
package app.template.ui

import android.content.Context
import com.lanbenix.sportgaminglogomaker.model.template.AssetTemplate
import com.lanbenix.sportgaminglogomaker.model.template.AssetTemplateCategory
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplate
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplateCategory
import com.lanbenix.sportgaminglogomaker.model.template.Template
import com.lanbenix.sportgaminglogomaker.model.template.TemplateCategory
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager
import com.lanbenix.sportgaminglogomaker.utils.AssetReader
import app.context.loadCloudCategories
import repository.CategoryRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.BiFunction
import java.io.File
import org.json.JSONException
import org.json.JSONObject

object LoadTemplateCategory {

    /**
     * Each position is the category's index in the fetched list, so loadTemplates can find the
     * cached entry again with getOrNull(position). On ArrayIndexOutOfBoundsException the partly
     * filled list is still emitted, so the Single succeeds. Any other exception thrown here
     * escapes into Single.create, and the Single fails.
     */
    fun emitCloudCategories(context: Context, emitter: SingleEmitter<List<CloudTemplateCategory>>) {
        val sdkCategories: MutableList<CloudTemplateCategory> = ArrayList()
        try {
            val cloudCategories = context.loadCloudCategories()
            // Cache the fetched categories.
            CategoryRepository.cache(cloudCategories)
            for ((position, category) in cloudCategories.withIndex()) {
                sdkCategories.add(
                    CloudTemplateCategory(
                        category.title,
                        position,
                        category.productId,
                        category.isPro
                    )
                )
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
        emitter.onSuccess(sdkCategories)
    }

    /**
     * The template asset directory is copied only when it is not yet in internal storage, so later
     * runs reuse the copy. loadTemplates lists folders in that copy as real files. The category
     * list itself still comes from the JSON asset.
     */
    fun emitAssetCategories(context: Context, emitter: SingleEmitter<List<TemplateCategory>>) {
        val fileManager = AppFileManager.getInstance(context)
        if (!fileManager.isInternalDir("template")) {
            fileManager.copyAssetDir("template")
        }
        val categories = readAssetCategories(context)
        emitter.onSuccess(categories)
    }

    /**
     * Single.zip emits one Pair only after both sources succeed. If either source fails, the
     * zipped Single fails and no pair is emitted.
     */
    fun zipCategories(context: Context): Single<Pair<List<TemplateCategory>, List<CloudTemplateCategory>>> {
        return Single.zip(
            assetCategories(context),
            cloudCategories(context),
            PairCombiner
        )
    }

    fun readAssetCategories(context: Context): List<TemplateCategory> {
        val categories: MutableList<TemplateCategory> = ArrayList()
        val assetReader = AssetReader.getInstance(context)
        // The !! throws NullPointerException when readText returns null, so a missing asset fails
        // the caller instead of yielding an empty list.
        val jsonData = assetReader.readText("template_info.json")!!.trim()
        val jsonObj = JSONObject(jsonData)
        val keys = jsonObj.keys()

        // A JSONException ends the loop early but keeps the categories added so far.
        try {
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObj.get(key)
                // Only string values become categories, and keys with other JSON types are
                // skipped. For example, the entry "sport": "Sport" gives the title Sport with the
                // path template/sport.
                if (value is String) {
                    val title = jsonObj.getString(key)
                    val category = AssetTemplateCategory(
                        title,
                        "template/$key"
                    )
                    categories.add(category)
                }
            }
        } catch (ignore: JSONException) {
        }
        return categories
    }

    fun cloudCategories(context: Context): Single<List<CloudTemplateCategory>> {
        return Single.create { emitter -> emitCloudCategories(context, emitter) }
    }

    fun assetCategories(context: Context): Single<List<TemplateCategory>> {
        return Single.create { emitter -> emitAssetCategories(context, emitter) }
    }

    fun loadTemplates(category: TemplateCategory, context: Context): List<Template> {
        val templates: MutableList<Template> = ArrayList()
        val fileManager = AppFileManager.getInstance(context)
        val cachedCategories = CategoryRepository.getCategories()

        when (category) {
            is AssetTemplateCategory -> {
                // Categories are matched by title. runCatching turns an exception thrown while
                // reading the title into "no match". With no match, assetCategory is null and
                // every template gets isFree and isGift set to false.
                val assetCategory = cachedCategories.firstOrNull {
                    runCatching { it.title == category.title }.getOrDefault(false)
                }
                val assetCategories = fileManager.listDirectoriesIn(category.assetPath)

                // Folders are ordered by FileIndexComparator. The sort is stable, so folders with
                // equal indexes keep the order that listDirectoriesIn returned.
                for (subCategory in assetCategories.sortedWith(FileIndexComparator)) {
                    val assetTemplate = AssetTemplate(
                        subCategory.absolutePath
                    ).apply {
                        isFree = assetCategory?.isFreeTemplate(subCategory.name) == true
                        isGift = assetCategory?.isGiftTemplate(subCategory.name) == true
                    }
                    templates.add(assetTemplate)
                }
                // Cloud templates are appended only after the repository has been filled, which
                // emitCloudCategories does.
                if (cachedCategories.isNotEmpty()) {
                    val cloudTemplates = findCloudTemplates(category.title)

                    if (cloudTemplates != null) {
                        templates.addAll(cloudTemplates)
                    }
                }
            }

            is CloudTemplateCategory -> {
                // This depends on position being the index assigned in emitCloudCategories. A
                // position outside the cached list gives an empty result.
                val cloudCategory = cachedCategories.getOrNull(category.position)

                if (cloudCategory != null) {
                    cloudCategory.templates.forEach {
                        val cloudTemplate = CloudTemplate(category, it).apply {
                            isFree = cloudCategory.isFreeTemplate(it.zipName)
                            isGift = cloudCategory.isGiftTemplate(it.zipName)
                        }
                        templates.add(cloudTemplate)
                    }
                }
            }
        }
        return templates
    }

    /**
     * Returns null when no cached category has this title. Otherwise it builds a new
     * CloudTemplateCategory, using "Template" when the title is null, and wraps each entry as a
     * CloudTemplate with its free and gift flags.
     */
    fun findCloudTemplates(title: String): List<CloudTemplate>? {
        val matchingCategory = CategoryRepository.getCategories().firstOrNull {
            runCatching { it.title == title }.getOrDefault(false)
        }
        // The elvis return leaves with null before any list is copied.
        val cloudTemplateList = ArrayList(matchingCategory?.templates ?: return null)
        val category = CloudTemplateCategory(
            matchingCategory.title ?: "Template",
            matchingCategory.position,
            matchingCategory.productId,
            matchingCategory.isPro
        )
        return ArrayList<CloudTemplate>(cloudTemplateList.size).apply {
            cloudTemplateList.forEach {
                val cloudTemplate = CloudTemplate(category, it).apply {
                    isFree = matchingCategory.isFreeTemplate(it.zipName)
                    isGift = matchingCategory.isGiftTemplate(it.zipName)
                }
                add(cloudTemplate)
            }
        }
    }

    object PairCombiner :
        BiFunction<List<TemplateCategory>, List<CloudTemplateCategory>, Pair<List<TemplateCategory>, List<CloudTemplateCategory>>> {
        override fun apply(
            templateCategories: List<TemplateCategory>,
            cloudCategories: List<CloudTemplateCategory>
        ): Pair<List<TemplateCategory>, List<CloudTemplateCategory>> {
            return Pair(templateCategories, cloudCategories)
        }
    }

    object FileIndexComparator : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // The text before the first underscore is the sort index. For example, "3_shield"
            // gives 3, while "shield" (no underscore, so the empty default) or "x_shield" gives
            // Int.MAX_VALUE, which places it after every numbered folder.
            val file1WithIndex = file1.name.substringBefore('_', "").toIntOrNull() ?: Int.MAX_VALUE
            val file2WithIndex = file2.name.substringBefore('_', "").toIntOrNull() ?: Int.MAX_VALUE
            return compareValues(file1WithIndex, file2WithIndex)
        }
    }
}
