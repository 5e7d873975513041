/*
 * Wraps each control in this package as a composable lambda instance that takes a ControlScope, a
 * Composer and an Int. Each wrapper calls the same control value that RenderControl would pick, so
 * both routes render alike.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambda singletons used by the material controls.
@Suppress("UNCHECKED_CAST")
internal object MaterialControlLambdas {
    /**
     * Each entry wraps one ControlScope lambda with a fixed integer key and false as the tracked
     * flag. Keep every key distinct, because Compose uses it to identify the lambda's group. The
     * cast is unchecked, so the wrapped lambda must really take ControlScope.
     */
    internal val text: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1101369242, false, TextControl) as (ControlScope, Composer, Int) -> Unit

    /**
     * RenderControl picks the rich text control for "format": "richtext", before any enum or oneOf control.
     */
    internal val richText: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1031604664, false, RichTextControl) as (ControlScope, Composer, Int) -> Unit

    /**
     * RenderControl picks the code editor for an element with options "lang", before every other control.
     */
    internal val codeEditor: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(778946309, false, CodeEditorControl) as (ControlScope, Composer, Int) -> Unit

    /**
     * Wraps the dropdown that RenderControl picks for a schema with "enum" when the format is not
     * "radio".
     */
    internal val enumDropdown: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-421873250, false, EnumDropdownControl) as (ControlScope, Composer, Int) -> Unit

    /**
     * Wraps the dropdown that RenderControl picks for "oneOf" when the format is not "radio" and
     * the schema has no "enum".
     */
    internal val oneOfDropdown: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-61956987, false, OneOfDropdownControl) as (ControlScope, Composer, Int) -> Unit

    /**
     * Wraps the radio buttons that RenderControl picks for "enum" with format "radio".
     */
    internal val enumRadio: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(1314484340, false, EnumRadioControl) as (ControlScope, Composer, Int) -> Unit

    /**
     * Wraps the radio buttons that RenderControl picks for "oneOf" with format "radio" when the
     * schema has no "enum".
     */
    internal val oneOfRadio: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(548798228, false, OneOfRadioControl) as (ControlScope, Composer, Int) -> Unit

    /**
     * Wraps the array control for a type "array" schema whose items have type "object".
     */
    internal val objectArray: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-339686112, false, ObjectArrayControl) as (ControlScope, Composer, Int) -> Unit

    /**
     * Wraps the array control for every other "array" schema, including one with no items at all.
     */
    internal val primitiveArray: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1430685453, false, PrimitiveArrayControl) as (ControlScope, Composer, Int) -> Unit
}
