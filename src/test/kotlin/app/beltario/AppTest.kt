package app.beltario

import android.app.Application
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.beltario.data.SettingsStore
import app.beltario.random.RandomUiState
import app.beltario.random.RandomViewModel
import app.beltario.stubs.ConsentDialog
import app.beltario.stubs.Host
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.robolectric.annotation.Config

/** Runs the real MainActivity over the phone's stand-ins, in a phone-sized window. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class AppTest {
    // Effects resume on the main thread, as on a phone: an unconfined test dispatcher would resume
    // them on whichever thread finished their work.
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    /**
     * The application and store exist before any activity, so tests can write settings before
     * launch.
     */
    val app: Application = ApplicationProvider.getApplicationContext()
    val store = SettingsStore(app)
    lateinit var activity: MainActivity

    @Before
    fun installHost() {
        // Lifecycle keeps the first Application in a static factory; Robolectric makes one a test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        Host.install(app)
    }

    /** Settings as a user changes them. The main looper runs meanwhile: an edit the app has under way
     *  resumes on it, and the store takes this one only after that. */
    fun settings(change: suspend SettingsStore.() -> Unit) {
        // The edit runs on IO so this thread stays free to drive the main looper through until.
        val edit = CoroutineScope(Dispatchers.IO).async { store.change() }
        until { edit.isCompleted }
        // The edit is already complete, so await only rethrows a failure.
        runBlocking { edit.await() }
    }

    fun launch(intent: Intent? = null): ActivityScenario<MainActivity> {
        // A given intent replaces the default launch intent.
        val scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch<MainActivity>(intent)
        // activity always points at the most recently launched activity.
        scenario.onActivity { activity = it }
        compose.waitForIdle()
        return scenario
    }

    /**
     * Each lookup returns the view model the activity's screen uses.
     */
    val randomVm: RandomViewModel get() = ViewModelProvider(activity)[RandomViewModel::class.java]
    val random: RandomUiState get() = randomVm.state.value

    // The main looper runs only when told to: it is given time while the condition waits.
    fun until(condition: () -> Boolean) =
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    /**
     * Waits up to 5 s, advancing the main looper 20 ms per poll. With substring set, a node that
     * contains the text matches.
     */
    fun waitForText(text: String, substring: Boolean = false) =
        until { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    fun waitForDescription(text: String) =
        until { compose.onAllNodesWithContentDescription(text).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the first node showing [text] once it shows, by its click action (no scrolling needed). */
    fun click(text: String) {
        waitForText(text)
        // When several nodes show the text, the first one is clicked.
        compose.onAllNodesWithText(text)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Matching by the Tab role keeps other text with the same label from matching.
     */
    fun tab(label: String) = compose.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))

    /**
     * Checks once, without waiting.
     */
    fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    /** The consent dialog's answer to the request the app launched. */
    fun consent(approve: Boolean = true) {
        // Waits until the app has launched its request.
        until { ConsentDialog.waiting }
        if (approve) ConsentDialog.approve(activity) else ConsentDialog.decline(activity)
        compose.waitForIdle()
    }

    /**
     * dx and dy are fractions of the node's size, so 1f moves by its full width or height.
     */
    fun SemanticsNodeInteraction.swipe(dx: Float, dy: Float) = performTouchInput(dx, dy)
}

/**
 * The drag starts at the centre and moves in 10 even steps. Example: dx 0.5 on a 400 px wide node
 * ends 200 px right of centre.
 */
private fun SemanticsNodeInteraction.performTouchInput(dx: Float, dy: Float) = this.performTouchInput {
    val start = center
    down(start)
    for (i in 1..10) moveTo(androidx.compose.ui.geometry.Offset(start.x + dx * width * i / 10, start.y + dy * height * i / 10))
    up()
}
