package host;

/**
 * The payment activity as its fragments reach it: under each of the names they cast it to, it hands them the
 * payment presenter.
 */
public interface ActivityHost extends PaymentPresenterHost, hosts.PaymentPresenterHost, providers.PaymentPresenterProvider {
}
