package unnamed;

/**
 * Told the shown page (0-based) and the page count whenever the page changes.
 */
public interface PageChangeListener {

	void onPageChanged(int page, int pageCount);

}
