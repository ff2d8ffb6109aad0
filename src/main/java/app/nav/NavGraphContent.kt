/*
 * Draws one of three pieces of UI, chosen by kind: 0 builds route-opening callbacks for the drawer
 * content, 1 draws one schedule tab, and any other value draws one options entry. The state, extra
 * and argument values are untyped and cast inside each branch, so the caller must pair each kind
 * with the matching types or a ClassCastException is thrown. Callbacks are wrapped in remember
 * with keys, so recomposition reuses them until a key changes.
 */
package app.nav

import J.G0_2
import J.J0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.drawer.NavDrawer
import app.options.OptionsUiState
import app.options.OptionsViewModel
import app.player.ui.ThunkAction
import app.tvschedule.TvScheduleSelectAction
import app.tvschedule.TvScheduleUiState
import app.tvschedule.dayLabels
import app.ui.components.NavItem
import app.util.formatCount
import java.net.URLEncoder

class NavGraphContent(
	private val state: Any,
	private val extra: Any,
	private val kind: Int,
) : @Composable (Any) -> Unit {
	@Composable
	override operator fun invoke(argument: Any) {
		when (kind) {
			0 -> {
				val navController = state as NavController
				// Each encoded title stays one path segment, e.g. "A/B" becomes "anime/A%2FB".
				val goToEntry: (String) -> Unit = remember(navController) {
					{ title: String ->
						navController.navigate(
							"anime/" + URLEncoder.encode(title, "UTF-8")
						)
					}
				}
				
				// Both parts are encoded so '?' or '&' cannot break the query, e.g. slug "sci fi",
				// name "Sci&Fi" gives "genre/sci+fi?name=Sci%26Fi".
				val onClick: (String, String) -> Unit = remember(navController) {
					{ slug: String, name: String ->
						val encodedSlug = URLEncoder.encode(slug, "UTF-8")
						val encodedName = URLEncoder.encode(name, "UTF-8")
						val route = buildString {
							append("genre/")
							append(encodedSlug)
							append("?name=")
							append(encodedName)
						}
						
						navController.navigate(route)
					}
				}
				
				// Opens an episode in a watch party with the given party code
				val navigateToContinueWatching: (String, String) -> Unit = remember(navController) {
					{ ep: String, code: String ->
						val encodedEp = URLEncoder.encode(ep, "UTF-8")
						val encodedCode = URLEncoder.encode(code, "UTF-8")
						
						val route = buildString {
							append("watch/")
							append(encodedEp)
							append("?party=")
							append(encodedCode)
						}
						
						navController.navigate(route)
					}
				}
				
				NavDrawer.NavContent(
					onAnimeClick = goToEntry,
					onGenreClick = onClick,
					onContinueWatchingClick = navigateToContinueWatching,
					onHomeClick = extra as () -> Unit
				)
			}
			
			// Here argument is the tab index, state holds the schedule UI state and extra is the
			// selected-day holder.
			1 -> {
				val index = argument as Int
				
				val uiState = (state as J0_2<*>).value as TvScheduleUiState
				
				// Tab label carries the number of items scheduled for that tab
				val tvCount = uiState.items.count { item -> item.day == index }
				// dayLabels[index] throws when the index is past the label list.
				val label = "${dayLabels[index]}  ${formatCount(tvCount.toString())}"
				
				val selectedDay = extra as G0_2
				val isSelected = index == selectedDay.e()
				// Keyed on index, so each tab keeps its own action across recompositions.
				val selectAction: () -> Unit = remember(index) {
					TvScheduleSelectAction(index, selectedDay)
				}
				
				NavItem(
					label = label,
					selected = isSelected,
					onClick = selectAction
				)
			}
			
			else -> {
				// An index outside the options list throws IndexOutOfBoundsException.
				val index = argument as Int
				
				val options = extra as J0_2<*>
				val option = (options.value as OptionsUiState).options[index]
				val label = option.label
				// Exactly the option whose id equals selectedId shows as selected; no match leaves
				// every entry unselected.
				val isSelected = (options.value as OptionsUiState).selectedId == option.id
				val viewModel = state as OptionsViewModel
				val selectAction: () -> Unit = remember(viewModel, option) {
					ThunkAction(viewModel, option, 4)
				}
				
				NavItem(
					label = label,
					selected = isSelected,
					onClick = selectAction
				)
			}
		}
	}
}
