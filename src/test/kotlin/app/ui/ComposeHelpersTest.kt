/*
 * Checks the stateless companion helpers of ComposeHelpers against the androidx values they
 * reproduce, mostly by comparing a helper's result with the value unboxed from the matching
 * androidx value class. Failure paths are pinned to their exception type and full message text.
 * One test sets Build.VERSION.SDK_INT to 29 around single calls and sets it back to 35 in finally
 * blocks.
 */
package app.ui

import android.net.Uri
import android.os.Build
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.sp
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.ui.ComposeHelpers.Companion as H
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/** The stateless helpers of ComposeHelpers, checked against the androidx values they stand for. */
@RunWith(RobolectricTestRunner::class)
class ComposeHelpersTest {
    /** The packed value inside an androidx value class (Constraints, Offset, TextUnit ...). */
    private fun packed(value: Any): Any = value.javaClass.getMethod("unbox-impl").invoke(value)!!

    /**
     * Packs x into the high 32 bits and y into the low 32, the same layout the IntOffset
     * comparisons below expect; masking y stops a negative y from sign-extending over x, so
     * intPair(-1, 2) is 0xFFFFFFFF00000002.
     */
    private fun intPair(x: Int, y: Int) = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

    /**
     * Asserts that block throws T and that the message matches exactly; block is noinline because
     * it is passed on as a value to assertThrows.
     */
    private inline fun <reified T : Throwable> fails(message: String, noinline block: () -> Unit) =
        assertEquals(message, assertThrows(T::class.java, block).message)

    @Test
    fun constraintsArePackedAndClampedLikeCompose() {
        val inf = Int.MAX_VALUE
        // One case per width size class (13, 15, 16, 18 bits), bounded and unbounded maxima.
        for (c in listOf(intArrayOf(1, 100, 2, 200), intArrayOf(3, 20000, 4, 30000), intArrayOf(5, 40000, 6, 1000),
            intArrayOf(7, 200000, 8, 8000), intArrayOf(9, inf, 10, inf), intArrayOf(0, 8190, 0, 262142),
            intArrayOf(0, 65534, 0, 8191), intArrayOf(70000, inf, 0, 8190))) {
            // Each case must equal Compose's own packing bit for bit, decode back to the same four
            // values, and come out the same from createConstraints.
            val value = H.packConstraints(c[0], c[1], c[2], c[3])
            assertEquals(c.toList().toString(), packed(Constraints(c[0], c[1], c[2], c[3])), value)
            val d = Constraints(value)
            assertEquals(c.toList(), listOf(d.minWidth, d.maxWidth, d.minHeight, d.maxHeight))
            assertEquals(value, H.createConstraints(c[0], c[1], c[2], c[3]))
        }
        // Each neighbouring pair straddles a step in field width: 8190 still gets 13 bits and 8191
        // gets 15, and so on up to 262142 at 18; 262143 fits no field and yields 255.
        assertEquals(listOf(13, 15, 15, 16, 16, 18, 18, 255), listOf(8190, 8191, 32766, 32767, 65534, 65535, 262142, 262143).map(H::constraintBitsFor))
        // Each size's maxDimensionFor is the largest other size that still packs.
        for (size in listOf(0, 8190, 8191, 32766, 32767, 65534, 65535, 262142)) {
            // The size that maxDimensionFor returns must still pack beside this size, and one more
            // must throw, so the returned value is the exact limit.
            val max = H.maxDimensionFor(size)
            H.packConstraints(0, size, 0, max)
            assertThrows(IllegalArgumentException::class.java) { H.packConstraints(0, size, 0, max + 1) }
        }
        // Messages are matched in full, including the wording of the order and sign checks that
        // createConstraints runs.
        fails<IllegalArgumentException>("Can't represent a size of 262143 in Constraints") { H.maxDimensionFor(262143) }
        // 70000 falls in the 18-bit class found above, and a height of 10000 is more than can be
        // packed beside it.
        fails<IllegalArgumentException>("Can't represent a width of 70000 and height of 10000 in Constraints") { H.packConstraints(0, 70000, 0, 10000) }
        fails<IllegalArgumentException>("maxWidth(4) must be >= than minWidth(5)") { H.createConstraints(5, 4, 0, 9) }
        fails<IllegalArgumentException>("maxHeight(4) must be >= than minHeight(5)") { H.createConstraints(0, 9, 5, 4) }
        // The sign message names both minima even though only minWidth is negative here.
        fails<IllegalArgumentException>("minWidth(-1) and minHeight(0) must be >= 0") { H.createConstraints(-1, 9, 0, 9) }

        // The third argument decides which maxima become unbounded: 0 keeps both, 2 makes only the
        // width unbounded, and 10 makes both unbounded; the minima are 0 in every case.
        assertEquals(packed(Constraints(0, 100, 0, 200)), H.constraintsWithDefaults(100, 200, 0))
        assertEquals(packed(Constraints(0, inf, 0, 200)), H.constraintsWithDefaults(100, 200, 2))
        assertEquals(packed(Constraints(0, inf, 0, inf)), H.constraintsWithDefaults(100, 200, 10))

        for (c in listOf(Constraints(10, 100, 20, inf), Constraints(0, inf, 10, 50))) {
            // Shifts that are larger than a minimum, as well as maxima of Infinity, must come out
            // as Compose's Constraints.offset gives them.
            for ((h, v) in listOf(-20 to 5, 30 to -30, -200 to -60)) {
                assertEquals("$c $h,$v", packed(c.offset(h, v)), H.offsetConstraints(h, v, packed(c) as Long))
            }
        }
        val bounded = Constraints(0, 300, 100, 200)
        // The size (500, 50) comes out as (300, 100): the width is clamped down to maxWidth 300
        // and the height up to minHeight 100.
        assertEquals(intPair(300, 100), H.coerceConstraints(packed(bounded) as Long, intPair(500, 50)))
        // A size already inside the bounds is returned unchanged.
        assertEquals(intPair(10, 150), H.coerceConstraints(packed(bounded) as Long, intPair(10, 150)))
        val other = Constraints(5, 400, 150, 160)
        // Both argument orders are checked because the result is not symmetric: the first
        // argument's bounds limit the second's values, as with Compose's constrain.
        assertEquals(packed(bounded.constrain(other)), H.constrainSizes(packed(bounded) as Long, packed(other) as Long))
        assertEquals(packed(other.constrain(bounded)), H.constrainSizes(packed(other) as Long, packed(bounded) as Long))
    }

