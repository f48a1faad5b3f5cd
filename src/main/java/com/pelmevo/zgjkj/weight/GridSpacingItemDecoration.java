/*
 * Computes per-item spacing offsets for a grid-style RecyclerView. On each getItemOffsets call it
 * reads column, row and span data from a GridLayoutManager or StaggeredGridLayoutManager. Header
 * positions and trailing footer positions get no offsets. With includeEdge the spacing also
 * surrounds the outer edges; otherwise it sits only between items, split so every column keeps the
 * same width. Orientation, spanCount and the first full-span position are written to fields during
 * the calls, so one instance serves one layout.
 */
package com.pelmevo.zgjkj.weight;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Sets spacing between items of a GridLayoutManager or StaggeredGridLayoutManager,
 * in either orientation.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;
    /**
     * Overwritten from the layout manager on each offset call; for a grid it counts how many items
     * of the current span size fit across.
     */
    private int spanCount;
    private int headerCount;
    /**
     * Number of trailing positions left without offsets; defaults to 1 and is changed through
     * setFooterCount.
     */
    private int footerCount = 1;
    //first position to full span
    private int firstFullSpanPosition = -1;
    //grid orientation
    private int orientation = RecyclerView.VERTICAL;

    public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int dataCount = state.getItemCount();
        int lastIndex = dataCount - 1;
        int position = parent.getChildAdapterPosition(view);

        // Skips headers and the last footerCount positions; e.g. 10 items with footerCount 1 skip
        // position 9, since 9 > 9 - 1.
        if (position < headerCount || position > lastIndex - footerCount) {
            return;
        }
        //item column
        int column;
        //item row
        int row = -1;
        //item position after the headers
        int index;
        //whether the item spans all columns
        boolean isFullSpan = false;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            int spanCount = gridLayoutManager.getSpanCount();
            int spanSize = spanSizeLookup.getSpanSize(position);

            this.orientation = gridLayoutManager.getOrientation();
            // Dividing by the span size makes wide items count as fewer columns; e.g. 4 spans with
            // span size 2 give 2 effective columns.
            this.spanCount = spanCount / spanSize;

            // The span index is scaled the same way, so with span size 2 an item at span index 2
            // is column 1.
            column = spanSizeLookup.getSpanIndex(position, spanCount) / spanSize;
            // The span group gives the row, which is always at least 0 on this path and so selects
            // the grid branches below.
            row = spanSizeLookup.getSpanGroupIndex(position, spanCount) - headerCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

            this.orientation = staggeredGridLayoutManager.getOrientation();
            column = layoutParams.getSpanIndex();
            isFullSpan = layoutParams.isFullSpan();
            this.spanCount = staggeredGridLayoutManager.getSpanCount();
        } else {
            // Other layout managers are treated as column 0 with row left at -1, which sends them
            // down the staggered-grid branches.
            column = 0;
        }
        index = position - headerCount;

        if (includeEdge) {
            if (isFullSpan) {
                outRect.left = outRect.right = 0;
            } else {
                // With edges, each column's two sides differ but neighbours always sum to spacing;
                // e.g. spacing 30 and 3 columns give left/right of 30/10, 20/20 and 10/30.
                if (orientation == RecyclerView.VERTICAL) {
                    //horizontal
                    outRect.left = spacing - column * spacing / spanCount;
                    outRect.right = (column + 1) * spacing / spanCount;
                } else {
                    //vertical
                    outRect.top = spacing - column * spacing / spanCount;
                    outRect.bottom = (column + 1) * spacing / spanCount;
                }
            }

            // Grid path: only row 0 items within the first spanCount positions get leading
            // spacing, while every item gets trailing spacing below. Rows are therefore separated
            // by exactly one spacing.
            if (row > -1) {
                //for GridLayoutManager
                if (row < 1 && index < spanCount) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            } else {
                //for StaggeredGridLayoutManager
                if (firstFullSpanPosition == -1) {
                    // Records the first full-span item among the first spanCount positions; once
                    // set, it is never reassigned, because the check only runs while it is still
                    // -1.
                    if (index < spanCount && isFullSpan) {
                        firstFullSpanPosition = index;
                    }
                }

                // Items within the first spanCount positions, and before any recorded full-span
                // item, count as the first row and get leading spacing.
                boolean hasTopSpacing = (this.firstFullSpanPosition == -1 || index < this.firstFullSpanPosition) && index < spanCount;

                if (hasTopSpacing) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            }
            // Trailing spacing on every item supplies both the gap to the next row and the outer
            // edge after the last row.
            if (orientation == RecyclerView.VERTICAL) {
                outRect.bottom = spacing;
            } else {
                outRect.right = spacing;
            }
        } else {
            if (isFullSpan) {
                outRect.left = outRect.right = 0;
            } else {
                // Without edges, neighbours' sides sum to spacing and the outer sides are 0; e.g.
                // spacing 30 and 3 columns give left/right of 0/20, 10/10 and 20/0.
                if (orientation == RecyclerView.VERTICAL) {
                    //horizontal
                    outRect.left = column * spacing / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;
                } else {
                    //vertical
                    outRect.top = column * spacing / spanCount;
                    outRect.bottom = spacing - (column + 1) * spacing / spanCount;
                }
            }
            // Grid path: every row after the first gets leading spacing, which alone separates the
            // rows.
            if (row > -1) {
                //for GridLayoutManager
                if (row >= 1) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            } else {
                //for StaggeredGridLayoutManager
                if (firstFullSpanPosition == -1) {
                    if (index < spanCount && isFullSpan) {
                        firstFullSpanPosition = index;
                    }
                }
                // Leading spacing goes to items past the first spanCount positions, to full-span
                // items other than index 0, and to every non-zero index once a full-span item has
                // been recorded.
                boolean hasTopSpacing = index >= spanCount || isFullSpan && index != 0 || (this.firstFullSpanPosition != -1 && index != 0);
                if (hasTopSpacing) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public GridSpacingItemDecoration setFooterCount(int footerCount) {
        this.footerCount = footerCount;
        return this;
    }
}
