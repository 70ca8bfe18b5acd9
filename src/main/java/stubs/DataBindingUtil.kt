// Stand-in for androidx.databinding.
package androidx.databinding

object DataBindingUtil {
    inline fun <reified T> setContentView(activity: android.app.Activity, layoutId: Int): T {
        // The content view must be set first so the decor view holds the inflated layout.
        activity.setContentView(layoutId)
        // Calls T's constructor taking one View, passing the decor view; a T without one throws.
        return T::class.java.getConstructor(android.view.View::class.java).newInstance(activity.window.decorView)
    }
}
