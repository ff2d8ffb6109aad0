// Stands in for tv-material3's ClickableSurfaceShape under its R8 name (not drawn here).
package L1

class h_2(shape: Any?, focusedShape: Any?, pressedShape: Any?, disabledShape: Any?, focusedDisabledShape: Any?)
