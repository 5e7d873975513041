package com.zennelin.forms.compose.controls

import androidx.compose.runtime.Composable
import com.zennelin.forms.compose.widgets.material.arrayWidget

/**
 * Same array widget as ObjectArrayControl, but the prompt reads "Add to" plus the control's
 * label.
 */
internal val PrimitiveArrayControl: @Composable ControlScope.() -> Unit = {
    arrayWidget(
        this,
        "Add to ${control.label}"
    )
}
