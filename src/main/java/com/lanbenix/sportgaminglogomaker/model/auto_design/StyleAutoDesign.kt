/*
 * Names one style tab and its file; designs start null, progress 0, state NONE.
 */
package com.lanbenix.sportgaminglogomaker.model.auto_design

import com.google.gson.annotations.Expose

data class StyleAutoDesign(
    var tabName: String,
    var nameFile: String,
    @Expose var listDesign: List<AutoDesign>? = null,
    @Expose var progressDownload: Int? = 0,
    @Expose var downloadState: DownloadState? = DownloadState.NONE,
)
