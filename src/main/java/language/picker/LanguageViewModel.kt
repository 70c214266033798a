/*
 * Holds the picker's UI state as LiveData: the language list, filled once from the repository at
 * construction, the selected index starting at -1 for none, a loading flag and the title text.
 */
package language.picker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import language.R
import model.Language
import repository.LanguageRepository

class LanguageViewModel(application: Application) : AndroidViewModel(application) {

    private val languages: MutableLiveData<List<Language>> = MutableLiveData()
    fun getLanguages(): MutableLiveData<List<Language>> = languages

    var selectedPosition: MutableLiveData<Int> = MutableLiveData(-1)

    /** The list loads at once in init, so it is never waited for. */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    val titleText: MutableLiveData<String> = MutableLiveData(application.getString(R.string.language))

    /**
     * Assigning value directly means the ViewModel must be constructed on the main thread.
     */
    init {
        languages.value = LanguageRepository.getDefaultLanguages(application)
    }
}
