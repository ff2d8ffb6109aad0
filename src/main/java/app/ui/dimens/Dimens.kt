package app.ui.dimens

import theme.Dimens

/** Poster width and gap of the grids. */
val CardWidth = Dimens.posterWidth
val CardSpacing = Dimens.posterSpacing
