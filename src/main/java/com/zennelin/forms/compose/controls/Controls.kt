package com.zennelin.forms.compose.controls

import androidx.compose.runtime.Composable
import com.zennelin.json.values.objectAt
import com.zennelin.json.values.string
import kotlinx.serialization.json.jsonObject

// Not in MaterialControls.kt: Compose would put these in ComposableSingletons$MaterialControlsKt, a name taken.
// The objects are called directly: through their function type they throw AbstractMethodError.
internal val MaterialControlsLambda1: @Composable ControlScope.() -> Unit = { StringTextField(this) }
internal val MaterialControlsLambda3: @Composable ControlScope.() -> Unit = { EnumDropdown(this) }
internal val MaterialControlsLambda4: @Composable ControlScope.() -> Unit = { OneOfDropdown(this) }
internal val MaterialControlsLambda5: @Composable ControlScope.() -> Unit = { EnumRadioButtons(this) }
internal val MaterialControlsLambda6: @Composable ControlScope.() -> Unit = { OneOfRadioButtons(this) }

/** Renders the scope through the first control that matches its element and schema; nothing when none does. */
@Composable
internal fun RenderControl(scope: ControlScope) {
    val options = scope.control.json.objectAt("options")
    val format = options.string("format")
    val schema = scope.schema
    val keys = schema.jsonObject.keys
    val control = when {
        "lang" in options -> MaterialControlsLambda2
        format == "richtext" -> MaterialControlsLambda9
        "enum" in keys && format == "radio" -> MaterialControlsLambda5
        "oneOf" in keys && format == "radio" -> MaterialControlsLambda6
        "enum" in keys -> MaterialControlsLambda3
        "oneOf" in keys -> MaterialControlsLambda4
        schema.string("type") == "array" ->
            if (schema.objectAt("items").string("type") == "object") MaterialControlsLambda7 else MaterialControlsLambda8
        schema.string("type") == "string" -> MaterialControlsLambda1
        else -> null
    }
    control?.invoke(scope)
}
