/*
 * Holds the Material widgets that the controls draw with. Each one reads through the scope's
 * getTypedValue and writes through updateFormState, and none keeps the value itself, so a shown
 * value changes only when new data comes back down. arrayWidget calls RenderControl for its items,
 * so items render by the same rules as top-level controls.
 */
package com.zennelin.forms.compose.widgets.material

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zennelin.forms.compose.controls.ControlScope
import com.zennelin.forms.compose.controls.RenderControl
import com.zennelin.json.values.objectAt
import com.zennelin.json.values.string
import kotlinx.serialization.json.*

/** A text field showing toText of the value, storing fromText of each edit. */
@Composable
fun textFieldWidget(scope: ControlScope, default: String, toText: (JsonElement) -> String, fromText: (String) -> JsonElement) {
    // Each keystroke writes the whole new text to the form data at once.
    OutlinedTextField(
        value = scope.getTypedValue(default, toText),
        onValueChange = { scope.updateFormState(fromText(it)) },
        label = { Text(scope.control.label) },
    )
}

/** A menu of the titles of choices(schema); choosing one stores its value. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun dropdownWidget(scope: ControlScope, choices: (JsonElement) -> List<Pair<String, String>>) {
    val options = choices(scope.schema)
    // A missing or null value matches no choice, so nothing is selected.
    val current = scope.getTypedValue("") { it.jsonPrimitive.content }
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded, { expanded = it }) {
        // The field shows the title of the choice whose value equals the stored one, e.g. "l"
        // shows "Large", and it is empty when no choice matches. It is read-only, so only the menu
        // can change it.
        OutlinedTextField(
            value = options.firstOrNull { it.first == current }?.second ?: "",
            onValueChange = {},
            readOnly = true,
            label = { Text(scope.control.label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
        )
        // Picking an item closes the menu and stores the item's value as a JSON string.
        ExposedDropdownMenu(expanded, { expanded = false }) {
            options.forEach { (value, title) ->
                DropdownMenuItem({ expanded = false; scope.updateFormState(value) }) { Text(title) }
            }
        }
    }
}

/** One radio button with its title per choice of choices(schema), the stored one selected. */
@Composable
fun radioButtonsWidget(scope: ControlScope, choices: (JsonElement) -> List<Pair<String, String>>) {
    val current = scope.getTypedValue("") { it.jsonPrimitive.content }
    Text(scope.control.label, style = MaterialTheme.typography.subtitle1)
    // The whole row is selectable, so clicking the title selects the choice. RadioButton has no
    // onClick of its own and only shows the state.
    choices(scope.schema).forEach { (value, title) ->
        Row(Modifier.selectable(value == current) { scope.updateFormState(value) }, verticalAlignment = Alignment.CenterVertically) {
            RadioButton(value == current, onClick = null)
            Text(title)
        }
    }
}

/** The items' controls (one per property for objects), and a button that appends {} for objects, else null. */
@Composable
fun arrayWidget(scope: ControlScope, prompt: String) {
    // A missing "items" schema gives {}, so the items count as primitives and each one renders
    // nothing.
    val items = scope.schema.objectAt("items")
    val objects = items.string("type") == "object"
    // A stored value that is not an array makes jsonArray throw.
    val array = scope.getTypedValue(JsonArray(emptyList())) { it.jsonArray }
    Text(scope.control.label, style = MaterialTheme.typography.subtitle1)
    // Item scopes are labelled by position from 1, e.g. "Tags 1". They carry no element options,
    // so only the items' schema chooses their widget.
    array.indices.forEach { i ->
        val item = scope.child(i, items, "${scope.control.label} ${i + 1}")
        // Object items get one control per schema property, labelled with the property name and
        // scoped to the item's index followed by that name, so an edit creates the field inside
        // that item.
        if (!objects) RenderControl(item)
        else items.objectAt("properties").forEach { (name, schema) -> RenderControl(item.child(name, schema, name)) }
    }
    // Appends {} for object items so their fields can be written, and null for primitives, which
    // reads as the default until edited, e.g. an empty tags array becomes [null].
    Button({ scope.updateFormState(JsonArray(array + if (objects) JsonObject(emptyMap()) else JsonNull)) }) { Text(prompt) }
}
