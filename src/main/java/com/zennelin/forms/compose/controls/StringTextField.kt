/*
 * Renders a string property as a labelled outlined text field through textFieldWidget. A missing
 * or null value shows as empty text. A number that is already stored shows as its digits, but
 * after an edit it is written back as a string.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.runtime.Composable

import com.zennelin.forms.compose.widgets.material.textFieldWidget

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

internal object StringTextField : @Composable (ControlScope) -> Unit {

    @Composable
    override fun invoke(uiControl: ControlScope) {
        // Shows the value's primitive content as text and stores each edit back as a JSON string
        // primitive.
        textFieldWidget(
            uiControl,
            "",
            { it.jsonPrimitive.content },
            { JsonPrimitive(it) },
        )
    }
}
