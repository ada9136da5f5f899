package files;

/**
 * DAO of the SavedFile table; the app's code calls none of its queries.
 */
public interface SavedFileDao {
}
