/*
 * Emits one fixed text label for each of three shared instances, choosing string and sizes by the
 * action code. Every branch reads the text style from currentComposer.K(T_2.a), passes it with the
 * string and an m_2.i modifier to L1.Q_2.b, and returns d0_2.a.
 */
package app.tvlink;

import L1.S_2;
import L1.T_2;

import androidx.compose.ui.text.Q_2;

import G3.p_2;

import J.t_2;

import app.ui.icon.d0_2;

public final class PreviewTextContent implements p_2 {
	/**
	 * Shared instances for codes 0, 1 and 2; PreviewLambdas wraps each one.
	 */
	public static final PreviewTextContent first;
	public static final PreviewTextContent second;
	public static final PreviewTextContent third;
	public final int action;

	static {
		first = new PreviewTextContent(0);
		second = new PreviewTextContent(1);
		third = new PreviewTextContent(2);
	}

	public PreviewTextContent(int i) {
		this.action = i;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		switch(this.action) {
		case 0: {
			t_2 currentComposer = (t_2) composer;
			// When the low two bits of changed equal 2 and s() is true, only w() is called and no
			// text is emitted. For example, changed 2 with s() true takes this path, while changed
			// 3 or 0 always draws.
			if((((Number) changed).intValue() & 3) == 2 && currentComposer.s()) {
				currentComposer.w();
			}
			else {
				Q_2 textStyle = ((S_2) currentComposer.K(T_2.a)).m;
				// The two numbers given to m_2.i differ per branch: 36 and 14 here, 36 and 12 for
				// code 1, 24 and 12 otherwise.
				L1.Q_2.b("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
						androidx.compose.foundation.layout.m_2.i(V.o_2.a, 36, 14), 0L, 0L, null, null, 0L, null,
						0L, 0, false, 0, 0, null, textStyle, currentComposer, 54, 0, 65532);
			}
			return d0_2.a;
		}
		case 1: {
			t_2 currentComposer = (t_2) composer;
			if((((Number) changed).intValue() & 3) == 2 && currentComposer.s()) {
				currentComposer.w();
			}
			else {
				Q_2 textStyle = ((S_2) currentComposer.K(T_2.a)).m;
				L1.Q_2.b("\u06a9\u062f \u062c\u062f\u06cc\u062f",
						androidx.compose.foundation.layout.m_2.i(V.o_2.a, 36, 12), 0L, 0L, null, null, 0L, null,
						0L, 0, false, 0, 0, null, textStyle, currentComposer, 54, 0, 65532);
			}
			return d0_2.a;
		}
		default: {
			t_2 currentComposer = (t_2) composer;
			if((((Number) changed).intValue() & 3) == 2 && currentComposer.s()) {
				currentComposer.w();
			}
			else {
				Q_2 textStyle = ((S_2) currentComposer.K(T_2.a)).m;
				L1.Q_2.b("\u067e\u062e\u0634 \u0632\u0646\u062f\u0647\u200c\u06cc \u062a\u0644\u0648\u06cc\u0632\u06cc\u0648\u0646 (\u0628\u062f\u0648\u0646 \u0648\u0631\u0648\u062f)",
						androidx.compose.foundation.layout.m_2.i(V.o_2.a, 24, 12), 0L, 0L, null, null, 0L, null,
						0L, 0, false, 0, 0, null, textStyle, currentComposer, 54, 0, 65532);
			}
			return d0_2.a;
		}
		}
	}
}