    @Test
    fun rangesAndIndexesAreCheckedAndCoerced() {
        // An index equal to the size passes checkIndexBounds, while checkIndex below rejects it.
        H.checkIndexBounds(3, 3)
        fails<IndexOutOfBoundsException>("index: 4, size: 3") { H.checkIndexBounds(4, 3) }
        fails<IndexOutOfBoundsException>("index: -1, size: 3") { H.checkIndexBounds(-1, 3) }
        H.checkIndex(2, 3)
        fails<IndexOutOfBoundsException>("index: 3, size: 3") { H.checkIndex(3, 3) }
        fails<IndexOutOfBoundsException>("index: -1, size: 3") { H.checkIndex(-1, 3) }
        val list = listOf('a', 'b', 'c')
        H.checkElementIndex(2, list)
        fails<IndexOutOfBoundsException>("Index 3 is out of bounds. The list has 3 elements.") { H.checkElementIndex(3, list) }
        fails<IndexOutOfBoundsException>("Index -1 is out of bounds. The list has 3 elements.") { H.checkElementIndex(-1, list) }

        // toIndex may equal size; when both ends are out of range the message names both, and an
        // inverted pair raises IllegalArgumentException instead of IndexOutOfBoundsException.
        H.checkRangeBounds(0, 3, 3)
        fails<IndexOutOfBoundsException>("fromIndex: -1, toIndex: 5, size: 3") { H.checkRangeBounds(-1, 5, 3) }
        fails<IndexOutOfBoundsException>("fromIndex: 0, toIndex: 4, size: 3") { H.checkRangeBounds(0, 4, 3) }
        fails<IllegalArgumentException>("fromIndex: 2 > toIndex: 1") { H.checkRangeBounds(2, 1, 3) }
        H.checkRangeIndexes(list, 0, 3)
        fails<IllegalArgumentException>("Indices are out of order. fromIndex (5) is greater than toIndex (2).") { H.checkRangeIndexes(list, 5, 2) }
        // Both -1 and 5 are out of range here, but only fromIndex is reported, so fromIndex is
        // checked before toIndex.
        fails<IndexOutOfBoundsException>("fromIndex (-1) is less than 0.") { H.checkRangeIndexes(list, -1, 5) }
        fails<IndexOutOfBoundsException>("toIndex (4) is more than than the list size (3)") { H.checkRangeIndexes(list, 0, 4) }

        // -5 rises to 1 and 9 falls to 3, and the one-value range 3..3 accepts 3.
        assertEquals(listOf(1, 3, 3, 2), listOf(H.coerceInInt(-5, 1, 3), H.coerceInInt(9, 1, 3), H.coerceInInt(3, 3, 3), H.coerceInInt(2, 1, 3)))
        assertEquals(listOf(1L, 3L, 2L), listOf(H.coerceInLong(-5, 1, 3), H.coerceInLong(9, 1, 3), H.coerceInLong(2, 1, 3)))
        assertEquals(listOf(1f, 3f, 2f), listOf(H.coerceInFloat(-5f, 1f, 3f), H.coerceInFloat(9f, 1f, 3f), H.coerceInFloat(2f, 1f, 3f)))
        assertEquals(listOf(1.0, 3.0, 2.0), listOf(H.coerceInDouble(-5.0, 1.0, 3.0), H.coerceInDouble(9.0, 1.0, 3.0), H.coerceInDouble(2.0, 1.0, 3.0)))
        // NaN comes back as NaN rather than as either bound.
        assertTrue(H.coerceInDouble(Double.NaN, 1.0, 3.0).isNaN())
        // The float and double variants print the bounds as 1.0 and 2.0, which the replacements
        // derive from the only two digits in this text; the value being coerced never appears in
        // the message.
        val empty = "Cannot coerce value to an empty range: maximum 1 is less than minimum 2."
        fails<IllegalArgumentException>(empty) { H.coerceInInt(1, 2, 1) }
        fails<IllegalArgumentException>(empty) { H.coerceInLong(1, 2, 1) }
        fails<IllegalArgumentException>(empty.replace("1", "1.0").replace("2", "2.0")) { H.coerceInFloat(1f, 2f, 1f) }
        fails<IllegalArgumentException>(empty.replace("1", "1.0").replace("2", "2.0")) { H.coerceInDouble(1.5, 2.0, 1.0) }
        assertEquals(listOf(3f, 2f), listOf(H.coerceAtMostFloat(5f, 3f), H.coerceAtMostFloat(2f, 3f)))
        assertTrue(H.coerceAtMostFloat(Float.NaN, 3f).isNaN())

        // As with Kotlin's until, an end of Int.MIN_VALUE gives an empty range instead of wrapping
        // when one is subtracted.
        assertEquals(0..2, H.until(0, 3))
        assertTrue(H.until(3, 3).isEmpty())
        assertTrue(H.until(0, Int.MIN_VALUE).isEmpty())
        // stepByTwo keeps the first element and every second one after it; a descending literal
        // such as 6..1 is empty and stays empty.
        assertEquals(listOf(1, 3, 5), H.stepByTwo(1..6).toList())
        assertTrue(H.stepByTwo(6..1).toList().isEmpty())
    }

