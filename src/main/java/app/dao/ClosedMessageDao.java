package app.dao;

/**
 * DAO of the ClosedMessage table; the app's code calls none of its queries.
 */
public interface ClosedMessageDao {
}
