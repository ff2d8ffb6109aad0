/*
 * Renders the TV home screen from HomeViewModel's state, looking the view model up from the
 * surrounding owner when none is passed. It then shows a loading view, an error view, an
 * empty-rows view or the content, in that order of priority. The content is a header drawn by
 * showAnimeDetail above a list built by RowsContent, which receives the state, the data
 * value, both open callbacks and the selectedAnime holder that the header reads. Both functions
 * end by registering a lambda that calls them again with the same arguments and changed or 1.
 */
package app.home

import J.J0_2
import J.t_2
import L1.S_2
import L1.T_2
import androidx.compose.foundation.layout.A_2
import androidx.compose.foundation.layout.D_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.s_2
import app.image.AnimeImage
import anime.model.Anime
import app.channels.ChannelInfo as TvChannel
import app.theme.AppColors
import app.theme.Dimens
import app.ui.AnimeMeta
import app.ui.components.DialogComponents.showMessageWithAction as ErrorView
import app.ui.components.DialogComponents.showLoading as LoadingView
import app.ui.TagChip
import kotlin.reflect.KFunction0

fun tvHomeScreen(onOpenAnime: (Anime) -> Unit, onOpenChannel: (TvChannel) -> Unit, viewModel: HomeViewModel?, composer: t_2, changed: Int) {
  val composer = composer.p(724648611)
  var viewModel = viewModel
  // composer.l(onOpenAnime) puts 4 or 2 into the low bits of dirty, and the rebuild check before
  // RowsContent tests for exactly 4.
  var dirty = changed or (if (composer.l(onOpenAnime)) 4 else 2)
  if ((changed and 48) == 0) {
    dirty = dirty or (if (composer.l(onOpenChannel)) 32 else 16)
  }
  dirty = dirty or 128
  // The body is skipped only when dirty masked with 147 equals 146 and composer.s() returns true.
  // Bit 128 is forced on just above, so this also needs bits 2 and 16 set and bit 1 clear.
  if (((dirty and 147) != 146) || !composer.s()) {
    composer.m0()
    val empty = J.s_2.a
    // The view model is looked up when bit 1 of changed is clear or when composer.Y() returns
    // true. The self-call at the end passes changed or 1, so on that path the captured view model
    // is kept unless composer.Y() is true.
    if (((changed and 1) == 0) || composer.Y()) {
      composer.e(1890788296)
      val localViewModelStoreOwner = t1.b_2.a(composer)
      if (localViewModelStoreOwner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
      }
      val factory = o1.l_2.i(localViewModelStoreOwner, composer)
      composer.e(1729797275)
      val extras = (if (localViewModelStoreOwner is androidx.lifecycle.k_2) localViewModelStoreOwner.e() else s1.a_2.b)
      val created = o3.k_2.k(HomeViewModel::class.java, localViewModelStoreOwner, factory, extras, composer)
      composer.R(false)
      composer.R(false)
      // Reassigning the local also changes what the lambda at the end captures, so later
      // self-calls pass this instance instead of the original null.
      viewModel = created as HomeViewModel
      dirty = dirty and 896.inv()
    } else {
      composer.w()
      dirty = dirty and 896.inv()
    }
    composer.S()
    // This throws when bit 1 of changed is set, composer.Y() returns false and no view model was
    // passed in.
    val model = viewModel!!
    val state = o.w0_2.e(model.state, composer)
    val data = app.support.rememberMemory(composer)
    composer.J(2047585996)
    var remembered = composer.g()
    // selectedAnime starts as null and is created only once. After that it is reused as long as
    // composer.g() returns it rather than the object held in empty.
    if (remembered === empty) {
      remembered = J.d_2.F(null, J.K0_2.e)
      composer.B(remembered)
    }
    val selectedAnime = remembered as J0_2<Any?>
    composer.R(false)
    // Loading wins over error, and error wins over an empty rows list. For example, a state with
    // loading and error both true shows only LoadingView.
    if ((state.value as TvHomeState).loading) {
      composer.J(2047588369)
      LoadingView(null, composer, 0)
      composer.R(false)
    } else {
      if ((state.value as TvHomeState).error) {
        composer.J(2047589513)
        composer.J(2047591403)
        val l = composer.l(model)
        var rememberedValue = composer.g()
        // The model::load reference is rebuilt only when composer.l(model) is true or nothing is
        // cached yet. Both the error view and the empty view retry through load.
        if (l || rememberedValue === empty) {
          val function = model::load
          composer.B(function)
          rememberedValue = function
        }
        val retry = rememberedValue as KFunction0<Unit>
        composer.R(false)
        ErrorView("\u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u0641\u062d\u0647\u200c\u06cc \u0627\u0635\u0644\u06cc \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f", "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", retry, null, composer, 54, 8)
        composer.R(false)
      } else {
        if ((state.value as TvHomeState).rows.isEmpty()) {
          composer.J(2047592685)
          composer.J(2047594699)
          val l = composer.l(model)
          var rememberedValue = composer.g()
          if (l || rememberedValue === empty) {
            val rememberedValue2 = model::load
            composer.B(rememberedValue2)
            rememberedValue = rememberedValue2
          }
          val reload = rememberedValue as KFunction0<Unit>
          composer.R(false)
          ErrorView("\u0641\u0639\u0644\u0627\u064b \u0645\u062d\u062a\u0648\u0627\u06cc\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0646\u06cc\u0633\u062a", "\u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u062f\u0648\u0628\u0627\u0631\u0647", reload, null, composer, 54, 8)
          composer.R(false)
        } else {
          composer.J(2047596553)
          val columnPolicy = A_2.a(androidx.compose.foundation.layout.l_2.b, V.b_2.l, composer, 0)
          val groupSize = composer.P
          val key = composer.O()
          val next = V.r_2.c(composer, e0_2.c)
          val nodeFactory = u0.k_2.b
          composer.r()
          if (composer.O) {
            composer.v(nodeFactory)
          } else {
            composer.z()
          }
          J.d_2.L(u0.k_2.e, composer, columnPolicy)
          J.d_2.L(u0.k_2.d, composer, key)
          val size = u0.k_2.f
          if (composer.O || composer.g() != groupSize) {
            b0.e_2.x(groupSize, composer, groupSize, size)
          }
          J.d_2.L(u0.k_2.c, composer, next)
          // Without a selection, the first anime found in the rows is shown in the header.
          var anime = (selectedAnime.value as Anime?)
          // Only the first item in row order with a non-null anime is used, and break@search
          // leaves both loops at once. If no item has an anime, anime stays null and
          // showAnimeDetail draws only its image and gradient.
          if (anime == null) {
            search@ for (row in (state.value as TvHomeState).rows) {
              for (item in row.items) {
                val targetAnime = item.anime
                if (targetAnime != null) {
                  anime = targetAnime
                  break@search
                }
              }
            }
          }
          showAnimeDetail(anime, composer, 0)
          val paddingValues = androidx.compose.foundation.layout.m_2.j(D_2.a(), Dimens.horizontalPadding - 14, 0f, 2)
          composer.J(-1148781194)
          // The content is rebuilt when onOpenAnime's bits read 4, when composer.H returns true
          // for state or data, or when onOpenChannel's bits read 32. A dirty value whose low bits
          // are 0b0100 is enough on its own.
          val l2 = ((dirty and 14) == 4) or (composer.H(state) or composer.H(data) or ((dirty and 112) == 32))
          var rememberedValue3 = composer.g()
          if (l2 || rememberedValue3 === empty) {
            // RowsContent receives the state holder rather than a snapshot of its value,
            // along with selectedAnime. Any value it puts into selectedAnime is what the header
            // loop above reads.
            val content = RowsContent(state, data, onOpenAnime as (String) -> Unit, selectedAnime as J0_2<Anime?>, onOpenChannel as (String) -> Unit)
            composer.B(content)
            rememberedValue3 = content
          }
          composer.R(false)
          u.d_2.a(paddingValues, null, null, null, null, null, false, (rememberedValue3 as Function1<Any?, Unit>), composer, 0, 254)
          composer.R(true)
          composer.R(false)
        }
      }
    }
  } else {
    composer.w()
  }
  val endRestartGroup = composer.T()
  if (endRestartGroup == null) {
    return
  }
  endRestartGroup.d = { nextComposer: t_2, _: Int -> tvHomeScreen(onOpenAnime, onOpenChannel, viewModel, nextComposer, changed or 1) }
}

