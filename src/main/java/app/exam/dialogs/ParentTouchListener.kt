/*
 * Stops the touched view's parent from intercepting the gesture until ACTION_UP, and returns false
 * so the view still handles each event.
 */
package app.exam.dialogs

import android.view.MotionEvent
import android.view.View

class ParentTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.parent?.requestDisallowInterceptTouchEvent(true)
        when (event?.action) {
            MotionEvent.ACTION_UP -> v?.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

}
