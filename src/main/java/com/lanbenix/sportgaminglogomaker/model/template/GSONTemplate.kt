package com.lanbenix.sportgaminglogomaker.model.template

/**
 * One template entry of the cloud JSON (templates_cloud/template_design_v5.json).
 */
class GSONTemplate(
    val name: String,
    val zipName: String,
    val previewPath: String?,
)