/**
 * anime may be null. The image and gradient are drawn either way, but the column with genres,
 * title, meta and description is drawn only for a non-null anime.
 */
fun showAnimeDetail(anime: Anime?, composer: t_2, changed: Int) {
  val composer = composer.p(1167517619)
  val dirty = (if (composer.l(anime)) 4 else 2) or changed
  if (((dirty and 3) != 2) || !composer.s()) {
    val companion = V.o_2.a
    val boxModifier = o.x_2.g(e0_2.c(e0_2.b(companion, 1f), 206f), 0.45f)
    val boxPolicy = s_2.e(V.b_2.a, false)
    val groupSize = composer.P
    val key = composer.O()
    val next = V.r_2.c(composer, boxModifier)
    val nodeFactory = u0.k_2.b
    composer.r()
    if (composer.O) {
      composer.v(nodeFactory)
    } else {
      composer.z()
    }
    val setPolicy = u0.k_2.e
    J.d_2.L(setPolicy, composer, boxPolicy)
    val setLocals = u0.k_2.d
    J.d_2.L(setLocals, composer, key)
    val size = u0.k_2.f
    if (composer.O || composer.g() != groupSize) {
      b0.e_2.x(groupSize, composer, groupSize, size)
    }
    val setModifier = u0.k_2.c
    J.d_2.L(setModifier, composer, next)
    val boxScope = androidx.compose.foundation.layout.x_2.a
    // The string "hero" is passed as given.
    AnimeImage(anime, null, null, "hero")
    val brush = F0.G_2.j(14, listOf(c0.u_2(c0.p_2.c(437063450)), c0.u_2(c0.p_2.d(4060942106L))))
    s_2.a(androidx.compose.foundation.a_2.a(e0_2.c, brush), composer, 6)
    composer.J(1195086400)
    if (anime != null) {
      val aspectRatio = e0_2.b(boxScope.b(V.b_2.d), 0.62f)
      val next2 = androidx.compose.foundation.layout.m_2.l(aspectRatio, Dimens.horizontalPadding, 6f, 12f, 0f, 8)
      val columnPolicy = A_2.a(androidx.compose.foundation.layout.l_2.g(7f), V.b_2.l, composer, 6)
      val groupSize3 = composer.P
      val key2 = composer.O()
      val next3 = V.r_2.c(composer, next2)
      composer.r()
      if (composer.O) {
        composer.v(nodeFactory)
      } else {
        composer.z()
      }
      J.d_2.L(setPolicy, composer, columnPolicy)
      J.d_2.L(setLocals, composer, key2)
      if (composer.O || composer.g() != groupSize3) {
        b0.e_2.x(groupSize3, composer, groupSize3, size)
      }
      J.d_2.L(setModifier, composer, next3)
      composer.J(-1844616597)
      val genres = anime.genres
      // An empty genres list emits no row at all. Otherwise take(3) caps the chips, so five genres
      // show only the first three in list order.
      if (!genres.isEmpty()) {
        val rowPolicy = a0_2.b(androidx.compose.foundation.layout.l_2.g(8f), V.b_2.j, composer, 6)
        val groupSize4 = composer.P
        val key3 = composer.O()
        val next5 = V.r_2.c(composer, companion)
        composer.r()
        if (composer.O) {
          composer.v(nodeFactory)
        } else {
          composer.z()
        }
        J.d_2.L(setPolicy, composer, rowPolicy)
        J.d_2.L(setLocals, composer, key3)
        if (composer.O || composer.g() != groupSize4) {
          b0.e_2.x(groupSize4, composer, groupSize4, size)
        }
        J.d_2.L(setModifier, composer, next5)
        composer.J(366861650)
        val it = genres.take(3).iterator()
        while (it.hasNext()) {
          TagChip(it.next() as String)
        }
        composer.R(false)
        composer.R(true)
      }
      composer.R(false)
      val textStyle = (composer.K(T_2.a) as S_2).c
      L1.Q_2.b(anime.title, null, AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 384, 3120, 55290)
      AnimeMeta(anime.type, anime.year, anime.latestSeasonNumber, anime.status, anime.totalEpisodes, null, anime.rating)
      var o = anime.description
      // A description that is null or only whitespace, such as "   ", counts as absent, and no
      // second text is emitted.
      if (o == null || o.isBlank()) {
        o = null
      }
      composer.J(-1844599766)
      if (o != null) {
        val textStyle2 = (composer.K(T_2.a) as S_2).l
        L1.Q_2.b(o, null, AppColors.textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, textStyle2, composer, 384, 3120, 55290)
      }
      composer.R(false)
      composer.R(true)
    }
    composer.R(false)
    composer.R(true)
  } else {
    composer.w()
  }
  val endRestartGroup = composer.T()
  if (endRestartGroup == null) {
    return
  }
  endRestartGroup.d = { nextComposer: t_2, _: Int -> showAnimeDetail(anime, nextComposer, changed or 1) }
}
