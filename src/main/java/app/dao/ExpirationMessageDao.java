package app.dao;

/**
 * DAO of the ExpirationMessage table; the app's code calls none of its queries.
 */
public interface ExpirationMessageDao {
}
