// Stands in for compose-ui's FocusRequester under the readable name the cast player's focus task
// calls it by (dialogs.DismissCallback): dismiss() is requestFocus. The FocusRequester stand-in a0.v_2
// implements it.
package dialogs;

public interface DismissCallback {
    void dismiss();
}
