/*
 * Chooses the widget that renders a control. Each control value is a composable extension on
 * ControlScope, and RenderControl picks one from the element's options and the property's schema
 * in a fixed order of priority.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.runtime.Composable
import com.zennelin.json.values.objectAt
import com.zennelin.json.values.string
import kotlinx.serialization.json.jsonObject

// The objects are called directly: through their function type they throw AbstractMethodError.
internal val TextControl: @Composable ControlScope.() -> Unit = { StringTextField(this) }
internal val EnumDropdownControl: @Composable ControlScope.() -> Unit = { EnumDropdown(this) }
internal val OneOfDropdownControl: @Composable ControlScope.() -> Unit = { OneOfDropdown(this) }
internal val EnumRadioControl: @Composable ControlScope.() -> Unit = { EnumRadioButtons(this) }
internal val OneOfRadioControl: @Composable ControlScope.() -> Unit = { OneOfRadioButtons(this) }

/** Renders the scope through the first control that matches its element and schema; nothing when none does. */
@Composable
internal fun RenderControl(scope: ControlScope) {
    val options = scope.control.json.objectAt("options")
    val format = options.string("format")
    val schema = scope.schema
    // schema.jsonObject throws when the property's schema is not an object.
    val keys = schema.jsonObject.keys
    // Order matters: "lang" wins over everything, then format "richtext", then the radio formats
    // before the dropdowns. For example, an enum with format "radio" gets radio buttons, and an
    // enum without it gets a dropdown.
    val control = when {
        "lang" in options -> CodeEditorControl
        format == "richtext" -> RichTextControl
        "enum" in keys && format == "radio" -> EnumRadioControl
        "oneOf" in keys && format == "radio" -> OneOfRadioControl
        "enum" in keys -> EnumDropdownControl
        "oneOf" in keys -> OneOfDropdownControl
        // Arrays whose items are objects get one control per item field, and arrays of any other
        // item type get one control per item.
        schema.string("type") == "array" ->
            if (schema.objectAt("items").string("type") == "object") ObjectArrayControl else PrimitiveArrayControl
        schema.string("type") == "string" -> TextControl
        else -> null
    }
    // A schema with no matching case, e.g. {} or type "number", renders nothing.
    control?.invoke(scope)
}
