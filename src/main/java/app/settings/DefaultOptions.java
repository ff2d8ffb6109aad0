/*
 * Builds one shared default value at class load via u_2.f from v_2.NONE and
 * SettingsDefaults.value.
 */
package app.settings;

import app.ui.icon.u_2;
import app.ui.icon.v_2;

public abstract class DefaultOptions {
	public static final Object defaultValue;

	static {
		defaultValue = u_2.f(v_2.NONE, SettingsDefaults.value);
	}
}
