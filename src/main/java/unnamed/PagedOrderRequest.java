/*
 * Adds nothing to BaseResult; both constructors pass straight through.
 */
package unnamed;

public class PagedOrderRequest extends BaseResult {

	public PagedOrderRequest() {
		super();
	}

	public PagedOrderRequest(int code, String msg) {
		super(code, msg);
	}

}
