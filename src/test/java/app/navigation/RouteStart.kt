package app.navigation

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.syrora.MainActivity
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import org.robolectric.Robolectric

/** The start of the route tests: MainActivity as the launcher starts it, and the text its screen shows. */
object RouteStart {
    /** MainActivity built through its launcher intent over the real SyroRaApp. */
    fun launch(app: SyroRaApp): MainActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    /** The screen's text once the view is measured: nothing draws under Robolectric, and lazy lists compose their rows only then. */
    fun text(activity: Activity): String {
        ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
        return ScreenText.of(activity)
    }
}