    @Test
    fun offsetsRectsAndSizesArePackedLikeCompose() {
        // The expected Long holds the IEEE bits of 1f in the high half and those of 2f in the low
        // half.
        assertEquals(0x3F80000040000000L, H.packOffset(1f, 2f))
        assertEquals(packed(Offset(-1.5f, -2f)), H.packOffset(-1.5f, -2f))
        assertEquals(packed(IntOffset(3, -5) + IntOffset(-1, 2)), H.plusIntOffset(intPair(3, -5), intPair(-1, 2)))
        assertEquals(packed(IntOffset(3, 1) - IntOffset(1, 4)), H.minusIntOffset(intPair(3, 1), intPair(1, 4)))
        // Overflow in one half wraps within it.
        assertEquals(intPair(Int.MIN_VALUE, 0), H.plusIntOffset(intPair(Int.MAX_VALUE, -1), intPair(1, 1)))
        // Here y is Int.MIN_VALUE - 1, which wraps to Int.MAX_VALUE, while x is simply 0 - 1 = -1.
        assertEquals(intPair(-1, Int.MAX_VALUE), H.minusIntOffset(intPair(0, Int.MIN_VALUE), intPair(1, 1)))

        // An offset of (1, 2) and a size of (10, 20) give right 1 + 10 = 11 and bottom 2 + 20 =
        // 22.
        assertEquals(Rect(1f, 2f, 11f, 22f), H.rectFromOffsetSize(H.packOffset(1f, 2f), H.packOffset(10f, 20f)))
        val rect = Rect(0f, 5f, 10f, 15f)
        // The right and bottom edges count as inside, and a point just past an edge does not.
        assertTrue(H.rectContainsPoint(rect, 10f, 15f))
        assertFalse(H.rectContainsPoint(rect, 10.01f, 10f))
        assertFalse(H.rectContainsPoint(rect, 5f, 4.99f))

        // The second argument is the unit type already shifted into the high word; with 1L shl 32
        // the result equals Compose's sp value, for negative numbers too.
        assertEquals(packed(16.sp), H.packTextUnit(16f, 1L shl 32))
        assertEquals(packed((-2.5f).sp), H.packTextUnit(-2.5f, 1L shl 32))
        assertEquals(packed(16.sp), H.packIntSp(16))
        assertEquals(packed(1.5.sp), H.packDoubleSp(1.5))
        // Only the Unspecified value reports true; an Em value counts as specified.
        assertTrue(H.isUnspecified(packed(TextUnit.Unspecified) as Long))
        assertFalse(H.isUnspecified(packed(16.sp) as Long))
        assertFalse(H.isUnspecified(packed(TextUnit(2f, androidx.compose.ui.unit.TextUnitType.Em)) as Long))

        val color = Color(1f, 0f, 0f, 0.8f).value.toLong()
        // Alpha 0.8 times 0.5 gives 0.4 with the colour channels unchanged; a factor of 1 or NaN
        // leaves the colour exactly as it was.
        assertEquals(Color(1f, 0f, 0f, 0.4f).value.toLong(), H.multiplyAlpha(0.5f, color))
        assertEquals(color, H.multiplyAlpha(1f, color))
        assertEquals(color, H.multiplyAlpha(Float.NaN, color))
    }

