/*
 * Renders a property that has an "enum" list as one radio button per entry, and stores the clicked
 * entry as a JSON string.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.runtime.Composable

import com.zennelin.forms.compose.widgets.material.radioButtonsWidget

internal object EnumRadioButtons : @Composable (ControlScope) -> Unit {

    @Composable
    override fun invoke(uiControl: ControlScope) {
        // The radio button choices come from the element's "enum" array through EnumRadioChoices.
        radioButtonsWidget(uiControl, EnumRadioChoices)
    }
}
