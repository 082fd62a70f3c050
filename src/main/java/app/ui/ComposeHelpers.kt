/*
 * Collects static helpers for a Compose-based Android UI. They cover packing and clamping layout
 * constraints, arithmetic on packed offsets and text units, index and range checks, and
 * input-method surrounding text, alongside composable screens that drive a Composer by hand. Every
 * composable here follows one cycle: it opens a restart group, skips when its changed bits report
 * no change, emits layout nodes between startReusableNode and endNode, and registers a restart
 * lambda from endRestartGroup. Screens build on smaller pieces: ScreenHeader, SectionLabel and
 * Card, with SectionCard wrapping Card and EntryRow using IconTile and clickableModifier. The
 * constraint helpers offsetConstraints, constrainSizes and constraintsWithDefaults all end in
 * createConstraints, which validates and then calls packConstraints and constraintBitsFor.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui

import app.R
import app.chat.ui.DeferredComposable
import app.chat.ui.SelectableItemList
import app.chat.ui.ContentSlotLambda
import app.chat.ui.CardGroupContents
import app.chat.ui.AccountTheme
import app.chat.ui.LoginCardContent
import app.chat.ui.CardLayoutContent
import app.chat.ui.ProviderButtonContent
import app.chat.ui.LoadingContent
import app.chat.ui.UserInfoCard
import app.chat.ui.ProfileLoader
import app.chat.ui.NoSessionCard
import app.chat.ui.FallbackLoginAction
import app.chat.ui.ScreenContent
import app.chat.ui.CardContentWrapper
import app.chat.ui.ContentRenderer
import app.chat.ui.TabItem
import app.chat.ui.TabPageContent

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize

import com.aevis.android.core.NativeCore

import dialog.DialogContent
import dialog.DialogDisposer
import dialog.DialogLayoutPolicy
import dialog.DialogLayoutRestarter
import androidx.compose.ui.window.DialogProperties
import dialog.DialogUpdater
import dialog.DialogWrapper
import dialog.UuidFactory

import androidx.core.view.inputmethod.EditorInfoCompat

import androidx.compose.ui.text.font.FontWeight

import geometry.Offset
import androidx.compose.ui.geometry.Rect
import geometry.Size

import app.compose.graphics.ColorValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor

import androidx.compose.ui.node.DelegatableNode

import androidx.compose.foundation.interaction.MutableInteractionSource

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import lambda.ComposableLambdas
import lambda.DialogRestarter

import material.ColorSchemes
import material.Dividers
import material.Icons
import material.Scaffolds
import app.anim.AnimText

import misc.Helpers

import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.requireLayoutCoordinates

import node.ComposeNodes
import app.compose.runtime.ComposeSupport

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.isSecondaryPressed

import resources.Painters

import androidx.compose.runtime.Applier
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableState
import runtime.SlotWriter

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll

import androidx.compose.ui.semantics.SemanticsNode

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.layout.Arrangement
import stack.BoxPolicies
import stack.ColumnPolicies
import stack.ColumnScopeInstance
import stack.RowPolicies
import app.compose.layout.RowSlots
import androidx.compose.ui.unit.Dp
import app.compose.layout.SpacerSupport

import androidx.compose.ui.text.AnnotatedString
import app.compose.layout.Sizing

import androidx.compose.ui.text.input.TextFieldValue

import androidx.compose.ui.text.style.TextAlign

import androidx.compose.ui.unit.Constraints

import androidx.compose.ui.input.key.Key

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner

import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.UUID

abstract class ComposeHelpers {

    /**
     * None of the four abstract callbacks is called from the companion, so when they fire is
     * decided by subclasses and whoever holds an instance.
     */
    abstract fun onError(error: Throwable)

    abstract fun onEvent(event: Lifecycle.Event)

    abstract fun onVisibilityChanged(visible: Boolean)

    abstract fun onLoadingChanged(loading: Boolean)

    companion object {

        // Throws NullPointerException carrying the given message when value is null, and returns
        // normally otherwise. The value is not returned, so a caller that needs a non-null type
        // still has to cast after the call.
        @JvmStatic
        fun requireNonNullWithMessage(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Index equal to size is accepted, which fits insertion positions. With size 3, indexes 0
        // through 3 pass, while -1 or 4 throw IndexOutOfBoundsException.
        @JvmStatic
        fun checkIndexBounds(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        // Bounds are tested before order. So (-1, 2, 5) throws IndexOutOfBoundsException, while
        // (4, 2, 5) passes the bounds test and then throws IllegalArgumentException. An empty
        // range such as (2, 2, 5) passes both checks.
        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // Only the upper bound is applied. A NaN value compares false against the maximum and
        // comes back unchanged.
        @JvmStatic
        fun coerceAtMostFloat(value: Float, maximumValue: Float): Float {
            return if (value > maximumValue) maximumValue else value
        }

        // The four coerceIn variants share one rule: a range whose minimum exceeds its maximum
        // throws before the value is examined. A minimum equal to the maximum is allowed and
        // returns that bound. Example: coerceInDouble(7.5, 0.0, 5.0) returns 5.0.
        @JvmStatic
        fun coerceInDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }
        }

        // A NaN value fails both comparisons, so it is returned as NaN rather than clamped into
        // the range.
        @JvmStatic
        fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }
        }

        // The constraint helpers use this with Int.MAX_VALUE as the maximum of an unbounded side,
        // so clamping to such a side leaves any large value as it is.
        @JvmStatic
        fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }
        }

        @JvmStatic
        fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }
        }

        // Clamps a packed width/height pair into the given constraints.
        @JvmStatic
        fun coerceConstraints(constraints: Long, size: Long): Long {
            // Width is read from the high 32 bits of size and height from the low 32 bits. Each is
            // clamped to the matching minimum and maximum of the constraints and repacked through
            // Helpers.packIntSize. Example: size (500, 40) against width 0..300 and height 48..200
            // becomes (300, 48).
            return Helpers.packIntSize(
                coerceInInt((size shr 32).toInt(), Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
                coerceInInt((size and 0xffffffffL).toInt(), Constraints(constraints).minHeight, Constraints(constraints).maxHeight)
            )
        }

        @JvmStatic
        fun constrainSizes(constraints: Long, other: Long): Long {
            // Each of the four bounds in other is pulled into the range that constraints allows on
            // the same axis, so the result never leaves constraints. Example: other width 50..500
            // inside width 100..300 becomes 100..300. createConstraints then revalidates and
            // repacks the four values.
            return createConstraints(
                coerceInInt(Constraints(other).minWidth, Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
                coerceInInt(Constraints(other).maxWidth, Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
                coerceInInt(Constraints(other).minHeight, Constraints(constraints).minHeight, Constraints(constraints).maxHeight),
                coerceInInt(Constraints(other).maxHeight, Constraints(constraints).minHeight, Constraints(constraints).maxHeight)
            )
        }

        // Clamps one height into the packed min/max height; coerceWidth below does the same for
        // widths.
        @JvmStatic
        fun coerceHeight(constraints: Long, height: Int): Int {
            return coerceInInt(height, Constraints(constraints).minHeight, Constraints(constraints).maxHeight)
        }

        @JvmStatic
        fun coerceWidth(constraints: Long, width: Int): Int {
            return coerceInInt(width, Constraints(constraints).minWidth, Constraints(constraints).maxWidth)
        }

        @JvmStatic
        fun rectContainsPoint(rect: Rect, x: Float, y: Float): Boolean {
            // All four edges are inclusive, so a point lying exactly on the right or bottom edge
            // counts as inside. A NaN coordinate fails the range test and gives false.
            return x in rect.left..rect.right && y in rect.top..rect.bottom
        }

        // Packs min/max width and height into one long; the bit split depends on the width's size class.
        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Example: width 0..100 and height 0..200 give 100 and 200 here, both under 8191, so
            // 13 bits each and the 31-bit check passes. An unbounded maximum is replaced by its
            // minimum because Int.MAX_VALUE fits no bit class.
            val compactHeight = when (maxHeight) {
                Int.MAX_VALUE -> minHeight
                else -> maxHeight
            }
            val hBits = constraintBitsFor(compactHeight)
            val compactWidth = when (maxWidth) {
                Int.MAX_VALUE -> minWidth
                else -> maxWidth
            }

            val wBits = constraintBitsFor(compactWidth)
            // constraintBitsFor returns 255 for any size of 262143 or more, so a side that large
            // always fails this requirement with IllegalArgumentException.
            require(hBits + wBits <= 31) {
                "Can't represent a width of $compactWidth and height of $compactHeight in Constraints"
            }

            // Maxima are stored plus one. Int.MAX_VALUE plus one overflows to a negative number
            // and is clamped to 0, so a stored 0 marks an unbounded side. A bounded maximum of 100
            // is stored as 101.
            val widthOffset = (maxWidth + 1).coerceAtLeast(0)
            val heightOffset = (maxHeight + 1).coerceAtLeast(0)
            // Only the width's bit count picks the class: 13 bits gives 0, 15 gives 1, 16 gives 2
            // and 18 gives 3.
            val widthClass = when (wBits) {
                13 -> 0
                15 -> 1
                16 -> 2
                18 -> 3
                else -> 0
            }
            // Traced per class: class 0 gives 0, class 1 gives 2, class 2 gives 3 and class 3
            // gives 5. The height fields therefore shift further left as the width claims more
            // bits.
            val heightStart = ((widthClass and 2) shr 1) * 3 + ((widthClass and 1) shl 1)

            // The class sits in the lowest two bits, minWidth starts at bit 2, and maxWidth plus
            // one starts at bit 33. The height fields go at heightStart plus 15 and plus 46. For
            // the earlier example the result is 101 shl 33 or 201 shl 46, with every other part
            // zero.
            return (widthOffset.toLong() shl 33) or
                    (widthClass.toLong() or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl (heightStart + 15)) or
                    (heightOffset.toLong() shl (heightStart + 46))
        }

        // These three are plain primitive equality checks; areIntsEqual and intsEqual behave
        // identically.
        @JvmStatic
        fun areIntsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun longsEqual(a: Long, b: Long): Boolean {
            return a == b
        }

        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun joinToStringCompat(list: List<*>, separator: String): String {
            // A separator goes before every element after the first, so an empty list gives an
            // empty string and one element gives no separator. A null element goes through
            // StringBuilder's CharSequence overload, which appends the text null. Example: [a,
            // null, 3] joined with ", " gives "a, null, 3".
            val sb = StringBuilder()
            var count = 0
            for (element in list) {
                if (++count > 1) {
                    sb.append(separator)
                }
                if (element == null || element is CharSequence) {
                    sb.append(element as CharSequence?)
                } else if (element is Char) {
                    sb.append(element)
                } else {
                    sb.append(element.toString())
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun findViewTreeLifecycleOwner(view: View): LifecycleOwner? {
            // Delegates to the androidx extension. It looks for an owner stored on this view or on
            // one of its ancestors and returns null when none has one.
            return view.findViewTreeLifecycleOwner()
        }

        @JvmStatic
        fun keyEventToKeyType(keyEvent: KeyEvent): Long {
            // Wraps the Android key code in Compose's Key and returns its Long keyCode, so the
            // result can be compared with Compose key values.
            return Key(keyEvent.keyCode).keyCode
        }

        @JvmStatic
        fun selectedText(text: TextFieldValue): AnnotatedString {
            // Uses selection.min and selection.max, so a backward selection yields the same text
            // as the forward one. A collapsed cursor yields an empty string.
            val annotated = text.annotatedString
            val selection = text.selection
            return annotated.subSequence(selection.min, selection.max)
        }

        // Both sp helpers OR the constant 4294967296, which is 1 shl 32, over the float bits, so
        // isUnspecified returns false for every value they produce. packDoubleSp narrows the
        // double to Float first, so precision beyond Float is lost.
        @JvmStatic
        fun packDoubleSp(value: Double): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packIntSp(value: Int): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun textAfterCursor(text: TextFieldValue, length: Int): AnnotatedString {
            // Takes up to length characters starting at the selection end, capped at the text
            // length. Example: with a 10-character text and selection 4..6, length 3 gives
            // characters 6 until 9, and length 10 gives 6 until 10.
            val annotated = text.annotatedString
            val selection = text.selection
            return annotated.subSequence(
                selection.max,
                minOf(selection.max + length, text.annotatedString.text.length)
            )
        }

        @JvmStatic
        fun textBeforeCursor(text: TextFieldValue, length: Int): AnnotatedString {
            // Takes up to length characters ending at the selection start, floored at index 0.
            // With selection 4..6, length 3 gives characters 1 until 4, and length 10 gives 0
            // until 4.
            val annotated = text.annotatedString
            val selection = text.selection
            return annotated.subSequence(maxOf(0, selection.min - length), selection.min)
        }

        @JvmStatic
        fun keyActionType(keyEvent: KeyEvent): Int {
            // ACTION_DOWN maps to 2 and ACTION_UP to 1. Any other action, ACTION_MULTIPLE
            // included, maps to 0.
            return when (keyEvent.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        @JvmStatic
        fun SectionCard(content: ComposableLambda, composer: Composer, changed: Int) {
            // The low three bits of changed describe content. When the bits under mask 6 are
            // empty, the composer is asked, and the result is 4 if the instance changed or 2 if
            // not. The body is skipped only when those bits read exactly 2 with the force bit 1
            // clear, and the composer allows skipping.
            composer.startRestartGroup(1174944684)
            if (((if ((changed and 6) == 0) (if (composer.changedInstance(content)) 4 else 2) or changed else changed) and 3) == 2
                && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // The content lambda is wrapped in CardContentWrapper and remembered under a fixed
                // key, so the same wrapper instance reaches Card on every recomposition. The Card
                // is padded by AccountTheme.SmallIconSize.
                Card(
                    Sizing.padding(Modifier, AccountTheme.SmallIconSize, 0.0f, 2),
                    ComposableLambdas.remember(1565046774, CardContentWrapper(content), composer),
                    composer, 48
                )
            }
            // endRestartGroup returns a scope only when the group can be recomposed on its own.
            // The ContentRenderer lambda registered here reruns SectionCard with the same content
            // and changed value.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ContentRenderer(changed, 0, content) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun isUnspecified(packed: Long): Boolean {
            // Checks bits 32 through 39. A packed value with all of them zero counts as
            // unspecified, so values from packTextUnit with unit 1 shl 32 never do.
            return (packed and 0xff00000000L) == 0L
        }

        @JvmStatic
        fun ChatScreen(changed: Int, composer: Composer) {
            composer.startRestartGroup(1265700000)
            // ChatScreen takes no inputs besides changed, so the whole body is skipped whenever
            // the caller passes 0 and the composer permits skipping.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val contentColor = ColorSchemes.onSurface(composer.consume(ColorSchemes.LOCAL))
                val modifier = Modifier
                val scrollState = rememberScrollState(composer)
                val scrollModifier = verticalScroll(Modifier.fillMaxSize(), scrollState)
                val top = Arrangement.Top
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(scrollModifier)
                val factory = ComposeNodes.CONSTRUCTOR
                // The applier check is computed once and reused before every nested node in this
                // function. invalidApplier is called when the composer's applier is not an
                // Applier.
                val validApplier = composer.applier is Applier
                if (!validApplier) {
                    ComposeSupport.invalidApplier()
                }
                // Every node in this file is emitted in the same order. startReusableNode comes
                // first. Then createNode runs with the constructor when inserting new content, or
                // useNode reuses the existing node. Then the measure policy, composition locals,
                // compound key hash and modifier are set. Each node stays open until its matching
                // endNode, so children emitted in between belong to it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY
                ComposeSupport.set(setMeasurePolicy, composer, columnPolicy)
                val setLocals = ComposeNodes.SET_LOCALS
                ComposeSupport.set(setLocals, composer, localMap)
                val setKeyHash = ComposeNodes.SET_KEY_HASH
                // The key hash is written only on first insertion or when it differs from the
                // remembered one, so a recomposition with an unchanged hash skips that node
                // update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeNodes.SET_MODIFIER
                ComposeSupport.set(setModifier, composer, materialized)
                // Inside the scrolling column, the screen is a header, a section label, and a
                // horizontally scrolling row whose only child is the add tile. Then come a second
                // label, a card for the no-session state and a bottom spacer.
                ScreenHeader("\u804a\u5929", "\u548c\u4f60\u7684 AI \u4f19\u4f34\u8bf4\u8bf4\u8bdd", composer, 54, 0)
                SectionLabel("\u6211\u7684 AI \u4f19\u4f34", composer, 6)
                // The row gets its own scroll state, separate from the column's, so scrolling
                // sideways does not move the screen. Its children are spaced 16dp apart by
                // Arrangement.spacedBy.
                val rowScrollState = rememberScrollState(composer)
                val horizontalScroll = Modifier.horizontalScroll(rowScrollState, true, null, false)
                val rowModifier = Sizing.FILL_WIDTH.then(horizontalScroll)
                val screenPadding = AccountTheme.SmallIconSize
                val paddedRow = Sizing.padding(rowModifier, screenPadding, 0.0f, 2)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.spacedBy(Dp(16f)), Alignment.Top, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(paddedRow)
                if (!validApplier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(setMeasurePolicy, composer, rowPolicy)
                ComposeSupport.set(setLocals, composer, rowLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeSupport.set(setModifier, composer, rowMaterialized)
                // This column centers its children horizontally and uses the bare Modifier, so it
                // is only as large as the circle and caption it holds.
                val addColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignment.CenterHorizontally, composer, 48)
                val addKeyHash = composer.compoundKeyHash
                val addLocalMap = composer.currentCompositionLocalMap
                val addMaterialized = composer.materialize(modifier)
                if (!validApplier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(setMeasurePolicy, composer, addColumnPolicy)
                ComposeSupport.set(setLocals, composer, addLocalMap)
                if (composer.inserting || composer.rememberedValue() != addKeyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(addKeyHash, composer, addKeyHash, setKeyHash)
                }
                ComposeSupport.set(setModifier, composer, addMaterialized)
                // The circle is 56dp: it is clipped to CircleShape, filled with contentColor at 4%
                // alpha, and then outlined by a 1dp border at 14% alpha in the same shape.
                // Clipping before the background keeps the fill inside the circle.
                val circleSize = Sizing.size(modifier, 56f)
                val circle = CircleShape
                val circleBackground = ColorValue.background(
                    circleSize.clip(circle),
                    ColorValue.copyAlpha(0.04f, contentColor),
                    RectangleShape
                )
                val borderColor = ColorValue.copyAlpha(0.14f, contentColor)
                val borderBrush = SolidColor(Color(borderColor.toULong()))
                val bordered = circleBackground.border(Dp(1f), borderBrush, circle)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.Center, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(bordered)
                if (!validApplier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(setMeasurePolicy, composer, boxPolicy)
                ComposeSupport.set(setLocals, composer, boxLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeSupport.set(setModifier, composer, boxMaterialized)
                // The add icon is 22dp, tinted with contentColor at 45% alpha, and centered by the
                // box's Alignment.Center policy.
                val addIcon = Painters.painterResource(R.drawable.ic_add, composer, 0)
                val iconTint = ColorValue.copyAlpha(0.45f, contentColor)
                Icons.icon(addIcon, null, Sizing.size(modifier, 22f), iconTint, composer, 432)
                // This closes the circle box. The next two endNode() calls close the "add" column
                // and then the horizontal row, in reverse order of opening; the final endNode()
                // closes the screen column.
                composer.endNode()
                // The spacer and caption are emitted after the circle box closes, so they are
                // children of the add column and the caption sits 8dp below the circle.
                SpacerSupport.spacer(composer, Sizing.height(modifier, 8f))
                val footnoteSize = AccountTheme.HintFontSize
                AnimText.Text(
                    "\u6dfb\u52a0", null, ColorValue.copyAlpha(0.42f, contentColor), footnoteSize, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058
                )
                composer.endNode()
                composer.endNode()
                SectionLabel("\u6700\u8fd1\u4f1a\u8bdd", composer, 6)
                // NoSessionCard captures contentColor. Remembering it under a fixed key gives Card
                // the same lambda instance while that color is unchanged.
                Card(
                    Sizing.padding(modifier, screenPadding, 0.0f, 2),
                    ComposableLambdas.remember(-2014391200, NoSessionCard(contentColor), composer),
                    composer, 48
                )
                SpacerSupport.spacer(composer, Sizing.height(modifier, 24f))
                composer.endNode()
            }
            // The restart lambda is ScreenContent with a second argument of 0. ContactsScreen,
            // DiscoverScreen and RowDivider pass 1, 2 and 3 to the same class.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenContent(changed, 0) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun lazyUnsafe(initializer: () -> Any?): Lazy<Any?> {
            // LazyThreadSafetyMode.NONE does no locking, so concurrent first reads from several
            // threads may run the initializer more than once. lazySynchronized below uses the
            // default synchronized mode.
            return lazy(LazyThreadSafetyMode.NONE, initializer)
        }

        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded max of Int.MAX_VALUE passes these checks. Each rule that fails throws
            // an IllegalArgumentException with the offending values.
            if (maxWidth < minWidth) {
                throw IllegalArgumentException("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
            }
            if (maxHeight < minHeight) {
                throw IllegalArgumentException("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
            }
            if (!(minWidth >= 0 && minHeight >= 0)) {
                throw IllegalArgumentException("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
            }
            // Even after these checks, packConstraints can still throw when width and height
            // together need more than 31 bits.
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        @JvmStatic
        fun lazySynchronized(initializer: () -> Any?): Lazy<Any?> {
            // In the default synchronized mode the initializer runs at most once, even under
            // concurrent first access.
            return lazy(initializer)
        }

        // Bit 2 of the mask leaves the width unbounded, bit 8 the height.
        @JvmStatic
        fun constraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long {
            // Both minimums are always 0. Example: maxWidth 320, maxHeight 480 and mask 8 give
            // width 0..320 and height 0..Int.MAX_VALUE.
            return createConstraints(
                0,
                if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
            )
        }

        @JvmStatic
        fun minusIntOffset(first: Long, second: Long): Long {
            // Each 32-bit half is treated as a signed Int. High halves subtract into the high 32
            // bits and low halves into the low 32 bits, masked so a negative result cannot spill
            // into the high half. Example: (3, 5) minus (1, 7) gives (2, -2), with -2 stored as
            // 0xFFFFFFFE in the low half. Overflow wraps as Int arithmetic.
            return (((first shr 32).toInt() - (second shr 32).toInt()).toLong() shl 32) or
                    (((first and 0xffffffffL).toInt() - (second and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun ContactsScreen(changed: Int, composer: Composer) {
            // The body uses the same scrolling column and node sequence as ChatScreen. It holds a
            // header, a SectionCard built from friendsCardsContent and a 24dp bottom spacer.
            composer.startRestartGroup(-624476709)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val scrollState = rememberScrollState(composer)
                val scrollModifier = verticalScroll(Modifier.fillMaxSize(), scrollState)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(scrollModifier)
                val factory = ComposeNodes.CONSTRUCTOR
                if (composer.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(ComposeNodes.SET_MEASURE_POLICY, composer, columnPolicy)
                ComposeSupport.set(ComposeNodes.SET_LOCALS, composer, localMap)
                val setKeyHash = ComposeNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeSupport.set(ComposeNodes.SET_MODIFIER, composer, materialized)
                ScreenHeader("\u901a\u8baf\u5f55", "\u4eba\u8bbe \u00b7 \u4e00\u8d77\u542c \u00b7 \u670b\u53cb", composer, 54, 0)
                SectionCard(CardGroupContents.friendsCardsContent, composer, 6)
                SpacerSupport.spacer(composer, Sizing.height(modifier, 24f))
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenContent(changed, 1) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun mapFile(context: Context, uri: Uri): MappedByteBuffer? {
            // Maps the whole file read-only. The descriptor and stream are closed by use when the
            // block exits, and a MappedByteBuffer stays usable after its channel closes. A null
            // descriptor or any IOException, including FileNotFoundException from
            // openFileDescriptor, gives null; other exception types propagate.
            val contentResolver = context.contentResolver
            try {
                val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return null
                descriptor.use {
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            // The raw float bits of x go in the high 32 bits and those of y in the low 32 bits. y
            // is masked so its sign extension cannot overwrite x. Raw bits keep NaN payloads
            // unchanged.
            val xBits = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        @JvmStatic
        fun multiplyAlpha(alpha: Float, color: Long): Long {
            // An alpha of 1 or more, or NaN, returns the color untouched. Otherwise the color's
            // own alpha is scaled, so alpha 0.5 on a color whose alpha is 0.8 gives 0.4.
            return if (!alpha.isNaN() && !(alpha >= 1.0f)) ColorValue.copyAlpha(ColorValue.alpha(color) * alpha, color) else color
        }

        @JvmStatic
        fun DialogHost(
            onDismissRequest: () -> Unit,
            properties: DialogProperties,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            // Three change groups are read here: onDismissRequest under mask 6, properties under
            // 0x30 and content under 0x180. The 0x93 test equals 146 only when all three report
            // unchanged (2, 16 and 128) and the force bit is clear.
            composer.startRestartGroup(-2032877254)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(properties)) 32 else 16)
            }
            val allDirty = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty
            if ((allDirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // View, density and layout direction come from composition locals. Only view and
                // density changes rebuild the wrapper below; a layout-direction change reaches the
                // dialog through the updater instead.
                val view = composer.consume(LocalView)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val compositionContext = ComposeRuntime.rememberCompositionContext(composer)
                val currentContent = ComposeRuntime.rememberUpdatedState(content, composer)
                // The dialog id comes from rememberSaveable with UuidFactory, so a recomposition
                // reuses the same UUID instead of generating a new one.
                val dialogId = Helpers.rememberSaveable(arrayOfNulls<Any>(0), null, UuidFactory.INSTANCE, composer, 3072, 6) as UUID
                val invalid = composer.changed(view) or composer.changed(density)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                // A new DialogWrapper is built on first composition or when view or density
                // changes. Its layout gets the parent composition context and a content lambda
                // reading currentContent. Because that state comes from rememberUpdatedState, a
                // new content lambda reaches the dialog without a new wrapper.
                if (invalid || remembered === empty) {
                    val wrapper = DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId)
                    remembered = wrapper
                    val dialogContent = DialogContent(currentContent, 1)
                    val contentLambda = composableLambdaInstance(488261145, true, dialogContent)
                    val layout = wrapper.dialogLayout
                    layout.setParentCompositionContext(compositionContext)
                    layout.content.value = contentLambda
                    layout.shouldCreateCompositionOnAttachedToWindow = true
                    if (layout.parentContext == null && !layout.isAttachedToWindow) {
                        throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
                    }
                    layout.createComposition()
                    composer.updateRememberedValue(remembered)
                }
                val dialogWrapper = remembered as DialogWrapper
                // The disposer is remembered per wrapper instance, so a new wrapper gets a new
                // DialogDisposer. It is handed to ComposeRuntime.disposableEffect with the wrapper
                // as the key.
                val wrapperChanged = composer.changedInstance(dialogWrapper)
                var disposer = composer.rememberedValue()
                if (wrapperChanged || disposer === empty) {
                    disposer = DialogDisposer(dialogWrapper, 0)
                    composer.updateRememberedValue(disposer)
                }
                ComposeRuntime.disposableEffect(dialogWrapper, disposer as Function1<*, *>, composer)
                // The updater is rebuilt when the wrapper instance changes, when onDismissRequest
                // reports changed (bits 0xe equal 4), when properties report changed (bits 0x70
                // equal 32), or when the layout direction changes. It is then passed to
                // ComposeRuntime.sideEffect.
                val updateInvalid = composer.changedInstance(dialogWrapper) or ((allDirty and 0xe) == 4) or
                        ((allDirty and 0x70) == 32) or composer.changed(layoutDirection)
                var updater = composer.rememberedValue()
                if (updateInvalid || updater === empty) {
                    updater = DialogUpdater(dialogWrapper, onDismissRequest, properties, layoutDirection, 0)
                    composer.updateRememberedValue(updater)
                }
                ComposeRuntime.sideEffect(updater as Function0<*>, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // DialogRestarter reruns DialogHost with the same three arguments and changed
                // value.
                scope.updateScope(DialogRestarter(onDismissRequest, properties, content, changed, 1))
            }
        }

        @JvmStatic
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            // Example: width 10..100 with horizontal -20 becomes 0..80. A maximum of Int.MAX_VALUE
            // stays unbounded whatever the offset. Clamping negative results to 0 on every side
            // keeps createConstraints from rejecting a negative minimum.
            var minWidth = Constraints(constraints).minWidth + horizontal
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = Constraints(constraints).maxWidth
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = Constraints(constraints).minHeight + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var maxHeight = Constraints(constraints).maxHeight
            if (maxHeight != Int.MAX_VALUE) {
                val offsetHeight = maxHeight + vertical
                maxHeight = if (offsetHeight >= 0) offsetHeight else 0
            }
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        @JvmStatic
        fun DiscoverScreen(changed: Int, composer: Composer) {
            // The body uses the same scrolling column and node sequence as ChatScreen. It holds a
            // header, a card of entries, a section label, a SectionCard built from
            // notesCardsContent and a bottom spacer.
            composer.startRestartGroup(-1018035215)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext)
                val contentColor = ColorSchemes.onSurface(composer.consume(ColorSchemes.LOCAL))
                // Each entry pairs a fixed title, a drawable id and a ColorValue built from a
                // constant color. The list is not remembered, so it is rebuilt on every run of
                // this body before LoginCardContent captures it with the context and contentColor.
                val entries = listOf(
                    Triple("\u4eba\u8bbe\u5e7f\u573a", R.drawable.ic_persona, ColorValue(Color(4292891013L).value.toLong())),
                    Triple("\u8868\u60c5\u5305", R.drawable.ic_sticker, ColorValue(Color(4293626926L).value.toLong())),
                    Triple("\u4e00\u8d77\u542c", R.drawable.ic_headphones, ColorValue(Color(4280394644L).value.toLong())),
                    Triple("\u521b\u4f5c\u8005\u4e2d\u5fc3", R.drawable.ic_creator, ColorValue(Color(4288383728L).value.toLong())),
                    Triple("\u6a21\u578b\u72b6\u6001", R.drawable.ic_bell, ColorValue(Color(4285507816L).value.toLong())),
                    Triple("\u5185\u7f6e\u6d4f\u89c8\u5668", R.drawable.ic_globe, ColorValue(Color(4284915251L).value.toLong()))
                )
                val modifier = Modifier
                val scrollState = rememberScrollState(composer)
                val scrollModifier = verticalScroll(Modifier.fillMaxSize(), scrollState)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(scrollModifier)
                val factory = ComposeNodes.CONSTRUCTOR
                if (composer.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(ComposeNodes.SET_MEASURE_POLICY, composer, columnPolicy)
                ComposeSupport.set(ComposeNodes.SET_LOCALS, composer, localMap)
                val setKeyHash = ComposeNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeSupport.set(ComposeNodes.SET_MODIFIER, composer, materialized)
                ScreenHeader("\u53d1\u73b0", "\u5e7f\u573a \u00b7 \u8868\u60c5 \u00b7 \u521b\u4f5c\u8005", composer, 54, 0)
                Card(
                    Sizing.padding(modifier, AccountTheme.SmallIconSize, 0.0f, 2),
                    ComposableLambdas.remember(2015751089, LoginCardContent(entries, context, contentColor), composer),
                    composer, 48
                )
                SectionLabel("\u66f4\u591a", composer, 6)
                SectionCard(CardGroupContents.notesCardsContent, composer, 6)
                SpacerSupport.spacer(composer, Sizing.height(modifier, 24f))
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenContent(changed, 2) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun ScreenHeader(title: String, subtitle: String?, composer: Composer, changed: Int, defaults: Int) {
            // Title's change bits sit under mask 6 and subtitle's under 0x30. Bit 2 of defaults
            // means the caller omitted subtitle: its group is then forced to 0x30 and the text
            // becomes null below. That is why MeScreen's call with defaults 2 shows no subtitle
            // line.
            composer.startRestartGroup(1111555366)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            val subtitleDefaulted = defaults and 2
            var subtitleText: String?
            if (subtitleDefaulted != 0) {
                dirty = dirty or 0x30
                subtitleText = subtitle
            } else if ((changed and 0x30) == 0) {
                subtitleText = subtitle
                dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
            } else {
                subtitleText = subtitle
            }
            // Skipping needs title and subtitle both reporting unchanged (2 plus 16 equals 18)
            // with the force bit clear.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (subtitleDefaulted != 0) {
                    subtitleText = null
                }
                val modifier = Modifier
                val screenPadding = AccountTheme.SmallIconSize
                val padded = Sizing.padding(modifier, screenPadding, 14f, screenPadding, 6f)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(padded)
                val factory = ComposeNodes.CONSTRUCTOR
                if (composer.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(ComposeNodes.SET_MEASURE_POLICY, composer, columnPolicy)
                ComposeSupport.set(ComposeNodes.SET_LOCALS, composer, localMap)
                val setKeyHash = ComposeNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeSupport.set(ComposeNodes.SET_MODIFIER, composer, materialized)
                AnimText.Text(
                    title, null, 0L, AccountTheme.TitleFontSize, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, (dirty and 0xe) or 0x30000, 0, 131030
                )
                // The optional subtitle lives in its own replace group, so adding or removing it
                // between compositions replaces only this group. When present it is a 4dp spacer
                // followed by caption text at 48% alpha.
                composer.startReplaceGroup(719756680)
                if (subtitleText != null) {
                    SpacerSupport.spacer(composer, Sizing.height(modifier, 4f))
                    val captionSize = AccountTheme.CaptionFontSize
                    AnimText.Text(
                        subtitleText, null,
                        ColorValue.copyAlpha(0.48f, ColorSchemes.onSurface(composer.consume(ColorSchemes.LOCAL))),
                        captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        (dirty shr 3) and 0xe, 0, 131058
                    )
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures subtitleText after the default was applied and
                // passes defaults unchanged, so a rerun resolves the subtitle the same way.
                scope.updateScope(ProviderButtonContent(changed, defaults, title, subtitleText) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun IconTile(iconRes: Int, tint: Long, composer: Composer, changed: Int) {
            // The tile is a box sized AccountTheme.ButtonHeight with rounded corners of
            // AccountTheme.CaptionSize, filled with tint at 12% alpha. The 21dp icon inside is
            // centered and drawn in full tint.
            composer.startRestartGroup(249914537)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(iconRes)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(tint)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val modifier = Modifier
                val tileModifier = ColorValue.background(
                    Sizing.size(modifier, AccountTheme.ButtonHeight).clip(
                        RoundedCornerShape(Dp(AccountTheme.CaptionSize))
                    ),
                    ColorValue.copyAlpha(0.12f, tint),
                    RectangleShape
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.Center, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(tileModifier)
                val factory = ComposeNodes.CONSTRUCTOR
                if (composer.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(ComposeNodes.SET_MEASURE_POLICY, composer, boxPolicy)
                ComposeSupport.set(ComposeNodes.SET_LOCALS, composer, localMap)
                val setKeyHash = ComposeNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeSupport.set(ComposeNodes.SET_MODIFIER, composer, materialized)
                // The icon resource's change bits (dirty and 0xe) go to painterResource. Tint's
                // bits move from 0x70 up to 0x1c00, the slot of Icons.icon's fourth parameter.
                Icons.icon(
                    Painters.painterResource(iconRes, composer, dirty and 0xe), null,
                    Sizing.size(modifier, 21f), tint, composer,
                    ((dirty shl 6) and 0x1c00) or 0x1b0
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LoadingContent(iconRes, changed, tint) as (Composer, Int) -> Unit)
            }
        }

        // Combines the float bits of the value with the unit type held in the upper bits.
        @JvmStatic
        fun packTextUnit(value: Float, unitType: Long): Long {
            // The float bits are masked to 32 bits, so a negative value's sign extension cannot
            // overwrite the unit bits above them.
            return unitType or (value.toBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun MeScreen(onSignOut: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-885833466)
            // The same skip rule as SectionCard applies here, with onSignOut as the only tracked
            // parameter.
            if (((if ((changed and 6) == 0) (if (composer.changedInstance(onSignOut)) 4 else 2) or changed else changed) and 3) == 2
                && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // profileState is remembered once and starts as null. ProfileLoader is built once
                // with that state and started by launchedEffect keyed on Unit, so recomposition
                // does not restart it. The first UserInfoCard below captures the same state
                // holder.
                composer.startReplaceGroup(-85280536)
                var stateHolder = composer.rememberedValue()
                val empty = Composer.Empty
                if (stateHolder === empty) {
                    stateHolder = mutableStateOf(null, structuralEqualityPolicy())
                    composer.updateRememberedValue(stateHolder)
                }
                val profileState = stateHolder as MutableState<Any?>
                composer.endReplaceGroup()
                val effectKey = Unit
                composer.startReplaceGroup(-85278424)
                var effect = composer.rememberedValue()
                if (effect === empty) {
                    effect = ProfileLoader(profileState, null)
                    composer.updateRememberedValue(effect)
                }
                val loader = effect as Function2<*, *, *>
                composer.endReplaceGroup()
                ComposeRuntime.launchedEffect(loader, composer, effectKey)
                val contentColor = ColorSchemes.onSurface(composer.consume(ColorSchemes.LOCAL))
                val modifier = Modifier
                val scrollState = rememberScrollState(composer)
                val scrollModifier = verticalScroll(Modifier.fillMaxSize(), scrollState)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(scrollModifier)
                val factory = ComposeNodes.CONSTRUCTOR
                if (composer.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(ComposeNodes.SET_MEASURE_POLICY, composer, columnPolicy)
                ComposeSupport.set(ComposeNodes.SET_LOCALS, composer, localMap)
                val setKeyHash = ComposeNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeSupport.set(ComposeNodes.SET_MODIFIER, composer, materialized)
                // Defaults bit 2 tells ScreenHeader to drop the subtitle, so this header shows
                // only the title.
                ScreenHeader("\u6211", null, composer, 6, 2)
                val screenPadding = AccountTheme.SmallIconSize
                Card(
                    Sizing.padding(modifier, screenPadding, 0.0f, 2),
                    ComposableLambdas.remember(-354860730, UserInfoCard(contentColor, profileState), composer),
                    composer, 48
                )
                val gap = 14f
                SpacerSupport.spacer(composer, Sizing.height(modifier, gap))
                SectionCard(CardGroupContents.accountCardsContent, composer, 6)
                SpacerSupport.spacer(composer, Sizing.height(modifier, gap))
                // This card is built from a different UserInfoCard constructor, taking onSignOut
                // and contentColor. Its separate remember key keeps it apart from the first card's
                // lambda.
                Card(
                    Sizing.padding(modifier, screenPadding, 0.0f, 2),
                    ComposableLambdas.remember(-124248323, UserInfoCard(onSignOut, contentColor), composer),
                    composer, 48
                )
                SpacerSupport.spacer(composer, Sizing.height(modifier, 26f))
                // runCatching turns any exception from NativeCore.version() into a failure; in
                // that case a fixed placeholder character takes the place of the version in the
                // label. Otherwise the result's string form is appended.
                val coreVersion = runCatching { NativeCore.version() }
                val versionLabel = "Nexa Android 1.1\uff087\uff09 \u00b7 core " +
                        (if (coreVersion.isFailure) "\u2014" else coreVersion.getOrNull()).toString()
                val footnoteSize = AccountTheme.HintFontSize
                val versionColor = ColorValue.copyAlpha(0.32f, contentColor)
                AnimText.Text(
                    versionLabel, Sizing.FILL_WIDTH, versionColor, footnoteSize, null, null, null,
                    0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130544
                )
                SpacerSupport.spacer(composer, Sizing.height(modifier, 18f))
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DeferredComposable(onSignOut, changed, 2) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun plusIntOffset(first: Long, second: Long): Long {
            // Adds per 32-bit half with the same masking as minusIntOffset. Example: (3, -2) plus
            // (1, 7) gives (4, 5).
            return (((first shr 32).toInt() + (second shr 32).toInt()).toLong() shl 32) or
                    (((first and 0xffffffffL).toInt() + (second and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun rectFromOffsetSize(offset: Long, size: Long): Rect {
            // Example: offset (10, 20) with size (30, 40) gives Rect(10, 20, 40, 60).
            val left = Offset.x(offset)
            val top = Offset.y(offset)
            val right = Size.width(size) + left
            val bottom = Size.height(size) + top
            return Rect(left, top, right, bottom)
        }

        // Ends open groups, moving the applier up for node groups, until the target group is reached.
        @JvmStatic
        fun closeGroupsUntil(writer: SlotWriter, applier: Applier<*>, target: Int) {
            while (true) {
                val parent = writer.parent
                // The loop stops when target lies strictly inside the current parent group,
                // meaning after parent and before currentGroupEnd, or when both parent and target
                // are 0 at the root. Otherwise each pass skips to the end of the parent group and
                // moves the applier up if that group is a node. It then ends the group, so the
                // applier's position follows the writer outward.
                if (target > parent && target < writer.currentGroupEnd || parent == 0 && target == 0) {
                    return
                }
                writer.skipToGroupEnd()
                val current = writer.parent
                if (ComposeRuntime.isNode(writer.groups, writer.groupIndexToAddress(current))) {
                    applier.up()
                }
                writer.endGroup()
            }
        }

        @JvmStatic
        fun RowDivider(changed: Int, composer: Composer) {
            // Draws a horizontal divider 0.5 thick in the theme's onSurface color at 6% alpha. It
            // is skipped whenever changed is 0 and skipping is allowed.
            composer.startRestartGroup(742653570)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Dividers.horizontalDivider(
                    Sizing.padding(Modifier, 54f, 0.0f, 0.0f, 14),
                    0.5f,
                    ColorValue.copyAlpha(0.06f, ColorSchemes.onSurface(composer.consume(ColorSchemes.LOCAL))),
                    composer, 54, 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenContent(changed, 3) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun rememberScrollState(composer: Composer): ScrollState {
            val keys = arrayOfNulls<Any>(0)
            val saver = ScrollState.Saver
            // Comparing the constant initial value 0 means the factory is only rebuilt if that
            // value changes. The state itself is restored through ScrollState.Saver.
            val invalid = composer.changed(0)
            var factory = composer.rememberedValue()
            if (invalid || factory === Composer.Empty) {
                factory = { ScrollState(0) }
                composer.updateRememberedValue(factory)
            }
            // The remembered factory is handed to Helpers.rememberSaveable with ScrollState.Saver
            // and no keys, so scroll position is meant to be saved and restored instead of
            // starting from 0 each time.
            return Helpers.rememberSaveable(keys, saver, factory as Function0<*>, composer, 0, 4) as ScrollState
        }

        @JvmStatic
        fun EntryRow(
            iconRes: Int,
            title: String,
            subtitle: String?,
            tint: Long,
            trailing: String?,
            onClick: (() -> Unit)?,
            composer: Composer,
            changed: Int
        ) {
            // The groups are iconRes under 6, title under 0x30, subtitle under 0x180 and tint
            // under 0xc00; each is filled from the composer when the caller left it empty.
            composer.startRestartGroup(-841602157)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(iconRes)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(subtitle)) 256 else 128)
            }
            // The OR with 0x36000 fills the groups of trailing and onClick. So the 0x12493 test,
            // which needs 74898, meaning all six groups unchanged with the force bit clear, turns
            // only on iconRes, title, subtitle, tint and that force bit.
            val allDirty = (if ((changed and 0xc00) == 0) dirty or (if (composer.changed(tint)) 2048 else 1024) else dirty) or 0x36000
            val trailingText: String?
            val clickAction: (() -> Unit)?
            if ((allDirty and 0x12493) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
                trailingText = trailing
                clickAction = onClick
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    trailingText = trailing
                    clickAction = onClick
                } else {
                    clickAction = null
                    trailingText = null
                }
                composer.endDefaults()
                val context = composer.consume(LocalContext)
                val modifier = Modifier
                val rowMinHeight = AccountTheme.AvatarSize
                // The row fills the width with a minimum height of AccountTheme.AvatarSize; NaN
                // leaves the maximum open.
                val sized = Sizing.heightIn(Sizing.FILL_WIDTH, rowMinHeight, Float.NaN)
                composer.startReplaceGroup(-629075770)
                val handlerInvalid = ((allDirty and 0x70000) == 131072) or composer.changedInstance(context) or
                        ((allDirty and 0x70) == 32)
                var remembered = composer.rememberedValue()
                // FallbackLoginAction captures clickAction, context and title. It is rebuilt when
                // the context instance or the title changes, and otherwise the same handler is
                // reused so clickableModifier receives a stable lambda.
                if (handlerInvalid || remembered === Composer.Empty) {
                    remembered = FallbackLoginAction(clickAction, context, title)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val clickHandler = remembered as () -> Unit
                composer.endReplaceGroup()
                // Padding is applied after the click modifier, so the padded area is part of the
                // click target. Mask 1 makes the click enabled whatever the last argument says.
                val rowModifier = Sizing.padding(
                    clickableModifier(1, clickHandler, composer, sized, false), 0.0f, 12f, 1
                )
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val factory = ComposeNodes.CONSTRUCTOR
                val validApplier = composer.applier is Applier
                if (!validApplier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY
                ComposeSupport.set(setMeasurePolicy, composer, rowPolicy)
                val setLocals = ComposeNodes.SET_LOCALS
                ComposeSupport.set(setLocals, composer, localMap)
                val setKeyHash = ComposeNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeNodes.SET_MODIFIER
                ComposeSupport.set(setModifier, composer, materialized)
                // Shifting by 6 moves subtitle's bits from 0x380 to 0xe and tint's bits from
                // 0x1c00 to 0x70. IconTile therefore gets iconRes and tint change bits in its own
                // two slots.
                val shifted = allDirty shr 6
                IconTile(iconRes, tint, composer, (allDirty and 0xe) or (shifted and 0x70))
                SpacerSupport.spacer(composer, Sizing.width(14f))
                // The column takes an equal-weight share of the row, leaving the trailing text and
                // chevron their measured width at the end.
                val weighted = RowSlots.equalWeight()
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(weighted)
                if (!validApplier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(setMeasurePolicy, composer, columnPolicy)
                ComposeSupport.set(setLocals, composer, columnLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeSupport.set(setModifier, composer, columnMaterialized)
                // Title's change bits move from 0x70 down to 0xe to match the text's first
                // parameter.
                AnimText.Text(
                    title, null, 0L, AccountTheme.BodyFontSize, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, ((allDirty shr 3) and 0xe) or 0x30000, 0, 131030
                )
                composer.startReplaceGroup(-1292172512)
                if (subtitle != null) {
                    SpacerSupport.spacer(composer, Sizing.height(modifier, 3f))
                    val labelSize = AccountTheme.LabelFontSize
                    AnimText.Text(
                        subtitle, null,
                        ColorValue.copyAlpha(0.45f, ColorSchemes.onSurface(composer.consume(ColorSchemes.LOCAL))),
                        labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        shifted and 0xe, 0, 131058
                    )
                }
                composer.endReplaceGroup()
                // This closes the title/subtitle column. The endNode() further down closes the
                // row, so the trailing text and chevron are children of the row, not the column.
                composer.endNode()
                // The trailing text and its 6dp spacer appear only when trailingText is non-null.
                // Its own replace group lets them come and go without disturbing the chevron.
                // Shifting by 12 moves the trailing group's bits from 0xe000 to 0xe.
                composer.startReplaceGroup(1137583513)
                if (trailingText != null) {
                    val captionSize = AccountTheme.CaptionFontSize
                    AnimText.Text(
                        trailingText, null,
                        ColorValue.copyAlpha(0.38f, ColorSchemes.onSurface(composer.consume(ColorSchemes.LOCAL))),
                        captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        (allDirty shr 12) and 0xe, 0, 131058
                    )
                    SpacerSupport.spacer(composer, Sizing.width(6f))
                }
                composer.endReplaceGroup()
                // The chevron is always emitted, 18dp at 22% alpha, and is the last child of the
                // row.
                val chevron = Painters.painterResource(R.drawable.ic_chevron, composer, 0)
                val chevronTint = ColorValue.copyAlpha(0.22f, ColorSchemes.onSurface(composer.consume(ColorSchemes.LOCAL)))
                Icons.icon(chevron, null, Sizing.size(modifier, 18f), chevronTint, composer, 432)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CardLayoutContent(iconRes, title, subtitle, tint, trailingText, clickAction, changed) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun setViewOwner(view: View, owner: LifecycleOwner?) {
            // Stores owner as a view tag under R.id.view_tree_lifecycle_owner; passing null stores
            // null under that key.
            view.setTag(R.id.view_tree_lifecycle_owner, owner)
        }

        @JvmStatic
        fun SectionLabel(label: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(-719062497)
            // One tracked parameter: the body is skipped when label reports unchanged with the
            // force bit clear and the composer allows skipping.
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(label)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val labelSize = AccountTheme.LabelFontSize
                val labelColor = ColorValue.copyAlpha(0.42f, ColorSchemes.onSurface(composer.consume(ColorSchemes.LOCAL)))
                // The label is SemiBold at AccountTheme.LabelFontSize, in onSurface at 42% alpha.
                AnimText.Text(
                    label,
                    Sizing.padding(
                        Modifier, AccountTheme.SmallIconSize + 4, AccountTheme.IconSize, 10f, 4
                    ),
                    labelColor, labelSize, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    (dirty and 0xe) or 0x30000, 0, 131024
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ContentRenderer(changed, 1, label) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun MainTabs(onSignOut: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-569682087)
            if (((if ((changed and 6) == 0) (if (composer.changedInstance(onSignOut)) 4 else 2) or changed else changed) and 3) == 2
                && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // The four tabs are rebuilt on every run. The selected index is a MutableIntState
                // remembered once from 0 and shared by both slot lambdas, so a change written
                // through one is seen by readers in the other.
                val tabs = listOf(
                    TabItem("\u804a\u5929", R.drawable.ic_tab_chat),
                    TabItem("\u901a\u8baf\u5f55", R.drawable.ic_tab_contacts),
                    TabItem("\u53d1\u73b0", R.drawable.ic_tab_discover),
                    TabItem("\u6211", R.drawable.ic_tab_me)
                )
                composer.startReplaceGroup(1046372053)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableIntStateOf(0)
                    composer.updateRememberedValue(remembered)
                }
                val selectedTab = remembered as MutableIntState
                composer.endReplaceGroup()
                val background = ColorSchemes.background(composer.consume(ColorSchemes.LOCAL))
                Scaffolds.scaffold(
                    null, null,
                    ComposableLambdas.remember(79110686, SelectableItemList(tabs, selectedTab), composer),
                    null, null, 0, background, 0L, null,
                    ComposableLambdas.remember(-1834712344, TabPageContent(onSignOut, selectedTab), composer),
                    composer, 805306752
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DeferredComposable(onSignOut, changed, 1) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun Card(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            // Modifier's change bits sit under mask 6 and content's under 0x30. Skipping needs
            // both unchanged (2 plus 16 equals 18) with the force bit clear.
            composer.startRestartGroup(1167391052)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The chain applies the caller's modifier, full width, a clip to corners of
                // AccountTheme.TitleSize, the surface background and inner padding of
                // AccountTheme.SmallSpacing. Clipping before the background keeps the fill inside
                // the rounded shape, and the padding comes last so content sits inside the fill.
                val cardModifier = Sizing.padding(
                    ColorValue.background(
                        modifier.then(Sizing.FILL_WIDTH).clip(
                            RoundedCornerShape(Dp(AccountTheme.TitleSize))
                        ),
                        ColorSchemes.surface(composer.consume(ColorSchemes.LOCAL)),
                        RectangleShape
                    ),
                    AccountTheme.SmallSpacing
                )
                // Content's bits move from 0x70 to 0x1c00 here and back to 0x70 at the call, so
                // they land in content's second slot. The ColumnScope receiver gets 6 in the first
                // slot.
                val contentChanged = (dirty shl 6) and 0x1c00
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(cardModifier)
                val factory = ComposeNodes.CONSTRUCTOR
                if (composer.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(ComposeNodes.SET_MEASURE_POLICY, composer, columnPolicy)
                ComposeSupport.set(ComposeNodes.SET_LOCALS, composer, localMap)
                val setKeyHash = ComposeNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeSupport.set(ComposeNodes.SET_MODIFIER, composer, materialized)
                // The content runs inside the column node opened above, so its children are laid
                // out by the column policy. endNode() must follow it to close that node.
                content.invoke(ColumnScopeInstance.INSTANCE, composer, ((contentChanged shr 6) and 0x70) or 6)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ContentSlotLambda(modifier, content, changed) as (Composer, Int) -> Unit)
            }
        }

        // Below API 30 the surrounding text is trimmed to at most 2048 chars around the selection
        // and stored in the extras; password-like input types get no text.
        @JvmStatic
        fun setInitialSurroundingText(info: EditorInfo, sequence: CharSequence) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= Build.VERSION_CODES.R) {
                EditorInfoCompat.setInitialSurroundingText(info, sequence)
            } else {
                // After these lines selectionStart holds the smaller and selectionEnd the larger
                // of initialSelStart and initialSelEnd, so a backward selection is handled.
                var selectionEnd = info.initialSelStart
                val initialSelEnd = info.initialSelEnd
                val selectionStart = if (selectionEnd > initialSelEnd) initialSelEnd else selectionEnd
                if (selectionEnd <= initialSelEnd) {
                    selectionEnd = initialSelEnd
                }
                val length = sequence.length
                // A negative start, such as the -1 that EditorInfo holds by default, or an end
                // past the text stores null text with head and end 0.
                if (selectionStart >= 0 && selectionEnd <= length) {
                    val variation = info.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
                    if (variation != (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) &&
                        variation != (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) &&
                        variation != (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                    ) {
                        if (length <= 2048) {
                            putSurroundingText(info, sequence, selectionStart, selectionEnd)
                        } else {
                            // Example: 5000 characters with selection 3000..3010 gives a kept
                            // selection of 10 and a budget of 2038. The after part is min(1990,
                            // 2038 minus min(3000, 1630)) = 408, and the before part is min(3000,
                            // 1630) = 1630, starting at 1370. The text sent is 1370 until 3418
                            // with head 1630 and end 1640, 2048 characters in all.
                            val selectionLength = selectionEnd - selectionStart
                            // A selection longer than 1024 characters is dropped entirely. The
                            // text before and after it is joined, so head and end both equal
                            // beforeLength.
                            val keptSelection = if (selectionLength > 1024) 0 else selectionLength
                            val afterAvailable = sequence.length - selectionEnd
                            val budget = 2048 - keptSelection
                            var afterLength = minOf(afterAvailable, budget - minOf(selectionStart, (budget * 0.8).toInt()))
                            var beforeLength = minOf(selectionStart, budget - afterLength)
                            var beforeStart = selectionStart - beforeLength
                            // If the window would begin on the second half of a surrogate pair, or
                            // end on the first half, that character is cut so no half pair is
                            // sent.
                            if (Character.isLowSurrogate(sequence[beforeStart])) {
                                beforeStart++
                                beforeLength--
                            }
                            if (Character.isHighSurrogate(sequence[selectionEnd + afterLength - 1])) {
                                afterLength--
                            }
                            // Head and end are offsets inside the trimmed text: head is
                            // beforeLength, and end adds the kept selection length.
                            val newSelectionEnd = beforeLength + keptSelection
                            val total = newSelectionEnd + afterLength
                            putSurroundingText(
                                info,
                                if (keptSelection != selectionLength) {
                                    TextUtils.concat(
                                        sequence.subSequence(beforeStart, beforeStart + beforeLength),
                                        sequence.subSequence(selectionEnd, afterLength + selectionEnd)
                                    )
                                } else {
                                    sequence.subSequence(beforeStart, total + beforeStart)
                                },
                                beforeLength, newSelectionEnd
                            )
                        }
                    } else {
                        putSurroundingText(info, null, 0, 0)
                    }
                } else {
                    putSurroundingText(info, null, 0, 0)
                }
            }
        }

        @JvmStatic
        fun DialogLayoutHost(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            // Emits a single node measured by DialogLayoutPolicy with the caller's modifier, and
            // runs content inside it before endNode closes it. Modifier and content change groups
            // follow the same skip rule as Card.
            composer.startRestartGroup(-1177876616)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val measurePolicy = DialogLayoutPolicy.INSTANCE
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeNodes.CONSTRUCTOR
                // Traced through the shifts, only content's change bits survive: they end at 0x380
                // here, and the call below brings them back to 0xe.
                val nodeChanged = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                if (composer.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(ComposeNodes.SET_MEASURE_POLICY, composer, measurePolicy)
                ComposeSupport.set(ComposeNodes.SET_LOCALS, composer, localMap)
                val setKeyHash = ComposeNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compose.runtime.ComposeNodes.updateNode(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeSupport.set(ComposeNodes.SET_MODIFIER, composer, materialized)
                content.invoke(composer, (nodeChanged shr 6) and 0xe)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DialogLayoutRestarter(modifier, content, changed, 0))
            }
        }

        @JvmStatic
        fun putSurroundingText(info: EditorInfo, sequence: CharSequence?, selectionHead: Int, selectionEnd: Int) {
            // The bundle is created on first use. The text is copied into a SpannableStringBuilder
            // and stored, together with the head and end, under key strings named after
            // EditorInfoCompat's; null text stores null under the text key.
            if (info.extras == null) {
                info.extras = Bundle()
            }
            val builder = if (sequence != null) SpannableStringBuilder(sequence) else null
            info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        // Waits for a main-pass event whose changes are all fresh, unconsumed presses and returns the first change.
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitFirstPress(): Any? {
            // Events without the secondary button down are passed over. A change that is consumed,
            // was already pressed, or is not pressed now sends the loop back to wait, so an event
            // is accepted only when every change is a new press. The first change is then returned
            // as Any?.
            outer@ while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                if (event.buttons.isSecondaryPressed) {
                    val changes = event.changes
                    val size = changes.size
                    for (index in 0 until size) {
                        val change = changes[index]
                        if (change.isConsumed || change.previousPressed || !change.pressed) {
                            continue@outer
                        }
                    }
                    return changes[0]
                }
            }
        }

        @JvmStatic
        fun stepByTwo(range: IntRange): IntProgression {
            // Keeps the range's direction but uses a step of 2 or -2 from first. Example: 0..9
            // gives 0, 2, 4, 6, 8, and fromClosedRange sets the last element to the final one
            // reachable.
            val step = if (range.step > 0) 2 else -2
            return IntProgression.fromClosedRange(range.first, range.last, step)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, list: List<*>) {
            // Valid indexes are 0 until size, so an empty list rejects every index. Unlike
            // checkIndexBounds, an index equal to size throws.
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        @JvmStatic
        fun clickableModifier(mask: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier, enabled: Boolean): Modifier {
            // The interaction source is remembered once for this call site, so its press state
            // survives recompositions. Indication is null, so no visual press effect is drawn, and
            // the click label and role are left null.
            composer.startReplaceGroup(1599500820)
            // Bit 0 of mask forces enabled to true whatever was passed.
            val isEnabled = if ((mask and 1) != 0) true else enabled
            composer.startReplaceGroup(-1829529816)
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = MutableInteractionSource()
                composer.updateRememberedValue(remembered)
            }
            val interactions = remembered as MutableInteractionSource
            composer.endReplaceGroup()
            val result = modifier.then(
                Modifier.clickable(interactions, null, isEnabled, null, null, onClick)
            )
            composer.endReplaceGroup()
            return result
        }

        @JvmStatic
        fun checkRangeIndexes(list: List<*>, fromIndex: Int, toIndex: Int) {
            // Order is checked first, so (5, 3) throws IllegalArgumentException even when 5
            // exceeds size. Next a negative fromIndex and then a toIndex above size throw
            // IndexOutOfBoundsException. fromIndex equal to toIndex is an empty, valid range.
            val size = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        @JvmStatic
        fun throwIllegalArgument(message: String) {
            // Always throws, but the Unit return type means code after a call is still treated as
            // reachable; throwIllegalState and throwStateError behave the same with
            // IllegalStateException.
            throw IllegalArgumentException(message)
        }

        // True when the node is attached and the root position lies within its laid-out bounds.
        @JvmStatic
        fun containsPoint(node: DelegatableNode, position: Long): Boolean {
            val attached = node.node.isAttached
            var inside = false
            if (attached) {
                val coordinator = node.requireLayoutCoordinates()
                if (coordinator.isAttached) {
                    val size = Helpers.packIntSize(coordinator.size.width, coordinator.size.height)
                    // The node's origin is converted to root coordinates before comparing, and the
                    // right and bottom edges are inclusive. Example: a 30 by 40 node at root (10,
                    // 20) contains (40, 60) but not (41, 60).
                    val origin = coordinator.localToRoot(androidx.compose.ui.geometry.Offset.Zero).let { Helpers.packOffset(it.x, it.y) }
                    val left = Offset.x(origin)
                    val top = Offset.y(origin)
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Offset.x(position)
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Offset.y(position)
                        if (top <= y && y <= bottom) {
                            inside = true
                        }
                    }
                }
            }
            return inside
        }

        @JvmStatic
        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun maxDimensionFor(size: Int): Int {
            val maximum: Int
            // Sizes under 8191 give 262142, under 32767 give 65534, under 65535 give 32766, and
            // under 262143 give 8190. Anything larger throws. The thresholds are those of
            // constraintBitsFor, so a larger size leaves a smaller limit.
            if (size < 8191) {
                maximum = 262142
            } else if (size < 32767) {
                maximum = 65534
            } else if (size < 65535) {
                maximum = 32766
            } else {
                if (size >= 262143) {
                    throw IllegalArgumentException("Can't represent a size of $size in Constraints")
                }
                maximum = 8190
            }
            return maximum
        }

        @JvmStatic
        fun throwStateError(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun constraintBitsFor(size: Int): Int {
            // Sizes under 8191, 32767, 65535 and 262143 need 13, 15, 16 and 18 bits. Anything
            // larger gets 255, which makes packConstraints' 31-bit requirement fail.
            return if (size < 8191) 13 else if (size < 32767) 15 else if (size < 65535) 16 else if (size < 262143) 18 else 255
        }

        @JvmStatic
        fun until(start: Int, end: Int): IntRange {
            // end - 1 would overflow for Int.MIN_VALUE, so that end returns the empty range
            // directly. Example: until(0, 3) is 0..2, and until(5, 5) is 5..4, which is empty.
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, end - 1)
        }

        // Sums the distances between neighbouring item centers and compares the vertical total to the horizontal one.
        @JvmStatic
        fun isMostlyHorizontal(list: ArrayList<*>): Boolean {
            val size = list.size
            // Fewer than two items count as horizontal. Every item must be a SemanticsNode, or the
            // casts below throw ClassCastException.
            if (size < 2) {
                return true
            }
            val distances: List<*>
            if (list.size != 0 && list.size != 1) {
                val deltas = ArrayList<Any?>()
                distances = deltas
                var previous = list[0]
                val lastIndex = list.lastIndex
                var index = 0
                // Each step stores the absolute x and y distance between the bounds centers of an
                // item and the item before it, so n items give n - 1 deltas.
                while (index < lastIndex) {
                    index++
                    val current = list[index]
                    val currentNode = current as SemanticsNode
                    val previousNode = previous as SemanticsNode
                    val delta = Helpers.packOffset(
                        Math.abs(previousNode.boundsInRoot.center.x - currentNode.boundsInRoot.center.x),
                        Math.abs(previousNode.boundsInRoot.center.y - currentNode.boundsInRoot.center.y)
                    )
                    deltas.add(Offset(delta))
                    previous = current
                }
            } else {
                distances = emptyList<Any?>()
            }
            val total: Long
            // With exactly two items the single delta is used as is. Otherwise the deltas are
            // added left to right with Offset.plus.
            if (distances.size == 1) {
                total = (distances.first() as Offset).packedValue
            } else {
                if (distances.isEmpty()) {
                    throw UnsupportedOperationException("Empty collection can't be reduced.")
                }
                var accumulated = distances.first()
                val lastIndex = distances.lastIndex
                if (1 <= lastIndex) {
                    var index = 1
                    while (true) {
                        val next = (distances[index] as Offset).packedValue
                        val sum = Offset.plus((accumulated as Offset).packedValue, next)
                        accumulated = Offset(sum)
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                total = (accumulated as Offset).packedValue
            }
            // Example: centers (0, 0), (10, 2) and (20, 1) give deltas (10, 2) and (10, 1),
            // totalling (20, 3), so the result is true. Equal totals give false.
            val x = Offset.x(total)
            return Offset.y(total) < x
        }

        @JvmStatic
        fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier {
            // Scrolling is enabled with the default fling behavior and is not reversed.
            return modifier.verticalScroll(state, true, null, false)
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // The valid range is the same as in checkElementIndex, but the message reports index
            // and size.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }
    }
}
