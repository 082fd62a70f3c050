package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** The theme's colour scheme local, its colours as packed longs, and the app's two schemes. */
object ColorSchemes {
    /** material3's LocalColorScheme, which Kotlin outside material3 can't name. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val LOCAL: ProvidableCompositionLocal<ColorScheme> = Class.forName("androidx.compose.material3.ColorSchemeKt")
        .getMethod("getLocalColorScheme").invoke(null) as ProvidableCompositionLocal<ColorScheme>

    @JvmStatic
    fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

    @JvmStatic
    fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

    @JvmStatic
    fun surfaceVariant(scheme: ColorScheme): Long = scheme.surfaceVariant.value.toLong()

    @JvmStatic
    fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()

    private fun color(packed: Long) = Color(packed.toULong())

    /** material3's dark scheme with these colours; the rest keep its defaults. */
    @JvmStatic
    fun dark(primary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long,
             surfaceVariant: Long, surfaceTint: Long, outline: Long): ColorScheme = darkColorScheme(
        primary = color(primary), background = color(background), onBackground = color(onBackground),
        surface = color(surface), onSurface = color(onSurface), surfaceVariant = color(surfaceVariant),
        surfaceTint = color(surfaceTint), outline = color(outline)
    )

    /** material3's light scheme with these colours; the rest keep its defaults. */
    @JvmStatic
    fun light(primary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long,
              surfaceVariant: Long, outline: Long): ColorScheme = lightColorScheme(
        primary = color(primary), background = color(background), onBackground = color(onBackground),
        surface = color(surface), onSurface = color(onSurface), surfaceVariant = color(surfaceVariant),
        outline = color(outline)
    )
}
