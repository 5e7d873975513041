/*
 * After each text layout, records the top pixel offset of every line for the code editor's line
 * numbers. Writing the state recomposes the numbers, so they follow each new layout.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class LineTopsUpdater(
    private val lineTops: MutableState<Array<Float>>
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        // Replaced with one top offset per laid-out line, so its size always equals lineCount.
        lineTops.value = Array(result.lineCount) { result.getLineTop(it) }
    }
}
