/*
 * Shows the weekly schedule from TvScheduleViewModel as a row of weekday tabs above a grid of
 * cards for the selected day. The collected state drives everything: loading or error replaces the
 * content, and once items arrive each tab shows its day's count while the grid shows the selected
 * day's items in VideoFileComparator order. The selection starts at today and is moved by an
 * effect when that day has no entries. Tapping a card passes its route to onOpenAnime.
 */
package app.tvschedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import java.util.Calendar

import kotlin.collections.listOf
import kotlin.collections.sortedWith

import app.ui.components.DialogComponents.showCaption as showHeader
import app.ui.components.DialogComponents.showLoading
import app.ui.components.DialogComponents.showMessageWithAction

import sorting.VideoFileComparator

import androidx.tv.material3.Text
import format.localizeDigits

import app.ui.modifier.screenPadding

/**
 * The position of each name is the weekday number it stands for, so it must line up with
 * TvScheduleItem.weekday and the Calendar mapping below.
 */
val weekdayNames = listOf("شنبه", "یک\u200cشنبه", "دوشنبه", "سه\u200cشنبه", "چهارشنبه", "پنج\u200cشنبه", "جمعه")

@Composable
fun TvScheduleScreen(
    onOpenAnime: (String) -> Unit,
    viewModel: TvScheduleViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()
    var selectedDay by remember {
        // Calendar.DAY_OF_WEEK: 1=Sunday ... 7=Saturday
        // app index: 0=Saturday ... 6=Friday
        val dow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Example: on a Wednesday Calendar returns WEDNESDAY and the screen opens on index 4. The
        // block runs only when the state is first remembered, so today is not re-read later; else
        // covers values outside the seven constants.
        val ap = when (dow) {
            Calendar.SATURDAY -> 0
            Calendar.SUNDAY -> 1
            Calendar.MONDAY -> 2
            Calendar.TUESDAY -> 3
            Calendar.WEDNESDAY -> 4
            Calendar.THURSDAY -> 5
            Calendar.FRIDAY -> 6
            else -> 0
        }
        mutableIntStateOf(ap)
    }

    // Reruns whenever the item list changes. With items only on weekdays 3 and 5 and today at 0,
    // the selection moves to 3; an empty list, or a selected day that has entries, leaves it as it
    // is.
    LaunchedEffect(state.items) {
        // Switch to the first day that has entries when the selected day has none
        val days = state.items.map { it.weekday }
        if (days.isNotEmpty() && selectedDay !in days) {
            selectedDay = days.min()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().screenPadding(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        showHeader("برنامه پخش هفتگی", null, currentComposer, 0)

        // Branch order matters: loading wins over error, and error over an empty list, so the
        // retry action appears only once loading has ended.
        when {
            state.loading -> showLoading(null, currentComposer, 0)
            state.error -> showMessageWithAction("دریافت برنامه ناموفق بود", "تلاش دوباره", viewModel::load, null, currentComposer, 0, 0)
            state.items.isEmpty() -> showMessageWithAction("برنامه\u200cای ثبت نشده است", null, null, null, currentComposer, 0, 0)
            else -> {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 4.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The tapped index is stored directly as the weekday to filter by; each tab
                    // carries the number of items scheduled for its day.
                    itemsIndexed(weekdayNames) { index, name ->
                        val count = state.items.count { it.weekday == index }
                        Text("$name  ${localizeDigits(count.toString())}", modifier = Modifier.clickable { selectedDay = index })
                    }
                }

                // This reads selectedDay, so tapping a tab refilters here without going back to
                // the view model.
                val filtered = state.items.filter { it.weekday == selectedDay }.sortedWith(VideoFileComparator(5))
                if (filtered.isEmpty()) {
                    showMessageWithAction("برای این روز برنامه\u200cای نیست", null, null, null, currentComposer, 0, 0)
                } else {
                    // Adaptive(360.dp) fits as many columns of at least 360dp as the width allows;
                    // for example, about 1200dp gives 3, since 4 × 360 already exceeds it.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(360.dp),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(18.dp),
                        horizontalArrangement = Arrangement.spacedBy(18.dp)
                    ) {
                        items(filtered) { item ->
                            Box(modifier = Modifier.clickable { onOpenAnime(item.route) }) {
                                ScheduleItemContent(item)
                            }
                        }
                    }
                }
            }
        }
    }
}
