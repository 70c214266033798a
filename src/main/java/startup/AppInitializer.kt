package startup

import android.app.Application
import com.lanbenix.billing.BillingStorage

/** Gives the billing storage the application, so purchases stored by an earlier run are read back. */
object AppInitializer {
    fun initialize(app: Application) {
        BillingStorage.getInstance().init(app)
    }
}
