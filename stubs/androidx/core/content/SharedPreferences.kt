// Stands in for core-ktx's androidx.core.content.edit (served only as an AAR): runs the action on
// an editor, then applies (or commits) it.
package androidx.core.content

import android.content.SharedPreferences

inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    if (commit) editor.commit() else editor.apply()
}
