package com.zennelin.forms.compose.controls

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class ComposableSingletons_MaterialControlsKt_10_2_2_1(
    private val lineTops: MutableState<Array<Float>>
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        // Replaced with one top offset per laid-out line, so its size always equals lineCount.
        lineTops.value = Array(result.lineCount) { result.getLineTop(it) }
    }
}
