/*
 * Picks the screen composed for a back stack entry by kind: 0 is the player screen, 1 the genre
 * list, 2 and every other value player pages that get a NavCallback back handler.
 */
package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.genre.GenreScreens
import app.media.ui.PlayerContent
import app.player.PlayerScreens
import app.media.ui.PlayerScreen
import java.net.URLDecoder
import java.net.URLEncoder

class ScreenRoutes(
	private val navController: NavController,
	private val kind: Int,
) : @Composable (NavBackStackEntry) -> Unit {
	@Composable
	override operator fun invoke(entry: NavBackStackEntry) {
		when (kind) {
			0 -> {
				// Opens the episode without a party code
				val onWatchClick: (String) -> Unit = remember(navController) {
					{
						// Encoding the empty party code gives "", so the route ends in "?party=".
						navController.navigate(
							"watch/" + URLEncoder.encode(it, "UTF-8") + "?party=" +
								URLEncoder.encode("", "UTF-8")
						)
					}
				}
				
				PlayerScreen(onWatchClick, null)
			}
			
			1 -> {
				// A missing name argument becomes an empty title rather than null.
				val nameArg = entry.arguments?.getString("name").orEmpty()
				val title = URLDecoder.decode(nameArg, "UTF-8")
				
				val onAnimeClick: (String) -> Unit = remember(navController) {
					{
						navController.navigate(
							"anime/" + URLEncoder.encode(it, "UTF-8")
						)
					}
				}
				
				GenreScreens.animeListScreen(
					title = title,
					onAnimeClick = onAnimeClick,
					null
				)
			}
			
			2 -> {
				// Kind 2 passes action 0 and the fallback branch passes action 1; remember keeps
				// one callback per controller.
				val onBack = remember(navController) {
					NavCallback(
						navController = navController,
						action = 0
					)
				}
				
				PlayerScreens.PlayerPage(onBack = onBack, null)
			}
			
			else -> {
				val onBack = remember(navController) {
					NavCallback(
						navController = navController,
						action = 1
					)
				}
				
				PlayerContent(onBack = onBack, null)
			}
		}
	}
}
