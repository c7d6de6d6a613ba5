package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultTen extends BaseResult {

    public PlainResultTen() {
        super();
    }

    public PlainResultTen(int code, String msg) {
        super(code, msg);
    }

}
