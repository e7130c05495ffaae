package app.navigation

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.syrora.MainActivity
import com.syrora.ScreenText
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Starts the program as the launcher does: MainActivity through its launcher intent, over the real SyroRaApp. */
fun startProgram(): MainActivity {
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
    return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
}

/** Lays the screen out (nothing draws under Robolectric, so lazy lists compose their rows here) and tells whether it shows [text]. */
fun Activity.shows(text: String): Boolean {
    ((findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
    return text in ScreenText.of(this)
}

/** Waits until [activity] shows [text]; a timeout names what the screen showed instead. */
fun UiTestRig.awaitText(activity: Activity, text: String) = try {
    await(text) { activity.shows(text) }
} catch (e: AssertionError) {
    throw AssertionError("no \"$text\" on the screen:\n" + ScreenText.of(activity))
}

/** Presses home's [tab] (Movies or Series) until the title browser opens (the button does nothing until home has loaded its source), then waits for [title]. */
fun UiTestRig.openTitles(activity: Activity, tab: String, title: String) {
    await(tab) { activity.shows("Search titles") || false.also { if (activity.shows(tab)) click(activity, tab) } }
    awaitText(activity, title)
}
