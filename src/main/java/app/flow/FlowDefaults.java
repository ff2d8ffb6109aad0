package app.flow;

import X3.b_2;

public abstract class FlowDefaults {
	/**
	 * This is final and set only once in the static block from the property lookup.
	 */
	public static final int defaultConcurrency;
	
	static {
		defaultConcurrency = b_2.h("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
	}
}