    @Test
    fun textInputHelpersReadSelectionSurroundingTextAndKeys() {
        // The selection runs backwards from 5 to 3, yet selectedText still returns the chars at 3
        // and 4.
        val value = TextFieldValue("0123456789", TextRange(5, 3))
        assertEquals("34", H.selectedText(value).text)
        // Text after the cursor starts at the selection's high end, 5: four chars give 5678, and
        // asking for 20 stops at the end of the text.
        assertEquals("5678", H.textAfterCursor(value, 4).text)
        assertEquals("56789", H.textAfterCursor(value, 20).text)
        // Text before the cursor ends at the selection's low end, 3: asking for 4 is clamped at
        // the start to 012, and asking for 2 gives 12.
        assertEquals("012", H.textBeforeCursor(value, 4).text)
        assertEquals("12", H.textBeforeCursor(value, 2).text)

        // SDK 35: the framework stores it.
        val info = EditorInfo().apply { initialSelStart = 2; initialSelEnd = 4 }
        // At this SDK the helper's text is readable through EditorInfo's own getters, split around
        // the selection 2..4.
        H.setInitialSurroundingText(info, "hello world")
        assertEquals("ll", info.getInitialSelectedText(0).toString())
        assertEquals("he", info.getInitialTextBeforeCursor(10, 0).toString())
        assertEquals("o world", info.getInitialTextAfterCursor(10, 0).toString())

        // The storage used below API 30: a copy in the extras, under EditorInfoCompat's keys.
        val key = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_"
        val source = SpannableStringBuilder("abcdef")
        val stored = EditorInfo()
        // The text is copied into the extras, so appending to the source afterwards leaves the
        // stored value as it was.
        H.putSurroundingText(stored, source, 1, 3)
        source.append("zz")
        assertEquals("abcdef", stored.extras.getCharSequence(key + "SURROUNDING_TEXT").toString())
        assertEquals(listOf(1, 3), listOf(stored.extras.getInt(key + "SELECTION_HEAD"), stored.extras.getInt(key + "SELECTION_END")))
        // Null text removes the stored text, but the selection is still written.
        H.putSurroundingText(stored, null, 7, 8)
        assertNull(stored.extras.getCharSequence(key + "SURROUNDING_TEXT"))
        assertEquals(8, stored.extras.getInt(key + "SELECTION_END"))

        // Down 2, up 1, anything else 0, as Compose's KeyEventType.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP, KeyEvent.ACTION_MULTIPLE)) {
            val event = KeyEvent(action, KeyEvent.KEYCODE_A)
            // Each framework action must map to the value that Compose's KeyEvent.type unboxes to.
            assertEquals(packed(ComposeKeyEvent(event).type), H.keyActionType(event))
        }
        // keyEventToKeyType gives the key code of Compose's matching Key.
        assertEquals(Key.Enter.keyCode, H.keyEventToKeyType(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)))
    }

    /** The API 29 branch, reached by setting Build.VERSION.SDK_INT for the call and read back through EditorInfoCompat. */
    @Test
    fun surroundingTextIsTrimmedIntoTheExtrasBelowApi30() {
        // Runs the helper with SDK_INT at 29 and puts 35 back in finally, so a failed assert
        // cannot leave later tests on 29; nothing reaches the framework fields at 29, so the
        // framework getter returns null.
        fun below30(selStart: Int, selEnd: Int, text: CharSequence, type: Int = InputType.TYPE_CLASS_TEXT): EditorInfo {
            val info = EditorInfo().apply { initialSelStart = selStart; initialSelEnd = selEnd; inputType = type }
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
            try {
                H.setInitialSurroundingText(info, text)
                assertTrue(info.getInitialSelectedText(0) == null)
                return info
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
            }
        }
        // EditorInfoCompat chooses between the extras and the framework fields by SDK_INT, so the
        // reading also happens at 29.
        fun read(info: EditorInfo): List<String?> {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
            try {
                return listOf(EditorInfoCompat.getInitialTextBeforeCursor(info, 5000, 0), EditorInfoCompat.getInitialSelectedText(info, 0),
                    EditorInfoCompat.getInitialTextAfterCursor(info, 5000, 0)).map { it?.toString() }
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
            }
        }
        // A selection given as 4..2 is read back as 2..4.
        assertEquals(listOf("he", "ll", "o world"), read(below30(4, 2, "hello world")))
        // A password input type leaves all three parts empty.
        assertEquals(listOf(null, null, null), read(below30(2, 4, "hello world", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)))
        // A selection ending at 12, past the 11 chars of the text, leaves nothing stored.
        assertEquals(listOf(null, null, null), read(below30(2, 12, "hello world")))

        // 5000 letters cycling from a to z, long enough that the stored text gets trimmed.
        val text = StringBuilder((0 until 5000).map { 'a' + it % 26 }.joinToString(""))
        // For the selection 3000..3010, 1630 chars are kept before it, the 10 selected chars, and
        // 408 after it, 2048 in all; the 2038 beside the selection are split about four to one in
        // favour of the text before.
        val long = below30(3000, 3010, text)
        assertEquals(listOf(text.substring(1370, 3000), text.substring(3000, 3010), text.substring(3010, 3418)), read(long))
        // A selection over 1024 chars is dropped and the cursor sits at the join.
        assertEquals(listOf(text.substring(0, 1000), null, text.substring(3000, 4048)), read(below30(1000, 3000, text)))
        // Surrogate pairs cut at either trimmed edge are left out whole.
        text.setCharAt(1369, '\uD83D'); text.setCharAt(1370, '\uDE00'); text.setCharAt(3417, '\uD83D'); text.setCharAt(3418, '\uDE00')
        // The pairs at 1369/1370 and 3417/3418 straddle the kept range's ends at 1370 and 3418, so
        // the text before now starts at 1371 and the text after stops before 3417.
        assertEquals(listOf(text.substring(1371, 3000), text.substring(3000, 3010), text.substring(3010, 3417)), read(below30(3000, 3010, text)))
    }

    @Test
    fun viewOwnerTagIsFoundFromDescendants() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val parent = FrameLayout(context)
        val child = View(context).also { parent.addView(it) }
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        // Before any tag is set, no view up the chain has an owner.
        assertNull(H.findViewTreeLifecycleOwner(child))
        // The tag goes on the parent only: the child finds it by walking up, and androidx's own
        // lookup finds it too because the helper stores it under androidx's tag id.
        H.setViewOwner(parent, owner)
        assertSame(owner, H.findViewTreeLifecycleOwner(child))
        assertSame(owner, child.findViewTreeLifecycleOwner())
        assertSame(owner, parent.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner))
        // Setting null clears the tag, so the lookup from the child gives null again.
        H.setViewOwner(parent, null)
        assertNull(H.findViewTreeLifecycleOwner(child))
    }

    @Test
    fun mapFileMapsAnExistingFileAndGivesNullForAMissingOne() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val file = File(context.cacheDir, "mapped.bin").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        // The whole 5-byte file is mapped and read by absolute index, while a file that does not
        // exist yields null rather than an exception.
        val buffer = H.mapFile(context, Uri.fromFile(file))!!
        assertEquals(5, buffer.remaining())
        assertEquals(listOf<Byte>(1, 2, 3, 4, 5), (0 until 5).map { buffer.get(it) })
        assertNull(H.mapFile(context, Uri.fromFile(File(context.cacheDir, "missing.bin"))))
    }
}
