/*
 * Renders a property that has a "oneOf" list as a dropdown that shows the entries' titles and
 * stores the chosen entry's const.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.runtime.Composable

import com.zennelin.forms.compose.widgets.material.dropdownWidget

internal object OneOfDropdown : @Composable (ControlScope) -> Unit {

    @Composable
    override fun invoke(uiControl: ControlScope) {
        // Same dropdown as the enum variant, but the choices come from "oneOf" entries.
        dropdownWidget(uiControl, OneOfDropdownChoices)
    }
}
