/*
 * Immutable pair of an available-points count and a list of points items, with data-class copy,
 * equals, hashCode and toString; each field also has two getters under different names.
 */
package app.profile2;

import com.mirotra.customer.core.profile.network.dtos.CustomerPointsItemDto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PointsInfo {

  public PointsInfo(int availablePoints, List<CustomerPointsItemDto> pointsList) {
    this.availablePoints = availablePoints;
    this.pointsList = pointsList;
  }

  private final int availablePoints;
  private final List<CustomerPointsItemDto> pointsList;
  public static final int stabilityVersion = 8;

  public final int getPoints() {
    return this.availablePoints;
  }

  public final List<CustomerPointsItemDto> getPointsItems() {
    return this.pointsList;
  }

    public final int getAvailablePoints() {
        return availablePoints;
    }

  public final List<CustomerPointsItemDto> getPointsList() {
    return pointsList;
  }

  public final PointsInfo copy(int points, List<CustomerPointsItemDto> items) {
    return new PointsInfo(points, items);
  }

  /**
   * Each set bit in mask keeps the value from e: bit 1 the points, bit 2 the list. Example: mask 1
   * with items L gives a copy with the old points and list L; the trailing Object is not read.
   */
  public static PointsInfo copy$default(PointsInfo e, int points, List items, int mask, Object o) {
    if ((mask & 1) != 0) {
      points = e.availablePoints;
    }
    if ((mask & 2) != 0) {
      items = e.pointsList;
    }
    return e.copy(points, items);
  }

  public String toString() {
    return "PointsInfoVo(availablePoints=" + availablePoints + ", pointsList=" + pointsList + ")";
  }

  /**
   * Starts from the hash of the points, multiplies by 31 and adds the list hash, or 0 for a null
   * list; 5 points with a null list gives 155.
   */
  public int hashCode() {
    var result = Integer.hashCode(availablePoints);
      return result * 31 + (pointsList == null ? 0 : pointsList.hashCode());
  }

  /**
   * Points are compared first; the lists are then compared with null-safe Intrinsics.areEqual, so
   * two null lists count as equal.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PointsInfo)) {
      return false;
    }
      PointsInfo other = (PointsInfo) o;
    if (availablePoints != other.availablePoints) {
      return false;
    }
      if (Intrinsics.areEqual(pointsList, other.pointsList)) {
          return true;
      } else {
          return false;
      }
  }
}
