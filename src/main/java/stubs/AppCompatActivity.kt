// Stand-in for androidx.appcompat.
package androidx.appcompat.app

/**
 * Open so app activities can extend it; adds nothing beyond Activity.
 */
open class AppCompatActivity : android.app.Activity()
