package font

import androidx.annotation.FontRes
import com.talsazo.core.R

/**
 * The fonts a text part can be set in (setPartialFont).
 */
enum class FontType(@FontRes val fontRes: Int) {
    BOLD(R.font.db_heaventrounded_bd),
}
