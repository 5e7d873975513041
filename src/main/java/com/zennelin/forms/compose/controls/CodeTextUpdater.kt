/*
 * Hands the code editor's edited text to the scope's updateFormState, which stores it as a JSON
 * string at the control's path.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.ui.text.AnnotatedString

internal class CodeTextUpdater(
    private val uiControl: ControlScope
) : (AnnotatedString) -> Unit {
    /**
     * Only the plain text reaches the form state, so span styles are dropped.
     */
    override fun invoke(value: AnnotatedString) {
        uiControl.updateFormState(value.text)
    }
}
