/*
 * Locates a pair of bar/space width patterns in a binarized image by comparing run lengths along
 * rows. detect takes the black matrix from the bitmap and calls findCandidates. If that finds
 * nothing, detect retries on a copy rotated by 180 degrees. findCandidates calls
 * findPatternPoints, which runs findEdgePoints for the left pattern and then, from where that
 * ended, for the right one. findEdgePoints walks rows with scanForPattern, which slides a window
 * of runs along one row and accepts it when patternVariance scores it under 0.42.
 */
package barcode.detection;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class PatternDetector {

	/**
	 * These map into the eight-slot array. The left pattern's top start and bottom start go to 0
	 * and 1, and its top end and bottom end go to 4 and 5. The right pattern's top start and
	 * bottom start go to 6 and 7, and its top end and bottom end go to 2 and 3.
	 */
	private static final int[] LEFT_INDICES = { 0, 4, 1, 5 };
	private static final int[] RIGHT_INDICES = { 6, 2, 7, 3 };

	/**
	 * These are the relative widths of alternating runs, with the first run set. The left ratios
	 * sum to 17 modules and the right ratios to 18, which patternVariance uses as the unit count.
	 */
	private static final int[] LEFT_PATTERN = { 8, 1, 1, 1, 1, 1, 1, 3 };
	private static final int[] RIGHT_PATTERN = { 7, 1, 1, 3, 1, 1, 1, 2, 1 };

	private static void copyPoints(ResultPoint[] destination, ResultPoint[] source, int[] indices) {
		for (int i = 0; i < indices.length; i++)
			destination[indices[i]] = source[i];
	}

	public static DetectorResult detect(BinaryBitmap image, Map hints, boolean multiple) throws NotFoundException {
		BitMatrix bitMatrix = image.getBlackMatrix();
		List points = findCandidates(multiple, bitMatrix);
		if (points.isEmpty()) {
			// Cloning leaves the matrix from getBlackMatrix unrotated, but the result carries the
			// rotated copy, so its points are in rotated coordinates.
			bitMatrix = bitMatrix.clone();
			bitMatrix.rotate180();
			points = findCandidates(multiple, bitMatrix);
		}
		return new DetectorResult(bitMatrix, points);
	}

	/**
	 * With multiple false this stops at the first candidate. Otherwise it resumes to the right of
	 * each hit in the same band. After the first miss, it jumps 5 rows below the lowest bottom
	 * corner seen and restarts from column 0. A miss with no pending hit ends the search, because
	 * findEdgePoints has already probed every fifth row to the bottom.
	 */
	private static List findCandidates(boolean multiple, BitMatrix bitMatrix) {
		List possibles = new ArrayList();
		int startRowIndex = 0;
		int nextRowInc = 0;
		int startColumnIndex = 0;
		while (startRowIndex < bitMatrix.getHeight()) {
			ResultPoint[] points = findPatternPoints(bitMatrix, startRowIndex, startColumnIndex);
			// A candidate needs the left pattern (slot 0) or the right one (slot 3), since
			// findEdgePoints sets all four of its corners or none.
			if (points[0] != null || points[3] != null) {
				possibles.add(points);
				if (multiple) {
					// Slot 2 is the right pattern's top end. When it is null, slot 3 is null too,
					// so slot 0 was set and slot 4, the left top end, is set as well.
					if (points[2] != null) {
						startColumnIndex = (int) points[2].getX();
						startRowIndex = (int) points[2].getY();
					} else {
						startColumnIndex = (int) points[4].getX();
						startRowIndex = (int) points[4].getY();
					}
					nextRowInc = 1;
				} else {
					return possibles;
				}
			} else {
				if (nextRowInc != 0) {
					Iterator point_iter = possibles.iterator();
					// Slots 1 and 3 are bottom corners, so this loop finds the lowest row any
					// candidate reached.
					while (point_iter.hasNext()) {
						ResultPoint[] points1 = (ResultPoint[]) point_iter.next();
						if (points1[1] != null) {
							startRowIndex = (int) Math.max(startRowIndex, points1[1].getY());
						}
						if (points1[3] != null) {
							startRowIndex = Math.max(startRowIndex, (int) points1[3].getY());
						}
					}
					startRowIndex += 5;
					startColumnIndex = 0;
					nextRowInc = 0;
					continue;
				}
				return possibles;
			}
		}
		return possibles;
	}

	private static int[] scanForPattern(BitMatrix bitMatrix, int startX, int row, int width, int[] pattern,
			int[] counters) {
		// The counters array is shared across calls by findEdgePoints, so it is zeroed first.
		Arrays.fill(counters, 0, counters.length, 0);

		int patternStart = startX;
		boolean color = false;
		int counterPosition = 0;

		// step back over at most 3 set pixels
		int xx = 0;
		while (bitMatrix.get(patternStart, row) && patternStart > 0 && xx < 3) {
			xx++;
			patternStart--;
		}

		int patternLengthMax = pattern.length;
		// Despite its name, this holds the x where the current window of runs begins.
		int patternLength = patternStart;

		while (patternStart < width) {
			// With color false, set pixels extend the run, so even positions count set runs and
			// odd positions count unset runs. A pixel equal to color closes the current run.
			if (bitMatrix.get(patternStart, row) != color) {
				counters[counterPosition]++;
			} else {
				// With all runs filled, a match returns {window start x, x just past the last
				// run}. Otherwise the window drops its first two runs. For 8 runs, counters 2..7
				// move to 0..5, positions 6 and 7 are cleared, and the new run starts at 6, which
				// keeps set runs on even positions.
				if (counterPosition == patternLengthMax - 1) {
					if (patternVariance(counters, pattern) < 0.42f) {
						return new int[] { patternLength, patternStart };
					}
					patternLength += counters[0] + counters[1];
					System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
					counters[counterPosition - 1] = 0;
					counters[counterPosition] = 0;
					counterPosition--;
				} else {
					counterPosition++;
				}
				counters[counterPosition] = 1;
				color ^= true;
			}
			patternStart++;
		}
		// A window that ends at the row edge is checked too, reporting width - 1 as its end.
		if (counterPosition == patternLengthMax - 1 && patternVariance(counters, pattern) < 0.42f) {
			return new int[] { patternLength, patternStart - 1 };
		}
		return null;
	}

	// Finds the top corners at the first matching row and the bottom corners where the pattern is lost.
	private static ResultPoint[] findEdgePoints(BitMatrix bitMatrix, int height, int width, int startRow, int startColumn, int[] pattern) {
		ResultPoint[] points = new ResultPoint[4];
		int[] counters = new int[pattern.length];

		boolean found = false;

		// Rows are probed every 5 pixels, advancing the startRow parameter itself. After a hit,
		// the code walks up one row at a time while the pattern still matches from the same
		// column, so points 0 and 1 sit on the topmost matching row.
		for (; startRow < height; startRow += 5) {
			int[] edges = scanForPattern(bitMatrix, startColumn, startRow, width, pattern, counters);
			if (edges != null) {
				found = true;
				while (startRow > 0) {
					int[] previousEdges = scanForPattern(bitMatrix, startColumn, startRow - 1, width, pattern, counters);
					if (previousEdges == null)
						break;
					startRow--;
					edges = previousEdges;
				}
				points[0] = new ResultPoint(edges[0], startRow);
				points[1] = new ResultPoint(edges[1], startRow);
				break;
			}
		}

		int resilience = 0;
		// Tracking down, a row matches only if both edges stay within 4 pixels of the last
		// matching row. Each scan starts at that row's start x.
		int stopRow = startRow + 1;

		if (found) {
			int[] previous = new int[] { (int) points[0].getX(), (int) points[1].getX() };

			for (; stopRow < height; stopRow++) {
				int[] tmp = scanForPattern(bitMatrix, previous[0], stopRow, width, pattern, counters);
				boolean success = tmp != null && Math.abs(previous[0] - tmp[0]) < 5 && Math.abs(previous[1] - tmp[1]) < 5;
				if (!success) {
					// Up to 26 consecutive misses are tolerated, and the 27th stops the loop.
					if (resilience > 25)
						break;
					resilience++;
				} else {
					resilience = 0;
					previous = tmp;
				}
			}
			// This lands on the last matching row in both exits. A break at r + 27 after a match
			// at r gives r. Reaching height with k trailing misses gives height - 1 - k.
			stopRow -= resilience + 1;
			points[2] = new ResultPoint(previous[0], stopRow);
			points[3] = new ResultPoint(previous[1], stopRow);
		}

		// Patterns spanning fewer than 10 rows are discarded. When nothing was found, startRow has
		// passed height and the difference is 1, so the array stays all null.
		if (stopRow - startRow < 10) {
			Arrays.fill(points, null);
		}
		return points;
	}

	private static ResultPoint[] findPatternPoints(BitMatrix bitMatrix, int startRow, int starColumn) {
		int height = bitMatrix.getHeight();
		int width = bitMatrix.getWidth();

		ResultPoint[] points = new ResultPoint[8];
		ResultPoint[] left = findEdgePoints(bitMatrix, height, width, startRow, starColumn, LEFT_PATTERN);
		copyPoints(points, left, LEFT_INDICES);

		int nStartColumn = starColumn;
		int nStartRow = startRow;
		// The right search starts at the left pattern's top end and row. Without a left match, it
		// starts where the left search did.
		if (points[4] != null) {
			nStartColumn = (int) points[4].getX();
			nStartRow = (int) points[4].getY();
		}
		ResultPoint[] right = findEdgePoints(bitMatrix, height, width, nStartRow, nStartColumn, RIGHT_PATTERN);
		copyPoints(points, right, RIGHT_INDICES);
		return points;
	}

	private static float patternVariance(int[] counters, int[] pattern) {
		int total = 0;
		int patternLength = 0;
		int cLen = counters.length;

		for (int i = 0; i < cLen; i++) {
			total += counters[i];
			patternLength += pattern[i];
		}

		// With fewer pixels than modules, not every module can get a pixel, so such windows are
		// rejected.
		if (total < patternLength) {
			return Float.POSITIVE_INFINITY;
		}

		// Take LEFT_PATTERN with counters {16,2,2,2,2,2,2,6}. The total is 34, the unit is 2, and
		// the variance is 0. A first run of 18 deviates by 2, which is over the 1.6 limit, so it
		// is rejected.
		float unitBarWidth = (float) total / patternLength;

		float totalVariance = 0.0f;

		for (int x = 0; x < cLen; x++) {
			int counter = counters[x];
			float scaledPattern = pattern[x] * unitBarWidth;
			float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
			if (variance > unitBarWidth * 0.8f) {
				return Float.POSITIVE_INFINITY;
			}

			totalVariance += variance;
		}
		// The score is the mean deviation per pixel.
		return totalVariance / total;
	}
}
