/*
 * Scores a square module matrix with four penalty rules and evaluates eight mask formulas, in the
 * manner used to choose a QR symbol mask. Each rule method reads the cells through getArray(),
 * treats a value of 1 as dark, and returns an int penalty. The run rule walks every row and then
 * every column through one shared helper. The finder-pattern rule checks light margins through two
 * range helpers that count indexes outside the matrix as light. No state is kept between calls.
 */
package com.google.zxing.g.c;

import com.google.zxing.qrcode.encoder.ByteMatrix;

final class d {

    /**
     * Sums the run penalty over all rows (true) and all columns (false); a run never carries over
     * from the end of one line into the next.
     */
    static int a(ByteMatrix matrix) {
        return a(matrix, true) + a(matrix, false);
    }

    /**
     * Counts every 2x2 block whose four cells are equal, overlapping blocks included, at 3 points
     * each; a 3x3 area of one value holds four such blocks and scores 12. Both loops stop one
     * short of the last row and column so that y+1 and x+1 stay in range.
     */
    static int b(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int y = 0;
        int count = 0;
        while (y < height - 1) {
            int nextY = y + 1;
            int x = 0;
            int rowCount = count;
            while (x < width - 1) {
                int value = array[y][x];
                int nextX = x + 1;
                if (value == array[y][nextX] && value == array[nextY][x] && value == array[nextY][nextX]) {
                    rowCount++;
                }
                x = nextX;
            }
            count = rowCount;
            y = nextY;
        }
        return count * 3;
    }

    /**
     * Counts the 1,0,1,1,1,0,1 pattern along rows and down columns and adds 40 points per hit. A
     * hit also needs four light modules just before or just after it. Because the margin helpers
     * count cells outside the matrix as light, a pattern at the very edge still counts.
     */
    static int c(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] row = array[y];
                // rowEnd < width keeps x+6 inside the row before any element is read; the margin
                // tested is x-4..x-1 on the left or x+7..x+10 on the right.
                int rowEnd = x + 6;
                if (rowEnd < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1 && row[x + 4] == 1 && row[x + 5] == 0 && row[rowEnd] == 1 && (a(row, x - 4, x) || a(row, x + 7, x + 11))) {
                    count++;
                }
                // Same test down column x, with columnEnd < height guarding the read at y+6.
                int columnEnd = y + 6;
                if (columnEnd < height && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1 && array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0 && array[columnEnd][x] == 1 && (a(array, x, y - 4, y) || a(array, x, y + 7, y + 11))) {
                    count++;
                }
            }
        }
        return count * 40;
    }

    // True when no dark module lies in [start, end) of the row; indices outside the row count as light.
    private static boolean a(byte[] array, int start, int end) {
        while (start < end) {
            if (start >= 0 && start < array.length && array[start] == 1) {
                return false;
            }
            start++;
        }
        return true;
    }

    // True when no dark module lies in rows [start, end) of the given column; rows outside the matrix count as light.
    private static boolean a(byte[][] array, int col, int start, int end) {
        while (start < end) {
            if (start >= 0 && start < array.length && array[start][col] == 1) {
                return false;
            }
            start++;
        }
        return true;
    }

    /**
     * Scores how far the dark share is from one half, in 5 percent steps: |2*dark -
     * total|*10/total, truncated, then times 10. For a 21x21 matrix with 150 dark cells, |300-441|
     * = 141, 1410/441 = 3, giving 30; with 200 dark cells, 410/441 = 0, giving 0.
     */
    static int d(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int darkCount = 0;
        for (int y = 0; y < height; y++) {
            byte[] row = array[y];
            for (int x = 0; x < width; x++) {
                if (row[x] == 1) {
                    darkCount++;
                }
            }
        }
        int total = matrix.getHeight() * matrix.getWidth();
        return ((Math.abs((darkCount * 2) - total) * 10) / total) * 10;
    }

    /**
     * Evaluates mask formula maskPattern (0 to 7) at x and y and returns true where the formula's
     * value is 0; any other pattern number throws IllegalArgumentException. For example, pattern 3
     * at x=1, y=2 gives (2+1)%3 = 0, so the result is true.
     */
    static boolean a(int maskPattern, int x, int y) {
        int value;
        switch (maskPattern) {
            case 0:
                value = (y + x) & 1;
                break;
            case 1:
                value = y & 1;
                break;
            case 2:
                value = x % 3;
                break;
            case 3:
                value = (y + x) % 3;
                break;
            case 4:
                value = ((y / 2) + (x / 3)) & 1;
                break;
            case 5: {
                int product = y * x;
                // Case 5 is zero only when the product is both even and divisible by 3, that is a
                // multiple of 6; case 6 keeps only the parity of the same sum.
                value = (product & 1) + product % 3;
                break;
            }
            case 6: {
                int product = y * x;
                value = ((product & 1) + product % 3) & 1;
                break;
            }
            case 7:
                value = ((y * x) % 3 + ((y + x) & 1)) & 1;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return value == 0;
    }

    /**
     * Scans each line (rows when isHorizontal, otherwise columns) for runs of equal cells; a run
     * of length n >= 5 adds n - 2, so a run of 5 scores 3 and a run of 7 scores 5.
     */
    private static int a(ByteMatrix matrix, boolean isHorizontal) {
        int outerLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int innerLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();
        int penalty = 0;
        for (int outer = 0; outer < outerLimit; outer++) {
            int runLength = 0;
            int linePenalty = 0;
            // Starting at -1 makes the first cell, 0 or 1, open a run of length 1 instead of
            // extending one.
            byte previous = -1;
            for (int inner = 0; inner < innerLimit; inner++) {
                byte current = isHorizontal ? array[outer][inner] : array[inner][outer];
                if (current == previous) {
                    runLength++;
                } else {
                    // A run is scored only when a different value ends it.
                    if (runLength >= 5) {
                        linePenalty += runLength - 5 + 3;
                    }
                    previous = current;
                    runLength = 1;
                }
            }
            // Scores the run still open at the end of the line, which the loop itself never
            // closes.
            if (runLength >= 5) {
                linePenalty += runLength - 5 + 3;
            }
            penalty += linePenalty;
        }
        return penalty;
    }
}
