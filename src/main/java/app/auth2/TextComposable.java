/*
 * Draws one styled code string through L1.Q_2.b, chosen by kind. Kind 0 shows a DeviceCodeState
 * code, large, inside a chain of decorated modifiers. Kind 1 reads a CastReceiverState code from a
 * J0_2 holder at draw time, and any other kind shows a PartyRoom code. Each branch first checks
 * the flags; when their low two bits are 2 and the composer's s() is true, it calls w() instead of
 * drawing. All branches use ThemeColors.paleYellow text and font family F0.q_2.g and return
 * e0_2.a.
 */
package app.auth2;

import F0.C_2;
import F0.E_2;

import J.J0_2;

import L1.S_2;
import L1.T_2;

import androidx.compose.foundation.layout.N_2;
import androidx.compose.foundation.layout.c0_2;
import androidx.compose.ui.text.Q_2;

import app.theme.ThemeColors;

import cast.CastReceiverState;

import o3.e0_2;

import top.valromex.donghova.features.chat.data.PartyRoom;

/**
 * Composable function that renders styled text.
 */
public final class TextComposable implements G3.p_2 {
    /**
     * Selects the branch. The caller must pair it with a source of the matching type, since each
     * branch casts source without checking.
     */
    public final int kind;
    public final Object source;

    public TextComposable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                // Device code with glow effect
                J.t_2 composer0 = (J.t_2) composer;
                // Worked example: flags 6 gives 6 & 3 = 2, so drawing is skipped when s() is true;
                // flags 3 or 0 always draw.
                if ((((Number) flags).intValue() & 3) == 2 && composer0.s()) {
                    composer0.w();
                } else {
                    String code = ((DeviceCodeState) this.source).code;
                    S_2 typography = (S_2) composer0.K(T_2.a);
                    Q_2 baseStyle = typography.a;
                    long fontSize = a.a_2.v(56);
                    C_2 fontStyle = C_2.l;
                    long letterSpacing = a.a_2.v(8);
                    E_2 fontFamily = F0.q_2.g;
                    // Builds the code's style from typography.a with size v(56), C_2.l, family
                    // F0.q_2.g and spacing v(8), and passes it as the style argument of the text
                    // call.
                    Q_2 customStyle = Q_2.a(baseStyle, 0L, fontSize, fontStyle, 
                        fontFamily, letterSpacing, 0L, null, 16777049);

                    long textColor = ThemeColors.paleYellow;
                    long shadowColor = ThemeColors.shadowBlack;
                    long glowColor = ThemeColors.shadowNavy;

                    // Each step wraps the previous result, so reordering these lines changes which
                    // decoration lies outside which. The radius 20 goes through A.f_2.b to both
                    // the a.a_2.h and the a.a_2.e steps.
                    V.p_2 baseModifier = N_2.l(V.o_2.a, 0.0F, 8, 0.0F, 0.0F, 13);
                    float cornerRadius = 20;
                    V.p_2 shadowModifier = a.a_2.h(baseModifier, A.f_2.b(cornerRadius));
                    
                    V.p_2 clipModifier = androidx.compose.foundation.a_2.b(shadowModifier, shadowColor, c0.p_2.a);
                    V.p_2 glowModifier = a.a_2.e(clipModifier, 1, glowColor, A.f_2.b(cornerRadius));
                    V.p_2 paddedModifier = N_2.i(glowModifier, 28, 10);

                    L1.Q_2.b(
                        code, paddedModifier, textColor,
                        0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, customStyle, 
                        composer0, 384, 0, 65528
                    );
                }

                return e0_2.a;

            case 1:
                // Code read from the observed state
                J.t_2 composer1 = (J.t_2) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer1.s()) {
                    composer1.w();
                } else {
                    // Reads the holder's current value each time this branch draws, so it shows
                    // the code of whatever CastReceiverState the holder has then; any other value
                    // type throws ClassCastException.
                    String partnerCode = ((CastReceiverState) ((J0_2) this.source).getValue()).code;
                    V.p_2 modifier1 = c0_2.b(V.o_2.a, 1.0F);
                    long partnerTextColor = ThemeColors.paleYellow;
                    E_2 partnerFontFamily = F0.q_2.g;
                    C_2 partnerFontStyle = C_2.m;
                    long partnerFontSize = a.a_2.v(34);
                    long partnerLetterSpacing = a.a_2.v(6);

                    // Passes size v(34), spacing v(6), C_2.m and L0.g_2(3) straight to the text
                    // call instead of through a copied style, with the modifier from
                    // c0_2.b(V.o_2.a, 1.0F).
                    L1.Q_2.b(
                        partnerCode, modifier1, partnerTextColor,
                        partnerFontSize, partnerFontStyle, partnerFontFamily, partnerLetterSpacing, 
                        new L0.g_2(3), 0L, 0, false, 0, 0, null, null, 
                        composer1, 12783024, 0, 130320
                    );
                }

                return e0_2.a;

            default:
                // Party room code
                J.t_2 composer2 = (J.t_2) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer2.s()) {
                    composer2.w();
                } else {
                    // Reached for every kind other than 0 and 1, so source must then be a
                    // PartyRoom.
                    String roomCode = ((PartyRoom) this.source).code;
                    long roomTextColor = ThemeColors.paleYellow;
                    E_2 roomFontFamily = F0.q_2.g;
                    C_2 roomFontStyle = C_2.m;
                    long roomFontSize = a.a_2.v(30);
                    long roomLetterSpacing = a.a_2.v(4);

                    // Passes null as the modifier, with size v(30) and spacing v(4); unlike kind
                    // 1, it sends no L0.g_2 value.
                    L1.Q_2.b(
                        roomCode, null, roomTextColor, 
                        roomFontSize, roomFontStyle, roomFontFamily, roomLetterSpacing, 
                        null, 0L, 0, false, 0, 0, null, null, 
                        composer2, 12782592, 0, 130834
                    );
                }

                return e0_2.a;
        }
    }
}
