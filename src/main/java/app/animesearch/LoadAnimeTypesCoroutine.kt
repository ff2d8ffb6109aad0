package app.animesearch

// Loads the available anime types, hiding those known to have no titles.
suspend fun LoadAnimeTypesCoroutine(viewModel: TvSearchViewModel) {
    // A missing count keeps the type; only a known count of zero hides it.
    val types = viewModel.repository.fetchAnimeTypes()
        .filter { (it.animeCount ?: 1) > 0 }
        .map { AnimeType(it.key, it.label) }
    viewModel._state.value = viewModel._state.value.copy(types = types)
}
