/*
 * Renders a property that has a "oneOf" list as radio buttons that show titles and store the
 * clicked entry's const.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.runtime.Composable

import com.zennelin.forms.compose.widgets.material.radioButtonsWidget

internal object OneOfRadioButtons : @Composable (ControlScope) -> Unit {

    @Composable
    override fun invoke(uiControl: ControlScope) {
        // Same radio buttons as the enum variant, but the choices come from "oneOf" entries.
        radioButtonsWidget(uiControl, OneOfRadioChoices)
    }
}
