/*
 * The activity shows the main UI only after media read access is granted, and until then shows a
 * permission screen. Once access is granted it hosts the random, favorites and slideshow tabs, a
 * settings overlay and a full-screen slideshow player. A widget media id from the launch intent or
 * a new intent is kept in Compose state. An effect shows that media on the random tab and then
 * clears the id. The theme setting drives both the Compose theme and the system bar icons, and
 * ShareReturn stops a return from sharing from triggering a reshuffle.
 */
package app.beltario

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.beltario.data.MediaRequestLauncher
import app.beltario.data.SettingsStore
import app.beltario.data.ThemeMode
import app.beltario.favorites.FavoritesScreen
import app.beltario.media.ShareReturn
import app.beltario.media.VolumeKeys
import app.beltario.media.installImageLoader
import app.beltario.random.RandomScreen
import app.beltario.random.RandomViewModel
import app.beltario.settings.SettingsScreen
import app.beltario.slideshow.Slideshow
import app.beltario.slideshow.SlideshowPlayer
import app.beltario.slideshow.SlideshowScreen
import app.beltario.ui.AllFilesPrompt
import app.beltario.ui.AppScaffold
import app.beltario.ui.PermissionScreen
import app.beltario.ui.RequestMediaLocationIfMissing
import app.beltario.ui.Tab
import app.beltario.ui.BeltaRioTheme
import app.beltario.ui.hasReadAccess

class MainActivity : ComponentActivity() {
    /**
     * This is Compose state, so when PermissionScreen grants access the content recomposes into
     * the main UI without a restart.
     */
    private var hasAccess by mutableStateOf(false)
    private val randomVm: RandomViewModel by viewModels()
    // Media id from a widget tap, consumed once by the composition.
    private var widgetMediaId by mutableStateOf<Long?>(null)

    companion object {
        const val EXTRA_MEDIA_ID = "app.beltario.MEDIA_ID"
    }

    /**
     * getLongExtra gives -1 when the extra is absent, and takeIf turns any negative value into
     * null, so 0 is a valid id but -1 is not.
     */
    private fun mediaId(intent: Intent): Long? =
        intent.getLongExtra(EXTRA_MEDIA_ID, -1L).takeIf { it >= 0 }

    // A new intent delivered to the running activity may carry a widget media id.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later reads of intent, such as the removeExtra in the widget effect, then act on this
        // new intent instead of the original launch intent.
        setIntent(intent)
        widgetMediaId = mediaId(intent)
    }

    // Reshuffle when coming back to the activity, unless returning from a share.
    override fun onRestart() {
        super.onRestart()
        // ShareReturn.consume is called only when hasAccess is true; without access there is
        // nothing to reshuffle.
        if (hasAccess && !ShareReturn.consume()) randomVm.reshuffleOnReturn()
    }

    override fun onResume() {
        super.onResume()
        // On a return this runs after onRestart, so it clears any flag onRestart left unconsumed,
        // for example when access was missing.
        ShareReturn.consume() // expire any stale pending share flag
    }

    // Count volume-up key presses.
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_DOWN is counted, so the matching ACTION_UP does not add a second count.
        // Held-key repeats are counted because they also arrive as ACTION_DOWN. The event still
        // goes to the default dispatch.
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.action == KeyEvent.ACTION_DOWN) {
            VolumeKeys.presses++
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        installImageLoader(applicationContext)
        hasAccess = hasReadAccess(this)

        // Only a fresh launch that was not started from history picks up the widget media id.
        val relaunched = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
        // A recreated activity has a saved bundle and a history launch replays the old intent, so
        // neither re-shows the widget media.
        if (savedInstanceState == null && !relaunched) widgetMediaId = mediaId(intent)

        val launcher = MediaRequestLauncher(this)
        val settingsStore = SettingsStore(this)
        setContent {
            // ThemeMode.SYSTEM is used until the store emits its first value.
            val theme by settingsStore.theme.collectAsStateWithLifecycle(ThemeMode.SYSTEM)
            val isDark = when (theme) {
                ThemeMode.SYSTEM -> isSystemInDarkTheme()
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }
            // Keyed on isDark, so the bar styles are applied again whenever the resolved theme
            // flips. The auto style's lambda picks light or dark bar icons. There is nothing to
            // undo, so onDispose is empty.
            DisposableEffect(isDark) {
                enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT) { isDark },
                    navigationBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT) { isDark },
                )
                onDispose {}
            }
            BeltaRioTheme(isDark) {
                if (hasAccess) {
                    RequestMediaLocationIfMissing()
                    AllFilesPrompt()
                    // remember, unlike the rememberSaveable used for tab and settings, drops a
                    // running slideshow on configuration change.
                    var slideshow by remember { mutableStateOf<Slideshow?>(null) }
                    var showSettings by rememberSaveable { mutableStateOf(false) }
                    var tab by rememberSaveable { mutableStateOf(Tab.RANDOM) }
                    // Clearing widgetMediaId at the end restarts this effect with null, which does
                    // nothing. Closing settings and the slideshow first makes sure the random
                    // screen is visible.
                    LaunchedEffect(widgetMediaId) {
                        widgetMediaId?.let {
                            showSettings = false
                            slideshow = null
                            // Show the widget's media on the random tab.
                            tab = Tab.RANDOM
                            randomVm.showMedia(it)
                            widgetMediaId = null
                            // Removing the extra stops mediaId(intent) from returning it again if
                            // the same intent is read later.
                            intent.removeExtra(EXTRA_MEDIA_ID) // ensure a single consumption
                        }
                    }
                    AppScaffold(
                        tab = tab,
                        onTabChange = { tab = it },
                        onOpenSettings = { showSettings = true },
                        onTabClick = { showSettings = false },
                    ) { selected ->
                        if (showSettings) {
                            SettingsScreen(onBack = { showSettings = false })
                        } else {
                            when (selected) {
                                Tab.RANDOM -> RandomScreen(launcher)
                                Tab.FAVORITES -> FavoritesScreen(launcher)
                                Tab.SLIDESHOW -> SlideshowScreen(onLaunch = { slideshow = it })
                            }
                        }
                    }
                    // The player is composed after the scaffold, so it draws on top of it.
                    slideshow?.let { cfg -> SlideshowPlayer(cfg, onExit = { slideshow = null }) }
                } else {
                    Surface { PermissionScreen(onGranted = { hasAccess = true }) }
                }
            }
        }
    }
}
