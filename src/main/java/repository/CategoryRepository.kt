package repository

import com.lanbenix.sportgaminglogomaker.model.template.GSONCategory

/**
 * Holds the last loaded cloud categories; their index is the CloudTemplateCategory position.
 */
object CategoryRepository {
    private var categories: List<GSONCategory> = emptyList()

    fun cache(list: List<GSONCategory>) {
        categories = list
    }

    fun getCategories(): List<GSONCategory> = categories
}
