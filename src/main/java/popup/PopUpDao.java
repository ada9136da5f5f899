package popup;

/**
 * DAO of the PopUpDbEntity table; the app's code calls none of its queries.
 */
public interface PopUpDao {
}
