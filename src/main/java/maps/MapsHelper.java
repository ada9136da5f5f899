package maps;

/**
 * The helper an order's detail screen keeps for its maps (the map provider the screen shows the delivery on).
 */
public class MapsHelper {
}
