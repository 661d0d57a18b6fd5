package app.beltario.ui

import android.provider.MediaStore
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.beltario.R

/**
 * State that lets a viewer ask the chrome to get out of the way. When true,
 * [AppScaffold] hides its top/bottom bars and the system bars, and drops its
 * window-inset padding, so the content fills the entire screen.
 *
 * Provided by [AppScaffold]; a viewer raises it through [HideChrome], which
 * resets it on dispose.
 */
val LocalChromeHidden = staticCompositionLocalOf { mutableStateOf(false) }

/** Sets chrome hiding to [hidden] and clears it again when leaving the composition. */
@Composable
fun HideChrome(hidden: Boolean) {
    // The same state object that AppScaffold provides, so writing to it recomposes AppScaffold and
    // hides or shows the bars and insets.
    val chrome = LocalChromeHidden.current
    // Keyed on hidden: when it changes, onDispose first resets to false, then the new value is
    // set. Leaving the composition always ends with the chrome shown.
    DisposableEffect(hidden) {
        chrome.value = hidden
        onDispose { chrome.value = false }
    }
}

/**
 * Wordmark: "Belta" in the regular text color, "Rio" in the accent, with tight
 * tracking (`-0.02em`).
 */
@Composable
fun Wordmark(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.headlineSmall,
) {
    val accent = MaterialTheme.colorScheme.primary
    Text(
        text = buildAnnotatedString {
            // Span styling keeps "BeltaRio" one text node. The bold weight and tracking below
            // override whatever the caller's style sets.
            append("Belta")
            withStyle(SpanStyle(color = accent)) {
                append("Rio")
            }
        },
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = style.copy(fontWeight = FontWeight.Bold, letterSpacing = (-0.02).em),
    )
}

/**
 * App shell:
 * - **Top bar** — wordmark "BeltaRio" and a settings action.
 * - **Bottom bar** — one icon+label destination per [Tab].
 */
@Composable
fun AppScaffold(
    tab: Tab,
    onTabChange: (Tab) -> Unit,
    onOpenSettings: () -> Unit,
    onTabClick: () -> Unit = {},
    content: @Composable (Tab) -> Unit,
) {
    val context = LocalContext.current
    // Remembered rather than saved: HideChrome's effect sets it again after the composition is
    // rebuilt.
    val chrome = remember { mutableStateOf(false) }
    val hidden = chrome.value
    // Go truly full-screen while a viewer needs the whole display surface: hide
    // the status bar AND the navigation bar, using the sticky-immersive behaviour
    // so a swipe only reveals the bars transiently.
    val activity = LocalActivity.current
    val view = LocalView.current
    // Re-runs on every change of hidden. It does nothing when there is no activity or controller,
    // so the bars then stay as they are.
    LaunchedEffect(hidden) {
        val window = activity?.window ?: return@LaunchedEffect
        val ctrl = WindowCompat.getInsetsController(window, view) ?: return@LaunchedEffect
        // The behaviour is set before hide, so a swipe shows the bars only transiently instead of
        // restoring them for good.
        ctrl.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (hidden) ctrl.hide(WindowInsetsCompat.Type.systemBars())
        else ctrl.show(WindowInsetsCompat.Type.systemBars())
    }
    // While a viewer is open, zero the window insets so the content really fills
    // the whole surface.
    val scaffoldInsets =
        if (hidden) WindowInsets(0) else ScaffoldDefaults.contentWindowInsets
    Scaffold(
        topBar = {
            if (!hidden) {
                // The bars are removed from composition, not just made invisible, so Scaffold's
                // content padding shrinks with them.
                TopBar(onOpenSettings)
            }
        },
        bottomBar = {
            if (!hidden) {
                // onTabClick runs after the tab change and also fires when the current tab is
                // tapped again.
                BottomBar(tab) {
                    onTabChange(it)
                    onTabClick()
                }
            }
        },
        contentWindowInsets = scaffoldInsets,
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Banner shown only when the app can't manage media on its own.
            // Suppressed while a viewer hides the chrome.
            if (!hidden && !MediaStore.canManageMedia(context)) {
                // canManageMedia is read during composition and not observed, so the banner
                // updates only when something else recomposes this scaffold.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                ) {
                    Text(
                        text = stringResource(R.string.manage_media_banner),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // The provided object is the remembered state and never changes identity, so this
            // static local never invalidates the content. Readers react only to writes to its
            // value.
            CompositionLocalProvider(LocalChromeHidden provides chrome) {
                content(tab)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(onOpenSettings: () -> Unit) {
    TopAppBar(
        title = { Wordmark() },
        actions = {
            IconButton(onClick = onOpenSettings) {
                Icon(
                    imageVector = Icons.Filled.Settings,
                    contentDescription = stringResource(R.string.settings),
                )
            }
        },
    )
}

@Composable
private fun BottomBar(tab: Tab, onSelect: (Tab) -> Unit) {
    NavigationBar {
        // Items follow Tab's declaration order.
        Tab.entries.forEach { t ->
            NavigationBarItem(
                selected = tab == t,
                onClick = { onSelect(t) },
                icon = {
                    Icon(
                        if (t == Tab.FAVORITES && tab == t) BeltaRioIcons.heartFilled else t.icon,
                        contentDescription = null,
                    )
                },
                label = { Text(stringResource(t.label)) },
            )
        }
    }
}
