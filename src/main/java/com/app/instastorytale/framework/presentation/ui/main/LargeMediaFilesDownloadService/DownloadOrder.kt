/*
 * Comparators that sort posts and highlight items newest first by takenAt, so a download starts at
 * the most recent item.
 */
package com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService

import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel

/** Posts are downloaded newest first. */
class ModelFilter : Comparator<lifetimevolleymodel> {
    /**
     * Comparing b to a reverses the natural order, so takenAt 200 sorts ahead of 100.
     */
    override fun compare(a: lifetimevolleymodel, b: lifetimevolleymodel) = b.takenAt.compareTo(a.takenAt)
}

/** Highlight items are downloaded newest first. */
class HighlightFilter : Comparator<highlightdiff> {
    override fun compare(a: highlightdiff, b: highlightdiff) = b.takenAt.compareTo(a.takenAt)
}
