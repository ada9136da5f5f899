package triggers;

/**
 * DAO of the TriggerDbEntity table; the app's code calls none of its queries.
 */
public interface TriggerDao {
}
