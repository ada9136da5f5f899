/*
 * Locates a square or rectangular two-dimensional code in a binarized image and samples it into a
 * module grid with ZXing. detect() takes four corners from WhiteRectangleDetector and reorders
 * them around the side with the fewest black/white transitions. It then replaces the last corner
 * with an estimate from transition counts and nudges all four by a fraction of the edges. Counting
 * transitions along the refined edges gives the grid size, and GridSampler maps the quadrilateral
 * onto that grid. Every helper reads the same image, and rotateCorners rewrites the array detect()
 * keeps, so the steps must run in this order.
 */
package app.qr;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class QrCodeDetector {

    /**
     * The binarized image; every transition count, bounds check and grid sample reads it.
     */
    private final BitMatrix matrix;

    private final WhiteRectangleDetector rectangleDetector;

    /**
     * Only stores the image and builds the rectangle detector; all the searching happens in
     * detect().
     */
    public QrCodeDetector(BitMatrix bitMatrix) throws NotFoundException {
        this.matrix = bitMatrix;
        this.rectangleDetector = new WhiteRectangleDetector(bitMatrix);
    }

    // Estimates the fourth corner from the other three; null when neither candidate lies inside the image.
    private ResultPoint computeFourthCorner(ResultPoint[] corners) {
        ResultPoint pointA = corners[0];
        ResultPoint pointB = corners[1];
        ResultPoint pointC = corners[2];
        ResultPoint pointD = corners[3];
        int transitionsAD = countTransitions(pointA, pointD);
        // Each shifted point lies a short step from a corner towards B, with the step set by the
        // transitions of another side. For example, 9 transitions along B–D give 40 steps, so
        // shiftedA sits 1/41 of the way from A to B.
        ResultPoint shiftedA = interpolatePoint(pointA, pointB, (countTransitions(pointB, pointD) + 1) << 2);
        ResultPoint shiftedC = interpolatePoint(pointC, pointB, (transitionsAD + 1) << 2);
        int transitionsShiftedA = countTransitions(shiftedA, pointD);
        int transitionsShiftedC = countTransitions(shiftedC, pointD);
        float divisorA = transitionsShiftedA + 1;
        // Each candidate moves from D by the edge vector B→C or B→A, divided by one more than the
        // transitions counted from the matching shifted point. For example, 19 transitions and C−B
        // = (40, 0) put candidate1 at D + (2, 0).
        ResultPoint candidate1 = new ResultPoint(pointD.getX() + ((pointC.getX() - pointB.getX()) / divisorA), pointD.getY() + ((pointC.getY() - pointB.getY()) / divisorA));
        float divisorC = transitionsShiftedC + 1;
        ResultPoint candidate2 = new ResultPoint(pointD.getX() + ((pointA.getX() - pointB.getX()) / divisorC), pointD.getY() + ((pointA.getY() - pointB.getY()) / divisorC));
        if (!isInBounds(candidate1)) {
            if (isInBounds(candidate2)) {
                return candidate2;
            }
            return null;
        }
        if (!isInBounds(candidate2)) {
            return candidate1;
        }
        // When both candidates lie inside the image, the one that meets more transitions from the
        // two shifted points wins, and ties go to candidate2.
        return countTransitions(shiftedA, candidate1) + countTransitions(shiftedC, candidate1) > countTransitions(shiftedA, candidate2) + countTransitions(shiftedC, candidate2) ? candidate1 : candidate2;
    }

    // Picks the ordering whose sides have the fewest black/white transitions.
    private ResultPoint[] orderCorners(ResultPoint[] corners) {
        ResultPoint point0 = corners[0];
        ResultPoint point1 = corners[1];
        ResultPoint point3 = corners[3];
        ResultPoint point2 = corners[2];
        int sideA = countTransitions(point0, point1);
        int sideB = countTransitions(point1, point3);
        int sideC = countTransitions(point3, point2);
        int sideD = countTransitions(point2, point0);
        // Starts from the ordering for side A, and each later test compares against the smallest
        // side so far (sideA, then sideC, carry that minimum), with ties keeping the earlier side.
        // The chosen side always lands between ordered[1] and ordered[2], and the four points keep
        // their cyclic order round the quadrilateral.
        ResultPoint[] ordered = {point2, point0, point1, point3};
        if (sideA > sideB) {
            ordered[0] = point0;
            ordered[1] = point1;
            ordered[2] = point3;
            ordered[3] = point2;
            sideA = sideB;
        }
        if (sideA > sideC) {
            ordered[0] = point1;
            ordered[1] = point3;
            ordered[2] = point2;
            ordered[3] = point0;
        } else {
            sideC = sideA;
        }
        if (sideC > sideD) {
            ordered[0] = point3;
            ordered[1] = point2;
            ordered[2] = point0;
            ordered[3] = point1;
        }
        return ordered;
    }

    /**
     * Either keeps the order or rotates it one place forward, writing into the given array and
     * returning it, so the caller's array changes too. The order is kept when a point just off B
     * towards C meets fewer transitions on its way to A than a point just off C towards B meets on
     * its way to D.
     */
    private ResultPoint[] rotateCorners(ResultPoint[] corners) {
        ResultPoint pointA = corners[0];
        ResultPoint pointB = corners[1];
        ResultPoint pointC = corners[2];
        ResultPoint pointD = corners[3];
        int steps = (countTransitions(pointA, pointD) + 1) << 2;
        if (countTransitions(interpolatePoint(pointB, pointC, steps), pointA) < countTransitions(interpolatePoint(pointC, pointB, steps), pointD)) {
            corners[0] = pointA;
            corners[1] = pointB;
            corners[2] = pointC;
            corners[3] = pointD;
        } else {
            corners[0] = pointB;
            corners[1] = pointC;
            corners[2] = pointD;
            corners[3] = pointA;
        }
        return corners;
    }

    private boolean isInBounds(ResultPoint point) {
        return point.getX() >= 0.0f && point.getX() < this.matrix.getWidth() && point.getY() > 0.0f && point.getY() < this.matrix.getHeight();
    }

    /**
     * Pushes a point one pixel away from the centre on each axis; a coordinate equal to the
     * centre's moves up. For example, with centre (50, 50), the point (10, 90) becomes (9, 91).
     */
    private static ResultPoint extendOutward(ResultPoint point, float centerX, float centerY) {
        float x = point.getX();
        float y = point.getY();
        if (x < centerX) {
            x -= 1.0f;
        } else {
            x += 1.0f;
        }
        if (y < centerY) {
            y -= 1.0f;
        } else {
            y += 1.0f;
        }
        return new ResultPoint(x, y);
    }

    private static BitMatrix sampleGrid(BitMatrix bitMatrix, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint bottomRight, ResultPoint topRight, int dimensionX, int dimensionY) throws NotFoundException {
        GridSampler sampler = GridSampler.getInstance();
        // Destination module centres sit at 0.5 offsets, so the grid corners run from (0.5, 0.5)
        // to (dimension − 0.5). The source corners follow in the same order: top left, top right,
        // bottom right, bottom left.
        float maxX = dimensionX - 0.5f;
        float maxY = dimensionY - 0.5f;
        return sampler.sampleGrid(bitMatrix, dimensionX, dimensionY, 0.5f, 0.5f, maxX, 0.5f, maxX, maxY, 0.5f, maxY, topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(), bottomLeft.getY());
    }

    // Moves one step of size 1/(steps+1) from "from" towards "to".
    private static ResultPoint interpolatePoint(ResultPoint from, ResultPoint to, int steps) {
        float dx = to.getX() - from.getX();
        // For example, from (0, 0) to (10, 20) with 4 steps gives (2, 4).
        float divisor = steps + 1;
        float dy = (to.getY() - from.getY()) / divisor;
        return new ResultPoint(from.getX() + (dx / divisor), from.getY() + dy);
    }

    private ResultPoint[] refineCorners(ResultPoint[] corners) {
        ResultPoint pointA = corners[0];
        ResultPoint pointB = corners[1];
        ResultPoint pointC = corners[2];
        ResultPoint pointD = corners[3];
        int transitionsAD = countTransitions(pointA, pointD) + 1;
        int transitionsCD = countTransitions(pointC, pointD) + 1;
        ResultPoint shiftedA = interpolatePoint(pointA, pointB, transitionsCD << 2);
        ResultPoint shiftedC = interpolatePoint(pointC, pointB, transitionsAD << 2);
        int dimensionShiftedA = countTransitions(shiftedA, pointD) + 1;
        int dimensionShiftedC = countTransitions(shiftedC, pointD) + 1;
        // Odd module counts round up to the next even number: 11 becomes 12, and 12 stays.
        int dimensionV = (dimensionShiftedA & 1) == 1 ? dimensionShiftedA + 1 : dimensionShiftedA;
        int dimensionH = (dimensionShiftedC & 1) == 1 ? dimensionShiftedC + 1 : dimensionShiftedC;
        ResultPoint[] refined = new ResultPoint[4];
        float centerX = (pointA.getX() + pointB.getX() + pointC.getX() + pointD.getX()) / 4.0f;
        float centerY = (pointA.getY() + pointB.getY() + pointC.getY() + pointD.getY()) / 4.0f;
        ResultPoint movedA = extendOutward(pointA, centerX, centerY);
        ResultPoint movedB = extendOutward(pointB, centerX, centerY);
        ResultPoint movedC = extendOutward(pointC, centerX, centerY);
        ResultPoint movedD = extendOutward(pointD, centerX, centerY);
        // After the one-pixel outward push, each corner moves towards one neighbour by
        // 1/(4·dimensionH + 1) of that edge, then towards its other neighbour by 1/(4·dimensionV +
        // 1). For example, a dimension of 12 moves it 1/49 of the way.
        int stepsH = dimensionH << 2;
        refined[0] = interpolatePoint(interpolatePoint(movedA, movedB, stepsH), movedD, dimensionV << 2);
        refined[1] = interpolatePoint(interpolatePoint(movedB, movedA, stepsH), movedC, dimensionV << 2);
        refined[2] = interpolatePoint(interpolatePoint(movedC, movedD, stepsH), movedB, dimensionV << 2);
        refined[3] = interpolatePoint(interpolatePoint(movedD, movedC, stepsH), movedA, dimensionV << 2);
        return refined;
    }

    // Counts black/white changes along the line between two points (Bresenham walk).
    private int countTransitions(ResultPoint from, ResultPoint to) {
        BitMatrix bitMatrix = this.matrix;
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        int absDy = Math.abs(toY - fromY);
        int absDx = Math.abs(toX - fromX);
        boolean steep = absDy > absDx;
        // Steep lines swap x and y so the loop always walks the longer axis, and each read swaps
        // them back.
        if (steep) {
            int swap = fromX;
            fromX = fromY;
            fromY = swap;
            swap = toX;
            toX = toY;
            toY = swap;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = (-dx) / 2;
        int yStep = fromY < toY ? 1 : -1;
        int xStep = fromX < toX ? 1 : -1;
        boolean inBlack = bitMatrix.get(steep ? fromY : fromX, steep ? fromX : fromY);
        int transitions = 0;
        int x = fromX;
        int y = fromY;
        // Coordinates are truncated to ints and the end pixel itself is never read. A line whose
        // two ends share a column (after the swap) counts 0 transitions.
        while (x != toX) {
            boolean isBlack = bitMatrix.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
            x += xStep;
        }
        return transitions;
    }

    public DetectorResult detect() throws NotFoundException {
        ResultPoint[] detected = this.rectangleDetector.detect();
        ResultPoint[] orderCorners = orderCorners(detected);
        // rotateCorners rewrites orderCorners in place, so the estimated corner replaces index 3
        // of the rotated order.
        ResultPoint computeFourthCorner = computeFourthCorner(rotateCorners(orderCorners));
        orderCorners[3] = computeFourthCorner;
        if (computeFourthCorner == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint[] refineCorners = refineCorners(orderCorners);
        ResultPoint topLeft = refineCorners[0];
        ResultPoint bottomLeft = refineCorners[1];
        ResultPoint bottomRight = refineCorners[2];
        ResultPoint topRight = refineCorners[3];
        // Module counts per side are the transitions plus one, rounded up to even as in
        // refineCorners.
        int transitionsLeft = countTransitions(topLeft, topRight) + 1;
        int transitionsBottom = countTransitions(bottomRight, topRight) + 1;
        int dimensionTop = (transitionsLeft & 1) == 1 ? transitionsLeft + 1 : transitionsLeft;
        int dimensionRight = (transitionsBottom & 1) == 1 ? transitionsBottom + 1 : transitionsBottom;
        // Nearly square symbols are sampled as square.
        if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
            // The sides count as nearly square when neither reaches 7:4 of the other. For example,
            // 12 and 14 both become 14, while 18 and 32 stay as they are because 32·4 is not below
            // 18·7.
            dimensionTop = Math.max(dimensionTop, dimensionRight);
            dimensionRight = dimensionTop;
        }
        // The result holds the sampled bits and the refined corners in the order top left, bottom
        // left, bottom right, top right.
        return new DetectorResult(sampleGrid(this.matrix, topLeft, bottomLeft, bottomRight, topRight, dimensionTop, dimensionRight), new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight});
    }
}
