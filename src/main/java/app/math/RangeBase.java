/*
 * Empty package-private abstract class that RangeUtils extends.
 */
package app.math;

abstract class RangeBase {
}
