/*
 * Binds the progress bar view from a layout's root view.
 */
package ele.ctri.cmod1515.databinding

import android.view.View
import android.widget.ProgressBar

import ele.ctri.cmod1515.R

class WeaponProgressBarLayoutBinding(root: View) {
    val progressBar = root.findViewById<ProgressBar>(R.id.progressBar)!!
}
