/*
 * Shows a confirmation dialog for recording one program, with the program's details and two
 * adjustable padding values. ScheduleRecordingDialog keeps the start and end padding as minute
 * counters in composition state and draws one PaddingSelector for each. Each selector only
 * displays a value and reports button presses, while the dialog's callbacks change the counters in
 * 5-minute steps between 0 and 60. Confirming sends both paddings to onConfirm as milliseconds,
 * and Cancel or an outside dismissal calls onDismiss; closing the dialog is left to the caller.
 */
package com.syrora.ui.epg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrora.data.db.entity.ProgramEntity
import java.text.DateFormat

@Composable
fun ScheduleRecordingDialog(
    program: ProgramEntity,
    channelName: String,
    onConfirm: (startPaddingMs: Long, endPaddingMs: Long) -> Unit,
    onDismiss: () -> Unit
) {
    // Both counters start at 0 whenever the dialog enters composition. The guarded callbacks below
    // keep each one a multiple of 5 within 0..60: from 55, one increment gives 60 and later
    // increments do nothing, and a decrement at 0 also does nothing.
    var startPaddingMin by remember { mutableIntStateOf(0) }
    var endPaddingMin by remember { mutableIntStateOf(0) }

    // Both formatters use the default locale's SHORT time and MEDIUM date styles, and they are
    // rebuilt on each recomposition.
    val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    // The confirm button turns minutes into milliseconds, so 15 minutes becomes 15 × 60,000 =
    // 900,000 ms.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Schedule Recording") },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Program info
                Text(
                    text = program.title,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = channelName,
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Only the start gets a date, so a program running from 23:30 to 00:30 shows the
                // start day followed by the two times.
                Text(
                    text = "${dateFormat.format(program.startTime)}  " +
                        "${timeFormat.format(program.startTime)} - " +
                        timeFormat.format(program.endTime),
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Null, empty and whitespace-only descriptions are skipped, and a long description
                // is cut to three lines.
                if (!program.description.isNullOrBlank()) {
                    Text(
                        text = program.description,
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 3
                    )
                }

                // Start padding
                PaddingSelector(
                    label = "Start earlier (min)",
                    value = startPaddingMin,
                    onDecrement = { if (startPaddingMin >= 5) startPaddingMin -= 5 },
                    onIncrement = { if (startPaddingMin < 60) startPaddingMin += 5 },
                    testPrefix = "before"
                )

                // End padding
                PaddingSelector(
                    label = "End later (min)",
                    value = endPaddingMin,
                    onDecrement = { if (endPaddingMin >= 5) endPaddingMin -= 5 },
                    onIncrement = { if (endPaddingMin < 60) endPaddingMin += 5 },
                    testPrefix = "after"
                )
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onConfirm(startPaddingMin * 60_000L, endPaddingMin * 60_000L) },
                modifier = Modifier.semantics { testTag = "confirm_schedule" }
            ) { Text("Schedule") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}

/**
 * Holds no state of its own, so the caller owns the value and its bounds. The testPrefix builds
 * tags such as "before_decrement" and "after_value".
 */
@Composable
private fun PaddingSelector(
    label: String,
    value: Int,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    testPrefix: String
) {
    Column {
        Text(
            text = label,
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            // Disabled at 0, which matches the caller's at-least-5 guard while values stay
            // multiples of 5.
            FilledTonalButton(
                onClick = onDecrement,
                enabled = value > 0,
                modifier = Modifier.semantics { testTag = "${testPrefix}_decrement" }
            ) { Text("-") }
            // The weight takes up the leftover row width, so the plus button sits at the far end;
            // a value of 15 reads "15m".
            Text(
                text = "${value}m",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp).semantics { testTag = "${testPrefix}_value" }
            )
            // Disabled at 60, which matches the caller's below-60 guard so the value cannot go
            // past an hour.
            FilledTonalButton(
                onClick = onIncrement,
                enabled = value < 60,
                modifier = Modifier.semantics { testTag = "${testPrefix}_increment" }
            ) { Text("+") }
        }
    }
}
