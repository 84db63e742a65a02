/*
 * Turns failures into reactions the user sees. A socket timeout shows a toast and closes the
 * activity, and HTTP-style codes either open an ErrorDialog or log the user out and send them to
 * an entry screen chosen by flavor. Each method takes the activity to act on. The flavor,
 * preference store, dictionary and facade given at construction are passed to the dialog or used
 * for navigation.
 */
package app.content

import android.app.Activity
import android.widget.Toast
import app.config.PrefStore
import dictionary.Dictionary
import facade.AppFacade
import com.talsazo.core.dialog.ErrorDialog
import java.net.SocketTimeoutException

class ErrorHandler(
    private val flavor: String,
    private val pref: PrefStore,
    private val dictionary: Dictionary,
    private val facade: AppFacade,
) {

    /**
     * Only SocketTimeoutException is handled; any other throwable is ignored.
     */
    fun onThrowableException(activity: Activity, throwable: Throwable) {
        when (throwable) {
            is SocketTimeoutException -> {
                Toast.makeText(
                    activity,
                    "Time Out!!",
                    Toast.LENGTH_LONG
                ).show()
                activity.finish()
            }
        }
    }

    /**
     * Codes not listed below, such as 402 or 502, do nothing.
     */
    fun onAlertError(activity: Activity, httpCode: Int) {
        when (httpCode) {
            400,
            403,
            404,
            500,
            504,
            999 -> {
                ErrorDialog(activity, flavor, pref, dictionary, facade).showDialog(httpCode)
            }

            401,
            997 -> {
                // The login flag is set false and then every preference is removed, before the
                // code chooses where to navigate.
                pref.putBoolean("access_login", false)
                pref.deleteAll()

                // check from which code it throws
                if ((httpCode == 401 && flavor == "talsazoLitePackageFlavor" || httpCode == 401 && flavor == "conicleLitePackage5Flavor")) {
                    // Only a 401 under either lite flavor also drops the stored cluster URL. The
                    // talsazo lite flavor then goes to the cloud screen instead of the splash
                    // screen, so a 997 always reaches the splash screen.
                    pref.delete(
                        "PREF_KEY_CLUSTER_URL"
                    )
                    if (flavor == "talsazoLitePackageFlavor") {
                        facade.openCloudMyActivity(activity)
                        return
                    }
                }
                facade.openSplashScreenActivity(activity)
            }
        }
    }

    companion object {

        /**
         * Both ranges are inclusive, so 500 counts as an error and 299 as a success.
         */
        val error: IntRange = 400..500
        val success: IntRange = 200..299
    }
}
