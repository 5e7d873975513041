package com.zennelin.forms.compose.controls

import androidx.compose.runtime.Composable
import com.zennelin.forms.compose.widgets.material.arrayWidget

/**
 * Only the prompt text differs from PrimitiveArrayControl; it reads "Add new" plus the control's
 * label.
 */
internal val ObjectArrayControl: @Composable ControlScope.() -> Unit = {
    arrayWidget(
        this,
        "Add new ${control.label}"
    )
}
