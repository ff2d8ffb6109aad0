/*
 * Loads the "mobile" home sections from the repository and returns its ApiResult unchanged.
 */
package app.home

import app.core.ApiResult
import app.sections.HomeSection

internal class FetchMobileSection(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(): ApiResult<List<HomeSection>> = viewModel.repo.fetch("mobile")
}
