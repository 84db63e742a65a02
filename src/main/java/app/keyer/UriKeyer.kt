package app.keyer

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options
import coil.key.Keyer

class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        // Resource URIs can render differently per configuration, so the key adds the night mode.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = options.context.resources.configuration
            "$data-${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
