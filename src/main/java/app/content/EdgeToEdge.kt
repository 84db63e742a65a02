package app.content

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/*
 * Edge-to-edge window utilities: the window draws behind the system bars, a scrim view
 * placed at the top of the content frame stands in for the status bar background, and
 * the content root is padded by the system bar, display cutout and IME insets.
 */

/**
 * Lets the window draw behind the system bars, adds a zero-height scrim view to the content
 * frame and registers an inset listener that sizes the scrim to the status bar height and pads
 * [contentRoot]. Call after `setContentView`.
 */
fun Activity.applyEdgeToEdgeInsets(contentRoot: View) {
    // This runs before the content-frame lookup. If the frame is missing, the window still draws
    // edge-to-edge but nothing gets padded.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    val decor: ViewGroup = findViewById<FrameLayout?>(android.R.id.content) ?: return

    val scrim = View(this).apply {
        tag = SCRIM_TAG
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0,
        )
    }
    // Added last, the scrim draws above contentRoot and covers its top padding. Each call adds
    // another scrim, and painting reaches only the first one found by tag.
    decor.addView(scrim)

    // Returning CONSUMED stops insets reaching child views, so contentRoot padding is the only
    // inset handling below this frame.
    ViewCompat.setOnApplyWindowInsetsListener(decor) { _, insets ->
        applyInsets(scrim, contentRoot, insets)
    }
}

/**
 * Paint the status-bar scrim with the given colour. Does nothing if [applyEdgeToEdgeInsets]
 * hasn't added the scrim to this Activity.
 */
fun Activity.paintStatusBarScrim(color: Int) {
    val decor = findViewById<FrameLayout?>(android.R.id.content) ?: return
    decor.findViewWithTag<View>(SCRIM_TAG)?.setBackgroundColor(color)
}

private fun applyInsets(scrim: View, contentRoot: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val bars = insets.getInsets(
        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    )
    val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

    scrim.updateLayoutParams {
        height = bars.top
    }
    // Takes the larger of the bar and keyboard insets, not their sum. Example: a 48 px bar and a
    // 300 px keyboard give 300 px.
    contentRoot.setPadding(bars.left, bars.top, bars.right, maxOf(bars.bottom, ime.bottom))
    return WindowInsetsCompat.CONSUMED
}

/**
 * Adding and painting both find the scrim by this tag.
 */
private const val SCRIM_TAG = "talsazo:statusBarScrim"

/** The two steps above in the static form some screens call them in. */
object EdgeToEdge {
    fun applyEdgeToEdgeInsets(activity: Activity, contentRoot: View) = activity.applyEdgeToEdgeInsets(contentRoot)

    fun paintStatusBarScrim(activity: Activity, color: Int) = activity.paintStatusBarScrim(color)
}
