package com.zennelin.forms.compose.widgets.codeeditor.theme

import androidx.compose.ui.graphics.Color
import com.zennelin.forms.compose.widgets.codeeditor.prettify.SpanKind

/** A colour for each kind of span. */
class CodeTheme(
    val colors: Map<SpanKind, Color> = mapOf(
        SpanKind.COMMENT to Color(0xFF808080),
        SpanKind.STRING to Color(0xFF067D17),
        SpanKind.NUMBER to Color(0xFF1750EB),
        SpanKind.KEYWORD to Color(0xFF0033B3),
    ),
)
