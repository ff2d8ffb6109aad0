package app.tvschedule

import app.browse.Browse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sorting.VideoFileComparator
import top.valromex.donghova.features.anime.data.AnimeApi

@RunWith(RobolectricTestRunner::class)
class TvScheduleViewModelTest {
    @Test fun scheduleIsGroupedByDay() = Browse().use { b ->
        val vm = TvScheduleViewModel(b.di.animeApiProvider.get() as AnimeApi)
        b.await { !vm.state.value.loading }
        val items = vm.state.value.items
        // Ongoing anime only, one per entry; Saturday (0) has two, the others one each.
        assertEquals(listOf(2, 1, 1, 1, 1, 1, 1), (0..6).map { day -> items.count { it.weekday == day } })
        val saturday = items.filter { it.weekday == 0 }.sortedWith(VideoFileComparator(5))
        assertEquals(listOf("sword-of-clouds" to "18:00", "shadow-realm" to "22:00"), saturday.map { it.route to it.time })
        assertEquals(b.server.url + "images/posters/sword-of-clouds.jpg", saturday.first().poster)
    }

    @Test fun parsingSkipsEntriesWithoutAnimeOrDayAndSortsByTime() {
        val json = Json.parseToJsonElement(
            """{"data":[
              {"id":"1","slug":"late","title":"L","weekday":2,"time":"21:00","season_number":1,"episode_number":4,"is_new":true},
              {"id":"2","anime_id":"a2","title":"E","weekday":2,"time":"9:30"},
              {"id":"3","title":"no anime","weekday":2},
              {"id":"4","slug":"x","weekday":7},
              {"id":"5","slug":"untimed","weekday":2}
            ]}"""
        ) as JsonElement
        val items = parseSchedule(json)
        assertEquals(listOf("late", "a2", "untimed"), items.map { it.route })
        assertEquals(TvScheduleItem("1", "late", "L", null, "21:00", 2, 1, 4, true), items[0])
        assertEquals(listOf("a2", "late", "untimed"), items.sortedWith(VideoFileComparator(5)).map { it.route })
    }
}
