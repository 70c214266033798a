package repository

import android.app.Application
import com.lanbenix.esport.gaming.logo.maker.R
import model.Language

object LanguageRepository {

    /** The languages the app offers, from the paired name and code arrays of the resources. */
    fun getDefaultLanguages(application: Application): List<Language> {
        val names = application.resources.getStringArray(R.array.language_names)
        val codes = application.resources.getStringArray(R.array.language_codes)
        return names.zip(codes) { name, code -> Language(name, code) }
    }
}
