package app.keyer

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.l_2

class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        // Resource URIs can render differently per configuration, so the key adds getNightMode's
        // value.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = options.context.resources.configuration
            "$data-${l_2.getNightMode(configuration)}"
        } else {
            data.toString()
        }
    }
}
