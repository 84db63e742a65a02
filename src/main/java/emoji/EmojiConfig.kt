package emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.talsazo.hrd.R

/**
 * EmojiCompat's metadata font, asked of the device's Google Play services font provider, whose
 * signing certificates the app keeps in its resources. Where no such provider is installed, the
 * load fails and EmojiCompat stays uninitialised.
 */
class EmojiConfig(context: Context) : FontRequestEmojiCompatConfig(
    context,
    FontRequest(
        "com.google.android.gms.fonts",
        "com.google.android.gms",
        "Noto Color Emoji Compat",
        R.array.com_google_android_gms_fonts_certs
    )
)
