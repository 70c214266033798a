package com.lanbenix.sportgaminglogomaker.model.template

/**
 * A template of the cloud list; its zip and preview are fetched by category title.
 */
class CloudTemplate(val category: TemplateCategory, template: GSONTemplate) : Template() {
    val name: String = template.name
    val zipName: String = template.zipName
    val previewPath: String? = template.previewPath
}
