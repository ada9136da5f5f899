package logging;

/**
 * The log service of the dependency graph.
 */
public class LogService {
}
