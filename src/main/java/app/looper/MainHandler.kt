/*
 * Builds Handlers on a given looper whose messages are asynchronous where the platform allows it,
 * and builds one for the main looper when the object is first loaded.
 */
package app.looper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

public object MainHandler {
    public const val ZERO = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any exception while building the handler leaves this null rather than failing object
     * initialization.
     */
    private val handlerHolder: HandlerHolder? = kotlin.runCatching {
        HandlerHolder(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    // Creates an asynchronous Handler where the platform offers one, else a plain Handler.
    @JvmStatic
    public fun createMainHandler(looper: Looper): Handler {
        // From API 28 the public createAsync factory is looked up and invoked through reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }

        try {
            val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType!!
            )
            // The final true asks for asynchronous messages; where this constructor is absent, a
            // plain handler is returned instead.
            return constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
    }
}
