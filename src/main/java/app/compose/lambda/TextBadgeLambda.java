/*
 * Holds the arguments for either a badge row or a BasicText call and replays them when invoked
 * with a Composer and a boxed int. The constructor starting with a String sets selector 1, and the
 * one starting with a Modifier sets selector 0. Both constructors fill the same fields, so what
 * style and extra hold is fixed by which constructor ran, and invoke casts them back accordingly.
 */
package app.compose.lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.player.badges.binding.PlayerBadgeComposeKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextBadgeLambda implements Function2 {

    // 0: badge row, 1: BasicText; style and extra hold different types per selector
    public final int selector;

    /**
     * Selector 1 path: overflow, softWrap, maxLines and minLines are stored for BasicTextKt.f,
     * which receives overflow before softWrap.
     */
    public TextBadgeLambda(String text, Modifier modifier, TextStyle style, Function1 extra, int overflow, boolean softWrap, int maxLines, int minLines, int changedBits) {
        selector = 1;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.extra = extra;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changedBits = changedBits;
    }
    /**
     * Selector 0 path: the arrangement goes into style and the label string into extra, and
     * textBadgeRow later receives softWrap before overflow, the reverse of the BasicText order.
     */
    public TextBadgeLambda(Modifier modifier, Arrangement.Horizontal horizontal, String text, boolean softWrap, int overflow, String extra, int maxLines, int minLines, int changedBits) {
        selector = 0;
        this.modifier = modifier;
        style = horizontal;
        this.text = text;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.extra = extra;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changedBits = changedBits;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (selector) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // These casts rely on the selector-0 constructor having filled style and extra; a
                // TextStyle in style would throw ClassCastException here.
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) style;
                String label = (String) extra;
                return PlayerBadgeComposeKt.textBadgeRow(modifier, horizontal, text, softWrap, overflow, label, maxLines, minLines, changedBits, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Any non-zero selector reaches this branch, but only the String-first constructor
                // sets one, so style and extra hold a TextStyle and a Function1 here.
                TextStyle textStyle = (TextStyle) style;
                Function1 function1 = (Function1) extra;
                return BasicTextKt.f(text, modifier, textStyle, function1, overflow, softWrap, maxLines, minLines, changedBits, composer, intValue);
            }
        }
    }
    public final Modifier modifier;
    public final Object style;
    public final String text;
    public final boolean softWrap;
    public final int overflow;
    public final Object extra;
    public final int maxLines;
    public final int minLines;
    public final int changedBits;
}
