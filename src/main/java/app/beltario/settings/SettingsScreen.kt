/*
 * Builds the app's settings screen in Compose. Each preference is collected from SettingsViewModel
 * as lifecycle-aware state and shown as a choice row or a switch row. A change is written back by
 * handing vm.save a block that calls the matching setter. The language is set directly through the
 * platform LocaleManager instead of the view model. Reshuffling calls RandomViewModel, but only
 * after a confirmation dialog whose visibility is kept in local state.
 */
package app.beltario.settings

import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.beltario.R
import app.beltario.data.NavMode
import app.beltario.data.ThemeMode
import app.beltario.random.RandomViewModel
import app.beltario.ui.AllFilesSettingRow
import app.beltario.ui.Choices

@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    vm: SettingsViewModel = viewModel(),
    randomVm: RandomViewModel = viewModel(),
) {
    // Each flow is collected only while the lifecycle is at least STARTED. A new value recomposes
    // the row that reads it.
    val theme by vm.theme.collectAsStateWithLifecycle()
    val threshold by vm.swipeThreshold.collectAsStateWithLifecycle()
    val inverted by vm.invertGestures.collectAsStateWithLifecycle()
    val navMode by vm.navMode.collectAsStateWithLifecycle()
    val sound by vm.videoSoundOn.collectAsStateWithLifecycle()
    val undo by vm.undoSeconds.collectAsStateWithLifecycle()
    val immersive by vm.immersive.collectAsStateWithLifecycle()
    val tilt by vm.tiltSwipe.collectAsStateWithLifecycle()
    val ribbon by vm.showRibbon.collectAsStateWithLifecycle()

    // This uses remember rather than rememberSaveable, so an open dialog is dropped if the
    // activity is recreated.
    val confirmReshuffle = remember { mutableStateOf(false) }
    // This intercepts the system back gesture while the screen is composed and sends it to the
    // same onBack as the Close button.
    BackHandler(onBack = onBack)
    if (confirmReshuffle.value) {
        AlertDialog(
            onDismissRequest = { confirmReshuffle.value = false },
            confirmButton = {
                TextButton(onClick = { randomVm.reshuffle(); confirmReshuffle.value = false }) {
                    Text(stringResource(R.string.reshuffle))
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmReshuffle.value = false }) { Text(stringResource(R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.reshuffle_title)) },
            text = { Text(stringResource(R.string.reshuffle_text)) },
        )
    }

    // The scroll modifier comes before padding, so the 16dp inset scrolls along with the content
    // instead of staying fixed around it.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.settings_title), modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.headlineMedium)
            TextButton(onClick = onBack) {
                Text(stringResource(R.string.close)) } }
        // Each option pairs a localized label with the value to store. The trailing lambda
        // receives the value of the option the user picked.
        Choices(stringResource(R.string.setting_theme), listOf(
            stringResource(R.string.theme_system) to ThemeMode.SYSTEM,
            stringResource(R.string.theme_light) to ThemeMode.LIGHT,
            stringResource(R.string.theme_dark) to ThemeMode.DARK),
            theme) { vm.save { setTheme(it) } }

        LanguageChoice()

        AllFilesSettingRow()

        Choices(stringResource(R.string.setting_navigation), listOf(
            stringResource(R.string.nav_swipe) to NavMode.SWIPE,
            stringResource(R.string.nav_edge_tap) to NavMode.EDGE_TAP),
            navMode) { vm.save { setNavMode(it) } }

        SwitchRow(stringResource(R.string.setting_immersive), immersive) {
            vm.save { setImmersive(it) } }

        SwitchRow(stringResource(R.string.setting_folder_ribbon), ribbon) {
            vm.save { setShowFolderRibbon(it) } }

        // The stored setting is a Boolean: the tilted animation is true and the simple animation
        // is false.
        Choices(stringResource(R.string.setting_swipe_animation), listOf(
            stringResource(R.string.swipe_tilted) to true,
            stringResource(R.string.swipe_simple) to false),
            tilt) { vm.save { setTiltSwipe(it) } }

        // The stored value is a swipe threshold, so higher sensitivity means a smaller number:
        // High is 0.15 and Low is 0.35.
        Choices(
            stringResource(R.string.setting_sensitivity),
            listOf(
                stringResource(R.string.sensitivity_low) to 0.35f,
                stringResource(R.string.sensitivity_normal) to 0.25f,
                stringResource(R.string.sensitivity_high) to 0.15f,
            ),
            threshold,
        ) { vm.save { setSwipeThreshold(it) } }

        SwitchRow(stringResource(R.string.setting_invert), inverted) {
            vm.save { setInvertGestures(it) } }

        SwitchRow(stringResource(R.string.setting_sound), sound) {
            vm.save { setVideoSoundOn(it) } }

        // Each number becomes the label for its own value. For example, 5 is formatted through the
        // seconds string resource and stored as 5.
        Choices(stringResource(R.string.setting_undo), listOf(3, 5, 10).map {
            stringResource(R.string.seconds, it) to it }, undo) { vm.save { setUndoSeconds(it) } }

        // Reshuffling the random order asks for confirmation first.
        Button(onClick = { confirmReshuffle.value = true }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.setting_reshuffle))
        }
    }
}

/**
 * Choice of the interface language. Uses LocaleManager
 * (API 33+): Android applies and remembers the choice per application. Below,
 * the setting is not displayed.
 */
@Composable
private fun LanguageChoice() {
    // The early return skips all later composable calls. The SDK level cannot change at runtime,
    // so the call structure stays the same across recompositions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    val ctx = LocalContext.current
    // LocaleManager is available as a system service from API 33, which the check above
    // guarantees.
    val localeManager = ctx.getSystemService(LocaleManager::class.java)!!
    val language = remember {
        // The value is read once per composition entry. An empty locale list gives an empty tag,
        // which matches the system option. A tag such as "fr-FR" is cut to "fr".
        mutableStateOf(localeManager.applicationLocales.toLanguageTags().take(2))
    }
    Choices(
        label = stringResource(R.string.setting_language),
        options = listOf(
            stringResource(R.string.language_system) to "",
            "Français" to "fr",
            "English" to "en",
        ),
        value = language.value,
    ) {
        // The local state is updated first so the selection shows at once, without waiting for the
        // system to report the new locales.
        language.value = it
        // An empty tag produces an empty LocaleList, which clears the per-app locale and returns
        // to the system language.
        localeManager.applicationLocales = LocaleList.forLanguageTags(it)
    }
}

/**
 * The label takes the remaining width and the switch sits at the end. The switch shows only the
 * checked value passed in, so it moves once the saved value flows back.
 */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f).padding(end = 12.dp))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
