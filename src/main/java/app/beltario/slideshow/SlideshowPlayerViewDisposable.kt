/*
 * Undoes the player's fullscreen setup when the effect leaves by showing the system bars again and
 * letting the screen sleep.
 */
package app.beltario.slideshow

import android.view.View

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class SlideshowPlayerViewDisposable(
    private val controller: WindowInsetsControllerCompat?,
    private val view: View,
) : DisposableEffectResult {
    override fun dispose() {
        // A null controller skips restoring the bars, but keepScreenOn is still cleared.
        controller?.show(WindowInsetsCompat.Type.systemBars())
        view.keepScreenOn = false
    }
}
