package tracking;

/**
 * The tracking service of the dependency graph.
 */
public class TrackerService {
}
