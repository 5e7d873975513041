package com.zennelin.forms.compose.controls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambda singletons used by the material controls.
@Suppress("UNCHECKED_CAST", "ObjectPropertyName")
internal object `ComposableSingletons$MaterialControlsKt` {
    /**
     * Each entry wraps one ControlScope lambda with a fixed integer key and false as the tracked
     * flag. Keep every key distinct, because Compose uses it to identify the lambda's group. The
     * cast is unchecked, so the wrapped lambda must really take ControlScope.
     */
    internal val `lambda-1`: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1101369242, false, TextControl) as (ControlScope, Composer, Int) -> Unit

    /**
     * Entry suffixes do not follow the wrapped lambda's number. Here lambda-2 wraps
     * RichTextControl, so look up an entry by the lambda it wraps.
     */
    internal val `lambda-2`: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1031604664, false, RichTextControl) as (ControlScope, Composer, Int) -> Unit

    /**
     * The numbering wraps around here: lambda-10 through lambda-16 wrap CodeEditorControl
     * through PrimitiveArrayControl.
     */
    internal val `lambda-10`: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(778946309, false, CodeEditorControl) as (ControlScope, Composer, Int) -> Unit

    internal val `lambda-11`: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-421873250, false, EnumDropdownControl) as (ControlScope, Composer, Int) -> Unit

    internal val `lambda-12`: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-61956987, false, OneOfDropdownControl) as (ControlScope, Composer, Int) -> Unit

    internal val `lambda-13`: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(1314484340, false, EnumRadioControl) as (ControlScope, Composer, Int) -> Unit

    internal val `lambda-14`: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(548798228, false, OneOfRadioControl) as (ControlScope, Composer, Int) -> Unit

    internal val `lambda-15`: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-339686112, false, ObjectArrayControl) as (ControlScope, Composer, Int) -> Unit

    internal val `lambda-16`: (ControlScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1430685453, false, PrimitiveArrayControl) as (ControlScope, Composer, Int) -> Unit
}
