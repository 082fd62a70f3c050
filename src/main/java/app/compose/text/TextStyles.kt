package app.compose.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * TextStyle built or copied with colours and sizes as packed longs. defaults is TextStyle's own mask
 * of parameter positions: a set bit (0 colour, 1 font size, 2 weight, 3 font style, 7 letter spacing,
 * 12 decoration, 13 shadow, 15 alignment, 17 line height) keeps what the style had.
 */
object TextStyles {
    private fun given(defaults: Int, bit: Int) = (defaults and (1 shl bit)) == 0

    /** Unpacks a TextUnit: the unit type in the upper half (1 sp, 2 em), the float bits below. */
    private fun unit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    @JvmStatic
    fun create(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Int,
               lineHeight: Long, defaults: Int): TextStyle {
        val style = copy(TextStyle.Default, color, fontSize, fontWeight, null, letterSpacing, lineHeight, null, null, defaults)
        return if (given(defaults, 15)) style.copy(textAlign = TextAlign.values().first { it.hashCode() == textAlign }) else style
    }

    @JvmStatic
    @JvmName("copy")
    fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
             letterSpacing: Long, lineHeight: Long, textDecoration: TextDecoration?, shadow: Shadow?,
             defaults: Int): TextStyle = style.copy(
        color = if (given(defaults, 0)) Color(color.toULong()) else style.color,
        fontSize = if (given(defaults, 1)) unit(fontSize) else style.fontSize,
        fontWeight = if (given(defaults, 2)) fontWeight else style.fontWeight,
        fontStyle = if (given(defaults, 3)) fontStyle else style.fontStyle,
        letterSpacing = if (given(defaults, 7)) unit(letterSpacing) else style.letterSpacing,
        textDecoration = if (given(defaults, 12)) textDecoration else style.textDecoration,
        shadow = if (given(defaults, 13)) shadow else style.shadow,
        lineHeight = if (given(defaults, 17)) unit(lineHeight) else style.lineHeight
    )
}
