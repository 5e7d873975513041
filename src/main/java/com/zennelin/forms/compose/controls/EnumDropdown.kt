/*
 * Renders a property that has an "enum" list as a dropdown, and stores the chosen entry as a JSON
 * string.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.runtime.Composable

import com.zennelin.forms.compose.widgets.material.dropdownWidget

internal object EnumDropdown : @Composable (ControlScope) -> Unit {

    @Composable
    override fun invoke(uiControl: ControlScope) {
        // The dropdown choices come from the element's "enum" array through EnumDropdownChoices.
        dropdownWidget(uiControl, EnumDropdownChoices)
    }
}
