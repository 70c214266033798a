package language.picker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import model.Language
import repository.LanguageRepository

class LanguageViewModel(application: Application) : AndroidViewModel(application) {

    private val languages: MutableLiveData<List<Language>> = MutableLiveData()
    fun getLanguages(): MutableLiveData<List<Language>> = languages

    /**
     * -1 means no selection, matching the adapter's default selectedPosition.
     */
    var selectedIndex: MutableLiveData<Int> = MutableLiveData(-1)

    init {
        // Loaded once, when the view model is created.
        languages.value = LanguageRepository.getDefaultLanguages(application)
    }
}
