/*
 * Connects template screens to the asset SDK: it loads template previews into image views,
 * downloads a cloud template's zip behind a blocking progress dialog, and sets up asset packs.
 * downloadTemplate hands every state the SDK reports for its request to handleDownloadState, and
 * only a success or failure ends the dialog. initAssetModule initializes the AssetsSDK instance
 * that the other methods obtain, requests one on-demand pack, and removes another.
 */
package com.lanbenix.sportgaminglogomaker.utils

import android.app.Application
import android.content.Context
import android.widget.ImageView
import app.assetpack.ResourceAssetPackUtils
import app.dialog.ProgressDialog
import com.lanbenix.assetssdk.core.AssetConfiguration
import com.lanbenix.assetssdk.core.AssetRequest
import com.lanbenix.assetssdk.core.AssetsSDK
import com.lanbenix.assetssdk.core.model.AssetType
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.model.template.AssetTemplate
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplate
import com.lanbenix.sportgaminglogomaker.model.template.Template
import com.lanbenix.sportgaminglogomaker.model.template.TemplateCategory
import com.bumptech.glide.Glide
import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import model.AssetState as DownloadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

object AssetModuleUtils {

    const val ASSET_PACK_NAME = "gaming_maker"

    /**
     * Bundled templates use their asset path and any other template is cast to CloudTemplate. A
     * different Template subtype fails that cast, and a null path fails the !! check; both throw.
     */
    fun loadTemplatePreview(imageView: ImageView, template: Template) {
        val previewPath = when (template) {
            is AssetTemplate -> template.assetPath
            else -> (template as CloudTemplate).previewPath
        }

        val assetRequest = AssetRequest.Builder()
            .setAppId(ASSET_PACK_NAME)
            .setAssetType(AssetType.TEMPLATE)
            .setAssetFileName(previewPath!!)
            .build()

        AssetsSDK.obtain().loadPreview(
            Glide.with(imageView),
            assetRequest,
            imageView,
            0,
        )
    }

    fun downloadTemplate(
        context: Context,
        category: TemplateCategory,
        template: CloudTemplate,
        onSuccess: (File) -> Unit,
    ) {
        // Not cancelable, so the dialog stays up until handleDownloadState sees success or
        // failure.
        val progressDialog = ProgressDialog(context)
            .setCancelable(false)
            .setProgressTextRes(R.string.downloading)
        progressDialog.show()
        val zipFileName = template.zipName
        AssetsSDK.obtain().observeState(
            AssetRequest.Builder()
                .setAppId(ASSET_PACK_NAME)
                .setAssetType(AssetType.TEMPLATE)
                .setCategory(category.title)
                .setAssetFileName(zipFileName)
                .setZipOnlyOnFirebase(true)
                .build()
        ) { state ->
            handleDownloadState(progressDialog, onSuccess, state)
        }
    }

    /**
     * Progress leaves the dialog unchanged. Failure only dismisses it, so onSuccess is never
     * called and the caller hears nothing. Success dismisses the dialog first, then hands over the
     * file.
     */
    private fun handleDownloadState(
        progressDialog: ProgressDialog,
        onSuccess: (File) -> Unit,
        state: DownloadState,
    ) {
        when (state) {
            is DownloadState.Progress -> {
                state.progress
            }

            is DownloadState.Failure -> {
                state.error
                progressDialog.dismiss()
            }

            is DownloadState.Success -> {
                val result = state.file
                progressDialog.dismiss()
                onSuccess.invoke(result)
            }
        }
    }

    /**
     * The initialization and the pack request run on the calling thread.
     */
    fun initAssetModule(application: Application) {
        AssetsSDK.obtain().initialize(
            AssetConfiguration(
                application,
                true,
                300,
            ),
            listOf("gaming_template_pack"),
        )
        ResourceAssetPackUtils.getInstance(application).requestOnDemandPack(null)

        // The scope is tied to no lifecycle, so the removal runs without being awaited or
        // cancelled.
        CoroutineScope(Dispatchers.IO)
            .launch {
                removeAssetPack(application, "on_demand_logo_asset_pack")
            }
    }

    fun removeAssetPack(context: Context, packName: String) {
        val assetPackManager: AssetPackManager = AssetPackManagerFactory.getInstance(context)
        // removePack only starts the removal; its result task is not observed, so errors go
        // unreported.
        assetPackManager.removePack(packName)
    }
}
