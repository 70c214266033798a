package rx

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * App-wide change streams: UI (= changes()) redraws lists when the purchase state changes,
 * folderChanges() reloads the saved designs, imageChanges() the exported logos. Senders call
 * onNext on the returned subject.
 */
object AppSchedulers {
    @JvmField
    val UI: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()

    private val folders: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()
    private val images: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()

    fun changes(): Subject<Boolean> = UI

    fun folderChanges(): Subject<Boolean> = folders

    fun imageChanges(): Subject<Boolean> = images
}
